// Stand-in for Bukkit's plug-in command.
package org.bukkit.command;

import lombok.Setter;

@Setter
public class Command {
    public TabExecutor executor, tabCompleter;
}
