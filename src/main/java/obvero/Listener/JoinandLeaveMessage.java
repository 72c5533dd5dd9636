package obvero.Listener;

import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Replaces the server's join and leave messages with the ones in messages.yml when
 * JoinAndLeaveMessage.Enabled is true in config.yml. Otherwise the server's own messages stay.
 */
public class JoinandLeaveMessage implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (enabled()) {
            event.setJoinMessage(message("JoinAndLeaveMessage.Join", event.getPlayer()));
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        if (enabled()) {
            event.setQuitMessage(message("JoinAndLeaveMessage.Leave", event.getPlayer()));
        }
    }

    private boolean enabled() {
        return ConfigYML.getManager().Configuration().getBoolean("JoinAndLeaveMessage.Enabled");
    }

    private String message(String path, Player p) {
        return ChatColor.translateAlternateColorCodes('&', MessagesYML.getManager().messages().getString(path)).replace("%player%", p.getName());
    }
}
