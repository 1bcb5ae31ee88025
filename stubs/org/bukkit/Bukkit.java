// Stand-in for Bukkit: the server's state (one world), made anew by ConsoleServer.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    public static World world;
    public static List<Entity> entities;
    @Getter
    static PluginManager pluginManager;
    static Set<NamespacedKey> recipes;

    static void reset() {
        world = new World();
        entities = new ArrayList<>();
        pluginManager = new PluginManager();
        recipes = new HashSet<>();
    }

    public static void addRecipe(ShapedRecipe recipe) {
        recipes.add(recipe.key());
        System.out.println("recipe " + recipe.key() + " added: " + recipe);
    }

    public static void removeRecipe(NamespacedKey key) {
        // Unlike Bukkit, which returns whether a recipe was removed, this returns nothing and only
        // prints.
        if (recipes.remove(key)) System.out.println("recipe " + key + " removed");
    }

    public static Player getPlayerExact(String name) {
        return getOnlinePlayers().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static List<Player> getOnlinePlayers() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }
}
