/*
 * Adds a craftable netherite sword marked with a persistent byte tag, and changes how its melee
 * hits land depending on how the attacker strikes. onEnable creates both namespaced keys before it
 * registers the listener, the command handlers and the shaped recipe. createGodSword writes the
 * tag under the sword key and isGodSword reads it back, so every hit is checked against that same
 * mark. Each hit goes to one mode, tried in order: mace for a fall from above, axe against a
 * blocking player, and sword otherwise. Combat settings are read from the config on every hit, but
 * the recipe's result item is only rebuilt when the recipe is registered again.
 */
package com.evritra.smartgodsword;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public final class SmartGodSwordPlugin extends JavaPlugin implements Listener, TabExecutor {
    /**
     * Key of the byte tag that marks a sword as special; it must be set before any sword is
     * created or checked.
     */
    private NamespacedKey swordKey;
    private NamespacedKey recipeKey;

    @Override
    public void onEnable() {
        // Writes the bundled config only when none exists, so later lookups find the file's
        // values; each lookup still has its own fallback.
        saveDefaultConfig();
        swordKey = new NamespacedKey(this, "smart_god_sword");
        recipeKey = new NamespacedKey(this, "smart_god_sword_recipe");

        Bukkit.getPluginManager().registerEvents(this, this);
        // getCommand returns null when the command isn't declared for the plugin, so wiring is
        // skipped instead of failing.
        if (getCommand("godsword") != null) {
            getCommand("godsword").setExecutor(this);
            getCommand("godsword").setTabCompleter(this);
        }

        // Runs after the keys exist and the config is loaded, because the result item is built
        // from both.
        registerRecipe();
        getLogger().info("SmartGodSword enabled.");
    }

    @Override
    public void onDisable() {
        Bukkit.removeRecipe(recipeKey);
    }

    private void registerRecipe() {
        // Removing first lets a reload register the recipe again under the same key, with a result
        // rebuilt from the new config.
        Bukkit.removeRecipe(recipeKey);

        // The result is a snapshot of the config at this moment, so later config edits reach
        // crafted swords only after reload.
        ItemStack result = createGodSword();
        ShapedRecipe recipe = new ShapedRecipe(recipeKey, result);
        // Eight netherite blocks surround a dragon egg in the centre slot.
        recipe.shape("NNN", "NEN", "NNN");
        recipe.setIngredient('N', Material.NETHERITE_BLOCK);
        recipe.setIngredient('E', Material.DRAGON_EGG);

        Bukkit.addRecipe(recipe);
    }

    private ItemStack createGodSword() {
        ItemStack sword = new ItemStack(Material.NETHERITE_SWORD);
        ItemMeta meta = sword.getItemMeta();
        // Without meta the sword comes back untagged, and isGodSword will reject it.
        if (meta == null) return sword;

        meta.setDisplayName(color(getConfig().getString("item.name", "&6&lSmart God Sword")));

        List<String> lore = new ArrayList<>();
        // A missing lore key yields an empty list, so the sword just has no lore.
        for (String line : getConfig().getStringList("item.lore")) {
            lore.add(color(line));
        }
        meta.setLore(lore);

        PersistentDataContainer data = meta.getPersistentDataContainer();
        // Only this tag identifies the sword; name and lore are never checked, so renaming one
        // keeps its powers.
        data.set(swordKey, PersistentDataType.BYTE, (byte) 1);

        // The true flag allows levels above the normal maximum, such as the default Sharpness 10.
        meta.addEnchant(Enchantment.SHARPNESS, getConfig().getInt("item.sharpness", 10), true);
        meta.addEnchant(Enchantment.UNBREAKING, getConfig().getInt("item.unbreaking", 10), true);
        meta.addEnchant(Enchantment.FIRE_ASPECT, getConfig().getInt("item.fire-aspect", 3), true);
        meta.addEnchant(Enchantment.KNOCKBACK, getConfig().getInt("item.knockback", 2), true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_ATTRIBUTES);

        sword.setItemMeta(meta);
        return sword;
    }

    private boolean isGodSword(ItemStack item) {
        // Cheap type checks run before the meta is fetched.
        if (item == null || item.getType() != Material.NETHERITE_SWORD || !item.hasItemMeta()) return false;
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return false;

        Byte value = meta.getPersistentDataContainer().get(swordKey, PersistentDataType.BYTE);
        // The tag is absent, giving null, on any ordinary netherite sword.
        return value != null && value == (byte) 1;
    }

    /**
     * Hits already cancelled by other handlers are skipped.
     */
    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        // The damager must be the player itself, so hits from projectiles never trigger a mode.
        if (!(event.getDamager() instanceof Player player)) return;
        if (!(event.getEntity() instanceof LivingEntity target)) return;
        if (!isGodSword(player.getInventory().getItemInMainHand())) return;

        double fallDistance = player.getFallDistance();
        // Example: player at Y 70 over a target at Y 67 gives 3, which passes the default minimum
        // of 2.
        double heightAboveTarget = player.getLocation().getY() - target.getLocation().getY();
        double minFall = getConfig().getDouble("mace-mode.min-fall-distance", 3.0);
        double minHeight = getConfig().getDouble("mace-mode.min-height-above-target", 2.0);

        // Mace is tested first, so a falling strike on a blocking player uses mace mode, not axe
        // mode.
        if (getConfig().getBoolean("mace-mode.enabled", true)
                && fallDistance >= minFall
                && heightAboveTarget >= minHeight) {
            useMacePower(event, player, target, fallDistance);
            return;
        }

        if (getConfig().getBoolean("axe-mode.enabled", true)
                && target instanceof Player enemy
                && enemy.isBlocking()) {
            useAxePower(event, player, enemy);
            return;
        }

        // Any hit that doesn't qualify for mace or axe mode falls through to the flat sword bonus.
        useSwordPower(event, player, target);
    }

    private void useSwordPower(EntityDamageByEntityEvent event, Player player, LivingEntity target) {
        double bonus = getConfig().getDouble("sword-mode.bonus-damage", 8.0);
        // The bonus is added to the damage the event already holds, so it stacks with Sharpness.
        event.setDamage(event.getDamage() + bonus);

        if (getConfig().getBoolean("effects.particles", true)) {
            target.getWorld().spawnParticle(
                    Particle.CRIT,
                    target.getLocation().add(0, 1.0, 0),
                    25,
                    0.4, 0.4, 0.4,
                    0.1
            );
        }

        if (getConfig().getBoolean("effects.sounds", true)) {
            target.getWorld().playSound(target.getLocation(), Sound.ENTITY_PLAYER_ATTACK_CRIT, 1f, 0.8f);
        }
    }

    private void useAxePower(EntityDamageByEntityEvent event, Player player, Player enemy) {
        double bonus = getConfig().getDouble("axe-mode.bonus-damage", 12.0);
        int shieldCooldownTicks = getConfig().getInt("axe-mode.shield-cooldown-ticks", 120);
        int fireTicks = getConfig().getInt("axe-mode.fire-ticks", 80);

        event.setDamage(event.getDamage() + bonus);
        // Cooldown is in ticks; the default 120 is six seconds at 20 ticks per second.
        enemy.setCooldown(Material.SHIELD, shieldCooldownTicks);
        // Taking the max keeps a longer burn that is already running.
        enemy.setFireTicks(Math.max(enemy.getFireTicks(), fireTicks));

        if (getConfig().getBoolean("effects.particles", true)) {
            enemy.getWorld().spawnParticle(
                    Particle.BLOCK,
                    enemy.getLocation().add(0, 1.0, 0),
                    35,
                    0.5, 0.5, 0.5,
                    Material.ANVIL.createBlockData()
            );
        }

        if (getConfig().getBoolean("effects.sounds", true)) {
            enemy.getWorld().playSound(enemy.getLocation(), Sound.BLOCK_ANVIL_LAND, 1f, 1f);
        }

        player.sendMessage(color("&cAxe Mode: shield crushed!"));
    }

    private void useMacePower(EntityDamageByEntityEvent event, Player player, LivingEntity target, double fallDistance) {
        double multiplier = getConfig().getDouble("mace-mode.damage-per-fall-block", 3.5);
        double maxBonus = getConfig().getDouble("mace-mode.max-bonus-damage", 45.0);
        // Example: a 4-block fall gives 4 × 3.5 = 14 bonus, while a 20-block fall gives 70, capped
        // at 45.
        double bonus = Math.min(fallDistance * multiplier, maxBonus);

        double radius = getConfig().getDouble("mace-mode.area-radius", 3.5);
        double areaDamage = getConfig().getDouble("mace-mode.area-damage", 8.0);
        double knockback = getConfig().getDouble("mace-mode.knockback", 1.2);

        event.setDamage(event.getDamage() + bonus);

        // Searches a box reaching radius blocks in each direction from the target; both attacker
        // and target are skipped below.
        for (Entity nearby : target.getNearbyEntities(radius, radius, radius)) {
            if (!(nearby instanceof LivingEntity living)) continue;
            if (nearby.equals(player) || nearby.equals(target)) continue;

            // Damage is applied without a source entity, on top of the main hit on the target.
            living.damage(areaDamage);

            Vector push = nearby.getLocation().toVector()
                    .subtract(target.getLocation().toVector());
            // On the target's own spot there is no push, only the lift.
            if (push.lengthSquared() > 0) push = push.normalize().multiply(knockback);
            // The lift is fixed and does not scale with the knockback setting.
            push.setY(0.45);
            nearby.setVelocity(push);
        }

        // The main target is pushed away from the attacker along the line between them, then
        // lifted a little higher than bystanders.
        Vector targetPush = target.getLocation().toVector()
                .subtract(player.getLocation().toVector())
                .normalize()
                .multiply(knockback);
        targetPush.setY(0.55);
        target.setVelocity(targetPush);

        if (getConfig().getBoolean("effects.particles", true)) {
            target.getWorld().spawnParticle(
                    Particle.EXPLOSION,
                    target.getLocation().add(0, 0.5, 0),
                    2,
                    0.3, 0.3, 0.3,
                    0.0
            );
            target.getWorld().spawnParticle(
                    Particle.CLOUD,
                    target.getLocation(),
                    60,
                    radius / 2.0, 0.4, radius / 2.0,
                    0.1
            );
        }

        if (getConfig().getBoolean("effects.sounds", true)) {
            target.getWorld().playSound(target.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1f, 0.75f);
        }

        player.sendMessage(color("&6Mace Mode: height smash!"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(color("&e/godsword give [player]"));
            sender.sendMessage(color("&e/godsword reload"));
            return true;
        }

        // Locale.ROOT keeps the lowercase match stable whatever the server's default locale is.
        String sub = args[0].toLowerCase(Locale.ROOT);

        if (sub.equals("reload")) {
            if (!sender.hasPermission("smartgodsword.reload")) {
                sender.sendMessage(color("&cNo permission."));
                return true;
            }

            // The config is reloaded before the recipe is rebuilt, so the new result uses fresh
            // item settings.
            reloadConfig();
            registerRecipe();
            sender.sendMessage(color("&aSmartGodSword reloaded."));
            return true;
        }

        if (sub.equals("give")) {
            if (!sender.hasPermission("smartgodsword.give")) {
                sender.sendMessage(color("&cNo permission."));
                return true;
            }

            Player target;
            if (args.length >= 2) {
                // Exact name match only; an offline or misspelled name gives null, which is
                // handled below.
                target = Bukkit.getPlayerExact(args[1]);
            } else if (sender instanceof Player player) {
                target = player;
            } else {
                sender.sendMessage(color("&cUse /godsword give <player> from console."));
                return true;
            }

            if (target == null) {
                sender.sendMessage(color("&cPlayer not found."));
                return true;
            }

            // What a full inventory can't hold drops at the player's feet.
            target.getInventory().addItem(createGodSword()).values()
                    .forEach(item -> target.getWorld().dropItem(target.getLocation(), item));
            sender.sendMessage(color("&aGave Smart God Sword to &e" + target.getName() + "&a."));
            return true;
        }

        // Returns true on every path, so Bukkit never prints its own usage text.
        sender.sendMessage(color("&cUnknown command."));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Only subcommands the sender has permission for are suggested.
        if (args.length == 1) {
            List<String> list = new ArrayList<>();
            if (sender.hasPermission("smartgodsword.give")) list.add("give");
            if (sender.hasPermission("smartgodsword.reload")) list.add("reload");
            return list;
        }

        // All online names are offered, without filtering by what has been typed so far.
        if (args.length == 2 && args[0].equalsIgnoreCase("give")) {
            List<String> names = new ArrayList<>();
            for (Player player : Bukkit.getOnlinePlayers()) {
                names.add(player.getName());
            }
            return names;
        }

        return Collections.emptyList();
    }

    private String color(String text) {
        // Null becomes an empty string; '&' codes turn into colour codes, so "&6" shows gold.
        return ChatColor.translateAlternateColorCodes('&', text == null ? "" : text);
    }
}
