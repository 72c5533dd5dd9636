package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Minecraft server: a console that enables the plug-in that plugin.yml names and
 * reads lines: "join NAME", "quit NAME", "/LABEL ARGS" (as the console), "NAME /LABEL ARGS" (as
 * that player) and "stop". It prints what the console gets, and what each player gets on a line
 * that starts with the player's name in brackets.
 */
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
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.handle(line.trim());
        }
        server.disable();
    }

    public void enable() throws ReflectiveOperationException {
        String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    public void handle(String line) {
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

    /** Hands the event to every @EventHandler method of the registered listeners that takes it. */
    private void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName() + ": " + e.getCause());
                    }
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

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    @Override
    public <T> void register(Class<T> service, T provider) {
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    /** A player on this console: everything sent to it is printed after its name in brackets. */
    private class ConsolePlayer extends Player.Spigot implements Player {
        private final String name;

        ConsolePlayer(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public void sendTitle(String title, String subtitle) {
            out.println("[" + name + "] title: " + title + " subtitle: " + subtitle);
        }

        @Override
        public Player.Spigot spigot() {
            return this;
        }

        @Override
        public void sendMessage(BaseComponent... components) {
            out.println("[" + name + "] " + ComponentSerializer.toString(components));
        }
    }
}
