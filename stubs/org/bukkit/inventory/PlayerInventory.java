// Stand-in for Bukkit's PlayerInventory: 36 slots, the first in the main hand.
package org.bukkit.inventory;

import java.util.List;
import java.util.Map;

public record PlayerInventory(String owner, List<ItemStack> items) {
    public Map<Integer, ItemStack> addItem(ItemStack item) {
        if (items.size() == 36) return Map.of(0, item);
        items.add(item);
        System.out.println(owner + " gets " + item);
        return Map.of();
    }

    public ItemStack getItemInMainHand() { return items.isEmpty() ? null : items.get(0); }
}
