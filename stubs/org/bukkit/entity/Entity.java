// Stand-in for Bukkit's Entity: getLocation() is a new copy each call.
package org.bukkit.entity;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

@RequiredArgsConstructor
public class Entity {
    @Getter
    private final String name;
    private final double x, y, z;
    @Getter
    private int fireTicks;
    @Getter
    public double fallDistance;

    public World getWorld() { return Bukkit.world; }

    public Location getLocation() { return new Location(x, y, z); }

    public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
        return Bukkit.entities.stream().filter(e -> e != this && Math.abs(e.x - x) <= dx
                && Math.abs(e.y - y) <= dy && Math.abs(e.z - z) <= dz).toList();
    }

    /**
     * Only prints the velocity, and nothing moves.
     */
    public void setVelocity(Vector velocity) { System.out.println(name + " flies " + velocity); }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
        System.out.println(name + " burns for " + ticks + " ticks");
    }
}
