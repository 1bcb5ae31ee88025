// Stand-in for Bukkit's PlayerInventory: the first item is in the main hand.
package org.bukkit.inventory;

import java.util.List;

public record PlayerInventory(String owner, List<ItemStack> items) {
    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            items.add(item);
            System.out.println(owner + " gets " + item);
        }
    }

    public ItemStack getItemInMainHand() { return items.isEmpty() ? null : items.get(0); }
}
