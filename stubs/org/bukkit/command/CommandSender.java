package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender: whoever a message or a command's answer goes to. */
public interface CommandSender {
    void sendMessage(String message);

    String getName();
}
