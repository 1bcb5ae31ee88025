// Stand-in for Bukkit's Enchantment.
package org.bukkit.enchantments;

public enum Enchantment { SHARPNESS, UNBREAKING, FIRE_ASPECT, KNOCKBACK }
