// Stand-in for a Minecraft server's console: loads the plug-in, acts out typed lines.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class ConsoleServer implements CommandSender {
    private static JavaPlugin plugin;

    @Override
    public String getName() { return "CONSOLE"; }

    @Override
    public boolean hasPermission(String permission) { return true; }

    public static void main(String[] args) throws Exception { run(new Scanner(System.in)); }

    public static void run(Scanner in) throws Exception {
        Bukkit.reset();
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(description);
        plugin.onEnable();
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            act(new ConsoleServer(), false, line.split(" ", -1));
        }
        plugin.onDisable();
    }

    private static void act(CommandSender sender, boolean tab, String[] words) throws Exception {
        String[] rest = Arrays.copyOfRange(words, 1, words.length);
        switch (words[0]) {
            case "join", "spawn" -> {
                double x = Double.parseDouble(words[2]), y = Double.parseDouble(words[3]), z = Double.parseDouble(words[4]);
                Bukkit.entities.add(words[0].equals("spawn") ? new LivingEntity(words[1], x, y, z)
                        : new Player(words[1], x, y, z, words.length > 5 && words[5].equals("op")));
            }
            case "block" -> ((Player) find(words[1])).blocking = true;
            case "hit" -> {
                Entity attacker = find(words[1]);
                LivingEntity target = (LivingEntity) find(words[2]);
                // The fall distance comes from the typed line before each hit; in Bukkit the
                // server tracks it from the entity's movement.
                attacker.fallDistance = words.length > 4 ? Double.parseDouble(words[4]) : 0;
                double damage = Double.parseDouble(words[3]);
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(attacker, target, damage);
                Bukkit.pluginManager.callEvent(event);
                target.damage(event.getDamage());
            }
            case "as" -> act((Player) find(words[1]), tab, Arrays.copyOfRange(words, 2, words.length));
            case "tab" -> act(sender, true, rest);
            default -> {
                Command command = plugin.getCommand(words[0]);
                if (tab) System.out.println(command.tabCompleter.onTabComplete(sender, command, words[0], rest));
                else command.executor.onCommand(sender, command, words[0], rest);
            }
        }
    }

    private static Entity find(String name) {
        return Bukkit.entities.stream().filter(e -> e.getName().equals(name)).findFirst().orElseThrow();
    }
}
