/*
 * Plugin entry point that wires the join features together when the server enables it. onEnable
 * stores the static instance, prints a console banner, registers the reload command executor and
 * three listeners, and checks for a newer published version. It then has the config and messages
 * managers create their files and looks up Vault permission and chat providers into static fields.
 */
package ixdator.ec.com;

import ec.obvero.joinlinks.JoinLinks;

import obvero.Listener.JoinandLeaveMessage;
import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;
import obvero.reload.reload;
import obvero.titles.Titles;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
    public  static File configfile;
    public  static FileConfiguration configcustom;

    public  static File messagesFile;
    public  static FileConfiguration messagescustom;
    public static Permission permissions = null;
    public static Chat chat = null;

    /**
     * Field initializers run when the server constructs the plugin, so the description, version
     * and console prefix are fixed before onEnable.
     */
    PluginDescriptionFile description = this.getDescription();
    public String version = description.getVersion();
    public String latestversion;
    public static main instance;
    /**
     * Console prefix of the plugin name in aqua between grey brackets, used by the disable and
     * update error messages.
     */
    public String nombre = ChatColor.GRAY + "[" + ChatColor.AQUA + description.getName() + ChatColor.GRAY+ "] ";

    public void onEnable() {
        // Set first so getInstance returns this plugin to code run by the registrations below;
        // before onEnable it returns null.
        instance = this;

        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "_________________________________________");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + " ¡plugin has been activated without errors!");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "by ExampleDev version " + version);
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "_________________________________________");

        registercommand();
        registerlistener();
        // Runs on the enabling thread and waits on the network, so startup can pause for up to the
        // connect and read timeouts of 1250 ms each.
        updateChecker();

        ConfigYML.getManager().createconfig();
        MessagesYML.getManager().createmessages();

        setupPermissions();
        setupChat();
    }

    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(nombre + ChatColor.GOLD + " ¡El plugin se ha desactivado correctamente!");
    }
    public void registercommand(){
        getCommand("JoinSocialLinks").setExecutor(new reload(this));
    }

    public void registerlistener(){
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new JoinLinks(this), this);
        pm.registerEvents(new Titles(), this);
        pm.registerEvents(new JoinandLeaveMessage(), this);
    }

    public static main getInstance(){
        return instance;
    }

    /**
     * Returns true only when a Vault Permission provider is registered; otherwise the static field
     * is left as it was.
     */
    public boolean setupPermissions() {
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        if (rsp != null) {
            permissions = rsp.getProvider();
        }
        if (permissions != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same lookup as setupPermissions, for the Vault Chat service.
     */
    public boolean setupChat() {
        RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
        if (rsp != null) {
            chat = rsp.getProvider();
        }

        if (chat != null) {
            return true;

        } else {
            return false;
        }
    }

    public void updateChecker() {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=64141").openConnection();
            // Connecting and reading are each limited to 1250 ms, so a slow or unreachable server
            // ends in the catch block instead of waiting indefinitely.
            int timeout = 1250;
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                // Only the first line of the response is taken as the published version string.
                this.latestversion = in.readLine();
            } finally {
                con.disconnect();
            }
            // Responses longer than seven characters are treated as not being a version and
            // ignored silently; an empty body makes readLine return null, and the length call then
            // throws into the catch.
            if (latestversion.length() <= 7) {

                // Plain string comparison, so any difference, including '2.0' against '2.0.0' or
                // an older published version, prints the update notice.
                if (!this.version.equals(latestversion)) {
                    Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "There is a new version available .. " + ChatColor.YELLOW + "("+ChatColor.GRAY+this.latestversion+ChatColor.YELLOW+")");
                    Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "You can download it at: " + ChatColor.WHITE + "https://www.spigotmc.org/resources/joinsociallinks-titles.64141/");
                }
            }
        } catch (Exception ex) {
            // Every failure, from network errors to an empty response, ends with this one console
            // line and does not stop the plugin from enabling.
            Bukkit.getConsoleSender().sendMessage(nombre + ChatColor.RED + "Error checking update.");
        }
    }
}
