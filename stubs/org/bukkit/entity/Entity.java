// Stand-in for Bukkit's Entity: getLocation() is a new copy each call.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final String name;
    private final double x, y, z;
    private int fireTicks;
    public double fallDistance;

    public Entity(String name, double x, double y, double z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String getName() { return name; }

    public World getWorld() { return Bukkit.world; }

    public Location getLocation() { return new Location(x, y, z); }

    public double getFallDistance() { return fallDistance; }

    public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
        return Bukkit.entities.stream().filter(e -> e != this && Math.abs(e.x - x) <= dx
                && Math.abs(e.y - y) <= dy && Math.abs(e.z - z) <= dz).toList();
    }

    public void setVelocity(Vector velocity) { System.out.println(name + " flies " + velocity); }

    public int getFireTicks() { return fireTicks; }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
        System.out.println(name + " burns for " + ticks + " ticks");
    }
}
