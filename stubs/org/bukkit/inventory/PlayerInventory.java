// Stand-in for Bukkit's PlayerInventory: the first item is in the main hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public record PlayerInventory(Player owner, List<ItemStack> items) {
    public PlayerInventory(Player owner) { this(owner, new ArrayList<>()); }

    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            items.add(item);
            System.out.println(owner.getName() + " gets " + item);
        }
    }

    public ItemStack getItemInMainHand() { return items.isEmpty() ? null : items.get(0); }
}
