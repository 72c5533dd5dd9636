package org.bukkit.plugin;

/** Stand-in for Bukkit's Plugin: the owner that listeners are registered for. */
public interface Plugin {
}
