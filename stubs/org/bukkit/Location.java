// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location extends Vector {
    public Location(double x, double y, double z) { super(x, y, z); }

    public double getY() { return y; }

    /**
     * Returns a new Location, whereas Bukkit's add changes this one and returns it.
     */
    public Location add(double dx, double dy, double dz) { return new Location(x + dx, y + dy, z + dz); }

    public Vector toVector() { return new Vector(x, y, z); }
}
