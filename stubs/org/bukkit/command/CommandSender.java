// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    boolean hasPermission(String permission);

    /**
     * Adds the sender's name as a prefix, which Bukkit's sendMessage does not.
     */
    default void sendMessage(String message) { System.out.println("[" + getName() + "] " + message); }
}
