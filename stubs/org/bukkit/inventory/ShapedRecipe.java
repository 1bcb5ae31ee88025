// Stand-in for Bukkit's ShapedRecipe.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public record ShapedRecipe(NamespacedKey key, ItemStack result, List<String> rows, Map<Character, Material> ingredients) {
    public ShapedRecipe(NamespacedKey key, ItemStack result) { this(key, result, new ArrayList<>(), new LinkedHashMap<>()); }

    /**
     * Appends rows without checks, while Bukkit replaces the shape and checks its size.
     */
    public void shape(String... shape) { rows.addAll(List.of(shape)); }

    public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }

    @Override
    public String toString() { return String.join("/", rows) + " " + ingredients + " -> " + result; }
}
