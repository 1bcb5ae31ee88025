// Stand-in for Bukkit's Vector.
package org.bukkit.util;

import java.util.Locale;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class Vector {
    protected double x, y, z;

    /**
     * subtract, multiply and normalize return new vectors, while Bukkit's change this one and
     * return it.
     */
    public Vector subtract(Vector other) { return new Vector(x - other.x, y - other.y, z - other.z); }

    public Vector multiply(double factor) { return new Vector(x * factor, y * factor, z * factor); }

    public double lengthSquared() { return x * x + y * y + z * z; }

    public Vector normalize() { return multiply(1 / Math.sqrt(lengthSquared())); }

    public void setY(double y) { this.y = y; }

    @Override
    public String toString() { return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z); }
}
