// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    @Getter
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();
    private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
    @Setter
    private String displayName;
    @Setter
    private List<String> lore;
    private List<ItemFlag> flags;

    /**
     * ignoreLevelRestriction is ignored, so any level is kept.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        enchants.put(enchantment, level);
    }

    /**
     * Replaces earlier flags, while Bukkit adds to them.
     */
    public void addItemFlags(ItemFlag... itemFlags) { flags = List.of(itemFlags); }

    @Override
    public String toString() { return "\"" + displayName + "\" " + lore + " " + enchants + " " + flags; }
}
