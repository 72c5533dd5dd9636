package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Minecraft server, run from the console as the README tells. */
public class ConsoleServer implements Server, ConsoleCommandSender, PluginManager, ServicesManager {
    private final PrintStream out;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private JavaPlugin plugin;

    public ConsoleServer(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(System.out);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.handle(line.trim());
        }
        server.disable();
    }

    public void enable() throws Exception {
        String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
        // Each call builds a new plug-in instance and goes straight to onEnable, whereas Bukkit
        // loads a plug-in once and calls onLoad before onEnable.
        plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.split(" +", 2);
        if (line.startsWith("/")) {
            command(this, line.substring(1));
        } else if (words.length == 2 && words[0].equals("join")) {
            Player player = new ConsolePlayer(words[1]);
            players.put(words[1], player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + words[1] + " joined the game");
            callEvent(event);
            broadcast(event.getJoinMessage());
        } else if (words.length == 2 && words[0].equals("quit") && players.containsKey(words[1])) {
            PlayerQuitEvent event = new PlayerQuitEvent(players.remove(words[1]), ChatColor.YELLOW + words[1] + " left the game");
            callEvent(event);
            broadcast(event.getQuitMessage());
        } else if (words.length == 2 && players.containsKey(words[0]) && words[1].startsWith("/")) {
            command(players.get(words[0]), words[1].substring(1));
        } else {
            out.println("Unknown command");
        }
    }

    private void command(CommandSender sender, String text) {
        String[] words = text.split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Calls each @EventHandler method that takes the event. */
    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in getMethods order with no priorities, unlike Bukkit, which calls
                // them by EventPriority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    private void broadcast(String message) {
        if (message != null) {
            out.println(message);
            players.values().forEach(player -> player.sendMessage(message));
        }
    }

    public void sendMessage(String message) {
        out.println(message);
    }

    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public ServicesManager getServicesManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public <T> void register(Class<T> service, T provider) {
        // A later provider replaces the earlier one for the service, whereas Bukkit keeps both and
        // returns the highest-priority registration.
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    private class ConsolePlayer extends Player.Spigot implements Player {
        private final String name;

        ConsolePlayer(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        public void sendTitle(String title, String subtitle) {
            out.println("[" + name + "] title: " + title + " subtitle: " + subtitle);
        }

        public Player.Spigot spigot() {
            return this;
        }

        public void sendMessage(BaseComponent... components) {
            out.println("[" + name + "] " + ComponentSerializer.toString(components));
        }
    }
}
