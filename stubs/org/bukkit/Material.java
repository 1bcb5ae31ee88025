// Stand-in for Bukkit's Material, which is its own block data here.
package org.bukkit;

public enum Material {
    NETHERITE_SWORD, NETHERITE_BLOCK, DRAGON_EGG, SHIELD, ANVIL;

    public Material createBlockData() { return this; }
}
