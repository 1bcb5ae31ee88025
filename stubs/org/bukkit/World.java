// Stand-in for Bukkit's World: one method takes both particle forms.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
    /**
     * Accepts data of any type, which Bukkit rejects when it does not fit the particle.
     */
    public <T> void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz, T data) {
        System.out.println(particle + " x" + count + " at " + at + (data instanceof Material ? " of " + data : ""));
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) { System.out.println(sound + " at " + at); }

    public void dropItem(Location at, ItemStack item) { System.out.println(item + " drops at " + at); }
}
