package me.clip.placeholderapi;

import java.util.List;

import org.bukkit.entity.Player;

/** Stand-in for PlaceholderAPI: expands %player_name% alone. */
public final class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) {
        // Only %player_name% is expanded, unlike PlaceholderAPI, which expands every registered
        // placeholder.
        return text.replace("%player_name%", player.getName());
    }

    public static List<String> setPlaceholders(Player player, List<String> text) {
        return text.stream().map(line -> setPlaceholders(player, line)).toList();
    }
}
