package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player. */
public interface Player extends CommandSender {
    String getName();

    void sendTitle(String title, String subtitle);

    Spigot spigot();

    abstract class Spigot {
        public abstract void sendMessage(BaseComponent... components);
    }
}
