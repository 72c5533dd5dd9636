package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's PluginDescriptionFile. */
public final class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream stream) {
        // Fields are not checked here; Bukkit throws InvalidDescriptionException when name,
        // version or main is missing.
        yaml = new Yaml().load(stream);
    }

    public String getName() {
        return yaml.get("name").toString();
    }

    public String getVersion() {
        return yaml.get("version").toString();
    }

    public String getMain() {
        return yaml.get("main").toString();
    }

    public Map<String, ?> getCommands() {
        return (Map<String, ?>) yaml.getOrDefault("commands", Map.of());
    }
}
