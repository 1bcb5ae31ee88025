// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.SneakyThrows;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    @Getter
    private String name;
    private Path configFile;
    private FileConfiguration config;

    public void init(Map<String, Object> description) {
        name = (String) description.get("name");
        configFile = Path.of("plugins", name, "config.yml");
        ((Map<?, ?>) description.get("commands")).keySet().forEach(c -> commands.put((String) c, new Command()));
    }

    public void onEnable() {}

    public void onDisable() {}

    public Command getCommand(String name) { return commands.get(name); }

    @SneakyThrows
    public void saveDefaultConfig() {
        if (Files.exists(configFile)) return;
        Files.createDirectories(configFile.getParent());
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * A missing file throws here; Bukkit gives an empty config.
     */
    @SneakyThrows
    public void reloadConfig() { config = new FileConfiguration(new Yaml().load(Files.readString(configFile))); }

    /**
     * Unlike Bukkit's logger, adds no plugin-name prefix.
     */
    public Logger getLogger() { return Logger.getLogger(name); }
}
