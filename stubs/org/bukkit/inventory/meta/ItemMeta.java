// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private final PersistentDataContainer data = new PersistentDataContainer();
    private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
    private String displayName;
    private List<String> lore;
    private List<ItemFlag> flags;

    public void setDisplayName(String name) { displayName = name; }

    public void setLore(List<String> lore) { this.lore = lore; }

    public PersistentDataContainer getPersistentDataContainer() { return data; }

    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        enchants.put(enchantment, level);
    }

    public void addItemFlags(ItemFlag... itemFlags) { flags = List.of(itemFlags); }

    @Override
    public String toString() { return "\"" + displayName + "\" " + lore + " " + enchants + " " + flags; }
}
