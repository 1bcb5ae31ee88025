// Stand-in for Bukkit's plug-in command.
package org.bukkit.command;

public class Command {
    public TabExecutor executor, completer;

    public void setExecutor(TabExecutor executor) { this.executor = executor; }

    public void setTabCompleter(TabExecutor completer) { this.completer = completer; }
}
