/*
 * Sends each joining player a title and subtitle from the messages file, but only when the config
 * flag for join titles is on.
 */
package obvero.titles;

import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Titles implements Listener {  
	
	
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
         FileConfiguration messagesfile = MessagesYML.getManager().messages();
  

    
	   FileConfiguration Configurationconfig = ConfigYML.getManager().Configuration();
    	// A missing key reads as false, so join titles stay off unless the flag is set.
    	if (Configurationconfig.getBoolean("TitlesEnabled.PlayerJoinTitle")){
    	
        Player p = event.getPlayer(); 
        String title = messagesfile.getString("JoinTitle.Title");
   	    String subtitle = messagesfile.getString("JoinTitle.SubTitle");
        // Color codes are translated before %player% is filled in, and any & in the name becomes §
        // directly, so a name a&b shows as a§b.
        p.sendTitle(ChatColor.translateAlternateColorCodes( '&', title).replace("%player%", p.getName().replace("&", "§")), ChatColor.translateAlternateColorCodes( '&', subtitle).replace("%player%", p.getName().replace("&", "§")));
   
 
    }
    

    }

}
