/*
 * Serves the plug-in's command. A first argument of reload, in any case, reads config.yml and
 * messages.yml again through their managers and confirms. No argument, or any other first word,
 * gets a usage line built from the label typed.
 */
package obvero.reload;

import ixdator.ec.com.main;

import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/** The plugin's command: "reload" reads both files again; anything else gets the usage. */
public class reload implements CommandExecutor {
    private final main plugin;

    public reload(main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            ConfigYML.getManager().reloadconfig();
            MessagesYML.getManager().reloadmessages();
            sender.sendMessage(plugin.nombre + ChatColor.GOLD + "Files reloaded.");
        } else {
            sender.sendMessage(plugin.nombre + ChatColor.RED + "Usage: /" + label + " reload");
        }
        // Returning true in both branches keeps Bukkit from also sending the usage text from
        // plugin.yml.
        return true;
    }
}
