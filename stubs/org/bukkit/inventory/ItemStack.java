// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@RequiredArgsConstructor
public class ItemStack {
    @Getter
    private final Material type;
    @Setter
    private ItemMeta itemMeta;

    public boolean hasItemMeta() { return itemMeta != null; }

    /**
     * Returns the stored meta itself, not the copy Bukkit returns.
     */
    public ItemMeta getItemMeta() { return itemMeta == null ? new ItemMeta() : itemMeta; }

    @Override
    public String toString() { return type + (itemMeta == null ? "" : " " + itemMeta); }
}
