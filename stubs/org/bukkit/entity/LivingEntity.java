// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

public class LivingEntity extends Entity {
    public LivingEntity(String name, double x, double y, double z) { super(name, x, y, z); }

    /**
     * Only prints, and no health is lost.
     */
    public void damage(double amount) { System.out.println(getName() + " takes " + amount + " damage"); }
}
