/*
 * Swaps the server's join and quit texts for lines from messages.yml while
 * JoinAndLeaveMessage.Enabled is true in config.yml. The flag and the text are read at each event,
 * so a reload takes effect from the next join or quit.
 */
package obvero.Listener;

import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/** Join and leave messages from messages.yml, when enabled in config.yml. */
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
        // Colour codes are translated before %player% is filled in, so '&6Hi %player%' for Steve
        // gives '§6Hi Steve', and an & inside a name is never turned into a code.
        return ChatColor.translateAlternateColorCodes('&', MessagesYML.getManager().messages().getString(path)).replace("%player%", p.getName());
    }
}
