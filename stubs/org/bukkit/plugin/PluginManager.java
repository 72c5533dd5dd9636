package org.bukkit.plugin;

import org.bukkit.event.Listener;

/** Stand-in for Bukkit's PluginManager: takes the listeners that get the server's events. */
public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
}
