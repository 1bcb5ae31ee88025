// Stand-in for Bukkit's Player: only an op has permissions.
package org.bukkit.entity;

import java.util.ArrayList;

import lombok.Getter;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    @Getter
    private final PlayerInventory inventory;
    private final boolean op;
    @Getter
    public boolean blocking;

    public Player(String name, double x, double y, double z, boolean op) {
        super(name, x, y, z);
        this.op = op;
        inventory = new PlayerInventory(name, new ArrayList<>());
    }

    @Override
    public boolean hasPermission(String permission) { return op; }

    /**
     * Only prints, and unlike Bukkit no cooldown is recorded.
     */
    public void setCooldown(Material item, int ticks) {
        System.out.println(getName() + ": " + item + " cooldown " + ticks + " ticks");
    }
}
