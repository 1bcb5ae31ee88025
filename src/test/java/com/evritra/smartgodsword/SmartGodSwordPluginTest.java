/*
 * Runs the plug-in end to end. Each test starts a fresh console server through run, types commands
 * at it, and checks that whole fragments of what the stubs print to standard out appear. run swaps
 * System.out for a buffer and deletes config.yml before starting. It then feeds the lines through
 * a Scanner whose read callback rewrites config.yml. That callback first runs when the server asks
 * for its first line, after onEnable, so a test that needs the edited config types godsword reload
 * first.
 */
package com.evritra.smartgodsword;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import lombok.SneakyThrows;

import org.bukkit.ConsoleServer;
import org.junit.jupiter.api.Test;

class SmartGodSwordPluginTest {
    private static final Path CONFIG = Path.of("plugins/SmartGodSword/config.yml");
    /**
     * The text ItemStack prints for the finished sword: type, quoted name, lore list, enchantment
     * map and item flags, then a newline.
     */
    private static final String SWORD = "NETHERITE_SWORD \"§6§lSmart God Sword\" [§7Three modes.] "
            + "{SHARPNESS=10, UNBREAKING=10, FIRE_ASPECT=3, KNOCKBACK=2} [HIDE_ENCHANTS, HIDE_ATTRIBUTES]\n";
    private static final String RECIPE = "recipe smartgodsword:smart_god_sword_recipe ";
    private static final String ADDED = RECIPE + "added: NNN/NEN/NNN {N=NETHERITE_BLOCK, E=DRAGON_EGG} -> ";
    /**
     * Steve joins as an op at (0, 3, 0) and gets one sword, which as his first item is also the
     * one in his main hand.
     */
    private static final String ARMED = "join Steve 0 3 0 op\ngodsword give Steve\n";

    private static String run(String lines) {
        return run(lines, "", "");
    }

    // Types the lines at a new console server whose config.yml has from replaced by to.
    @SneakyThrows
    private static String run(String lines, String from, String to) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true, UTF_8));
        StringReader typed = new StringReader(lines);
        try {
            Files.deleteIfExists(CONFIG);
            ConsoleServer.run(new Scanner(buffer -> {
                Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
                return typed.read(buffer);
            }));
        } finally {
            System.setOut(console);
        }
        return out.toString(UTF_8);
    }

    private static void assertPrints(String out, String... expected) {
        for (String lines : expected) assertTrue(out.contains(lines), out);
    }

    @Test
    void enableAddsRecipeStopRemovesIt() {
        assertPrints(run("stop\ngodsword"), ADDED + SWORD + RECIPE + "removed");
    }

    @Test
    void giveHandsTheSwordOrSaysWhyNot() {
        // Steve ends with 37 swords: one from ARMED, one he gives himself and 35 from the console.
        // The inventory holds 36, so the last one drops at his position (0, 3, 0).
        assertPrints(run(ARMED + "as Steve godsword give\njoin Alex 1 0 0\nas Alex godsword give\ngodsword give\n"
                + "godsword give Nobody\n" + "godsword give Steve\n".repeat(35)), "Steve gets " + SWORD
                + "[CONSOLE] §aGave Smart God Sword to §eSteve§a.\nSteve gets " + SWORD + "[Steve] §aGave",
                "[Alex] §cNo permission.\n[CONSOLE] §cUse /godsword give <player> from console.\n"
                + "[CONSOLE] §cPlayer not found.", "] drops at (0.00, 3.00, 0.00)");
    }

    @Test
    void reloadReadsTheEditedConfigAndRemakesTheRecipe() {
        String renamed = SWORD.replace("§6§l", "§b");
        // Alex is no op, so only the console's reload goes through, and the re-added recipe
        // carries the &b name.
        assertPrints(run("join Alex 1 0 0\nas Alex godsword reload\ngodsword reload\ngodsword give Alex", "&6&l", "&b"),
                "[Alex] §cNo permission.\n" + RECIPE + "removed\n" + ADDED + renamed
                + "[CONSOLE] §aSmartGodSword reloaded.\nAlex gets " + renamed);
    }

    @Test
    void usageAndUnknownSubcommand() {
        assertPrints(run("godsword\ngodsword foo"),
                "[CONSOLE] §e/godsword give [player]\n[CONSOLE] §e/godsword reload\n[CONSOLE] §cUnknown command.");
    }

    @Test
    void tabOffersPermittedSubcommandsThenPlayers() {
        // Splitting with limit -1 keeps the empty word after the trailing space, so each tab line
        // completes an empty argument.
        assertPrints(run(ARMED + "join Alex 1 0 0\ntab godsword \ntab as Alex godsword \ntab godsword give "),
                "[give, reload]\n[]\n[Steve, Alex]");
    }

    @Test
    void swordModeAddsItsBonus() {
        assertPrints(run(ARMED + "spawn Zombie 1 0 0\nhit Steve Zombie 9"),
                "CRIT x25 at (1.00, 1.00, 0.00)\nENTITY_PLAYER_ATTACK_CRIT at (1.00, 0.00, 0.00)\nZombie takes 17.0");
    }

    @Test
    void axeModeCrushesOnlyARaisedShield() {
        // The unblocked hit gives 17.0 as in sword mode; once Alex blocks, the same 9 becomes
        // 21.0, with a shield cooldown and fire.
        assertPrints(run(ARMED + "join Alex 1 0 0\nhit Steve Alex 9\nblock Alex\nhit Steve Alex 9"),
                "Alex takes 17.0", "Alex: SHIELD cooldown 120 ticks\nAlex burns for 80 ticks\n"
                + "BLOCK x35 at (1.00, 1.00, 0.00) of ANVIL", "§cAxe Mode: shield crushed!\nAlex takes 21.0");
    }

    @Test
    void maceModeSmashesAndSplashesAllButTheAttacker() {
        // Pig's push is its offset (1, 0, 1) from the Zombie scaled to length 1.2, with y set to
        // 0.45, and the Zombie's is Steve's offset (1, -3, 0) scaled the same way. The Cow shares
        // the Zombie's spot, so it is only lifted.
        assertPrints(run(ARMED + "spawn Zombie 1 0 0\nspawn Pig 2 0 1\nspawn Cow 1 0 0\nhit Steve Zombie 9 6"),
                "§a.\nPig takes 8.0 damage\nPig flies (0.85, 0.45, 0.85)\nCow takes 8.0 damage\n"
                + "Cow flies (0.00, 0.45, 0.00)\nZombie flies (0.38, 0.55, 0.00)\nEXPLOSION x2",
                "§6Mace Mode: height smash!\nZombie takes 30.0");
    }

    @Test
    void maceNeedsFallAndHeightAndCapsItsBonusAndNoModeWithoutTheSword() {
        // Steve is 2 blocks above the Zombie, 1.9 above the Pig; Alex, as high, holds nothing.
        assertPrints(run(ARMED + "spawn Zombie 1 1 0\nspawn Pig 9 1.1 0\nhit Steve Zombie 1 3\nhit Steve Zombie 2 20\n"
                + "hit Steve Zombie 3 2.9\nhit Steve Pig 4 6\njoin Alex 0 3 0\nhit Alex Zombie 5 6\nhit Zombie Alex 7"),
                "Zombie takes 11.5", "Zombie takes 47.0", "Zombie takes 11.0",
                "Pig takes 12.0 damage\nZombie takes 5.0 damage\nAlex takes 7.0");
    }

    @Test
    void configSwitchesTurnModesAndEffectsOff() {
        // A fall onto a blocking Alex would be mace, then axe mode.
        assertPrints(run("godsword reload\n" + ARMED + "join Alex 1 0 0\nblock Alex\nhit Steve Alex 9 6", "true", "false"),
                "§a.\nAlex takes 17.0");
    }
}
