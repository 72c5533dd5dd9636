package org.bukkit.configuration.file;

import java.util.*;

/** Stand-in for Bukkit's FileConfiguration: a missing path gives null, false or an empty list. */
public abstract class FileConfiguration {
    protected Map<?, ?> root = Map.of();

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public List<String> getStringList(String path) {
        // Every element, null included, becomes a string, whereas Bukkit keeps only strings and
        // primitive wrappers.
        return get(path) instanceof List<?> values ? values.stream().map(String::valueOf).toList() : List.of();
    }
}
