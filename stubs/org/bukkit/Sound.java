// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound { ENTITY_PLAYER_ATTACK_CRIT, BLOCK_ANVIL_LAND, ENTITY_GENERIC_EXPLODE }
