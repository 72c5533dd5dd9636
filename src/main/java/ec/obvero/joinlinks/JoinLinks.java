/*
 * Sends a configurable welcome to each joining player when the PlayerJoin.MessageJoin setting is
 * true. On the join event it fetches the messages and config files from their managers and builds
 * four clickable link components from the ServerLinks entries. It then sends the
 * FirstWelcomeMessage lines, the four links joined into one chat line, and the
 * SecondWelcomeMessage lines. Text is coloured by turning '&' codes into section signs, %player%
 * and the <1> to <6> tokens become the player's name and fixed symbols, and PlaceholderAPI fills
 * in other placeholders for the joining player.
 */
package ec.obvero.joinlinks;

import ixdator.ec.com.main;

import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinLinks implements Listener {
    /**
     * Holds no state; each join fetches the current configuration objects from the managers rather
     * than caching them here.
     */
    public JoinLinks(main plugin) { }
    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();
        FileConfiguration messagesfile = MessagesYML.getManager().messages();
        FileConfiguration Configurationconfig = ConfigYML.getManager().Configuration();
        // When the flag is false or the key is absent, getBoolean yields false and this listener
        // sends the player nothing.
        boolean enviamsg = Configurationconfig.getBoolean("PlayerJoin.MessageJoin");
        if(enviamsg) {
            TextComponent message = new TextComponent();
            // The name goes through colour conversion, then token replacement, then
            // PlaceholderAPI; for example '&b<1> Website' becomes '§b» Website'. A missing name
            // key makes getString return null, and the first replace call then throws, so each
            // link entry needs its name and description set.
            message.setText(PlaceholderAPI.setPlaceholders(player,messagesfile.getString("SocialLinksMessages.ServerLinks.website.name").replace("&", "§").replace("%player%", player.getName()).replace("<1>", "»").replace("&", "§").replace("<3>", "«").replace("&", "§").replace("<2>", "◀ ▶").replace("&", "§").replace("<4>", "◉").replace("&", "§").replace("<5>", "❤").replace("&", "§").replace("<6>", "▋").replace("&", "§")));
            // The page link is used unchanged, with no colour or token processing, as the URL the
            // client opens on click.
            message.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, messagesfile.getString("SocialLinksMessages.ServerLinks.website.pagelink")));
            // Hover text only gets '&' colour conversion; %player%, the symbol tokens and
            // PlaceholderAPI placeholders stay literal here.
            message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(messagesfile.getString("SocialLinksMessages.ServerLinks.website.description").replace("&", "§")).create()));
            // The remaining three links repeat the same build under their own ServerLinks keys.
            TextComponent message1 = new TextComponent();
            message1.setText(PlaceholderAPI.setPlaceholders(player,messagesfile.getString("SocialLinksMessages.ServerLinks.store.name").replace("&", "§").replace("%player%", player.getName()).replace("<1>", "»").replace("&", "§").replace("<3>", "«").replace("&", "§").replace("<2>", "◀ ▶").replace("&", "§").replace("<4>", "◉").replace("&", "§").replace("<5>", "❤").replace("&", "§").replace("<6>", "▋").replace("&", "§")));
            message1.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, messagesfile.getString("SocialLinksMessages.ServerLinks.store.pagelink")));
            message1.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(messagesfile.getString("SocialLinksMessages.ServerLinks.store.description").replace("&", "§")).create()));
            TextComponent message2 = new TextComponent();
            message2.setText(PlaceholderAPI.setPlaceholders(player,messagesfile.getString("SocialLinksMessages.ServerLinks.twitter.name").replace("&", "§").replace("%player%", player.getName()).replace("<1>", "»").replace("&", "§").replace("<3>", "«").replace("&", "§").replace("<2>", "◀ ▶").replace("&", "§").replace("<4>", "◉").replace("&", "§").replace("<5>", "❤").replace("&", "§").replace("<6>", "▋").replace("&", "§")));
            message2.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, messagesfile.getString("SocialLinksMessages.ServerLinks.twitter.pagelink")));
            message2.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(messagesfile.getString("SocialLinksMessages.ServerLinks.twitter.description").replace("&", "§")).create()));
            TextComponent message3 = new TextComponent();
            message3.setText(PlaceholderAPI.setPlaceholders(player,messagesfile.getString("SocialLinksMessages.ServerLinks.discord.name").replace("&", "§").replace("%player%", player.getName()).replace("<1>", "»").replace("&", "§").replace("<3>", "«").replace("&", "§").replace("<2>", "◀ ▶").replace("&", "§").replace("<4>", "◉").replace("&", "§").replace("<5>", "❤").replace("&", "§").replace("<6>", "▋").replace("&", "§")));
            message3.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, messagesfile.getString("SocialLinksMessages.ServerLinks.discord.pagelink")));
            message3.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(messagesfile.getString("SocialLinksMessages.ServerLinks.discord.description").replace("&", "§")).create()));
            // Here PlaceholderAPI runs over the whole list before colours and tokens, the reverse
            // of the link names, so '&' codes inside placeholder values still get coloured; for
            // example '&7<5> Hi' ends as '§7❤ Hi'.
            List<String> msg = PlaceholderAPI.setPlaceholders(player,messagesfile.getStringList("SocialLinksMessages.FirstWelcomeMessage"));
            for (String s : msg) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', s).replace("%player%", player.getName()).replace("<1>", "»").replace("&", "§").replace("<3>", "«").replace("&", "§").replace("<2>", "◀ ▶").replace("&", "§").replace("<4>", "◉").replace("&", "§").replace("<5>", "❤").replace("&", "§").replace("<6>", "▋").replace("&", "§"));
            }
            // All four components go out as one message, so they appear side by side on a single
            // line in website, store, then the other two entries' order; any spacing between them
            // must come from the configured names.
            player.spigot().sendMessage(new BaseComponent[]{message, message1, message2, message3});
            // The second block prints after the links with the same processing as the first; an
            // empty list sends nothing.
            List<String> msg2 = PlaceholderAPI.setPlaceholders(player,messagesfile.getStringList("SocialLinksMessages.SecondWelcomeMessage"));
            for (String s : msg2) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', s).replace("%player%", player.getName()).replace("<1>", "»").replace("&", "§").replace("<3>", "«").replace("&", "§").replace("<2>", "◀ ▶").replace("&", "§").replace("<4>", "◉").replace("&", "§").replace("<5>", "❤").replace("&", "§").replace("<6>", "▋").replace("&", "§"));
            }
        }
    }
}
