package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.*;

/** Stand-in for Bukkit's JavaPlugin: plugin.yml is read before a subclass's fields are set. */
public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();

    protected JavaPlugin() {
        // Built directly from plugin.yml; Bukkit's constructor throws IllegalStateException unless
        // its plugin class loader loaded the class.
        description.getCommands().keySet().forEach(name -> commands.put(name.toLowerCase(), new PluginCommand()));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return new File("plugins", description.getName());
    }

    /** Whatever the case of the name; null when plugin.yml has no such command. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void saveResource(String path, boolean replace) {
        File file = new File(getDataFolder(), path);
        // An existing file is skipped silently, where Bukkit logs a warning.
        if (replace || !file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
                Files.write(file.toPath(), in.readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
