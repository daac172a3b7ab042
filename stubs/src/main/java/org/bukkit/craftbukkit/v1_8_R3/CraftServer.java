// Stand-in of the game server that loads the plugin, in the package where the host keeps its server class (the
// plugin reads the host's version from it). Its console, read line by line from standard input, lets a person
// play the server's part; every line that a player or the console receives is printed as "[NAME] text".
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

    private final File folder;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<String, List<String>> shown = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            show("console", message);
        }

        @Override
        public boolean hasPermission(String node) {
            return true;
        }
    };
    private JavaPlugin plugin;

    /**
     * A server in the given folder; its plugins keep their data in plugins/NAME there.
     */
    public CraftServer(File folder) {
        this.folder = folder;
        worlds.put("world", new World("world"));
        worlds.put("world_nether", new World("world_nether"));
        services.put(Permission.class, new Permission());
        services.put(Chat.class, new Chat());
        Bukkit.setServer(this);
    }

    /**
     * Starts a server in the current folder with the plugin jar given, then reads the console.
     */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.input(line);
        }
        server.stop();
    }

    /**
     * Loads the plugin from a jar (or a folder of classes) by its plugin.yml, and enables it.
     */
    @SuppressWarnings("unchecked")
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException(jar + " holds no plugin.yml");
            }
            yml = new Yaml().load(in);
        }
        for (Object name : ((Map<Object, Object>) yml.get("commands")).keySet()) {
            commands.put(name.toString(), new PluginCommand(name.toString()));
        }
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
        plugin.init(this, new PluginDescriptionFile(String.valueOf(yml.get("name")), String.valueOf(yml.get("version"))));
        enablePlugin(plugin);
    }

    /**
     * One console line: join NAME, quit NAME, perm NAME NODE, group NAME GROUP, prefix GROUP TEXT,
     * NAME: /command args, NAME: text, or /command args.
     */
    public void input(String line) {
        String[] words = line.split(" ", 3);
        boolean speaks = words[0].endsWith(":");
        Player player = getPlayer(speaks ? words[0].substring(0, words[0].length() - 1) : words.length > 1 ? words[1] : "");
        if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
        } else if (speaks && player != null) {
            String text = line.substring(words[0].length()).trim();
            if (text.startsWith("/")) {
                dispatch(player, text.substring(1));
            } else {
                chat(player, text);
            }
        } else if (words[0].equals("join") && words.length > 1 && player == null) {
            join(words[1]);
        } else if (words[0].equals("quit") && player != null) {
            quit(player);
        } else if (words[0].equals("perm") && words.length > 2) {
            permissions.computeIfAbsent(words[1], name -> new HashSet<>()).add(words[2]);
        } else if (words[0].equals("group") && words.length > 2) {
            ((Permission) services.get(Permission.class)).setPrimaryGroup(words[1], words[2]);
        } else if (words[0].equals("prefix") && words.length > 1) {
            ((Chat) services.get(Chat.class)).setGroupPrefix(words[1], words.length > 2 ? words[2] : "");
        } else {
            show("console", "Unknown input, or that player is not (or already) online: " + line);
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            // The label is passed as typed, whereas Bukkit's command map passes it in lower case.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        callEvent(event);
        if (!event.isCancelled()) {
            broadcast(String.format(event.getFormat(), player.getName(), event.getMessage()));
        }
    }

    private void join(String name) {
        Player player = new Player(name, worlds.get("world"));
        online.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        callEvent(event);
        broadcast(event.getJoinMessage());
    }

    private void quit(Player player) {
        online.remove(player.getName());
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        callEvent(event);
        broadcast(event.getQuitMessage());
    }

    private void broadcast(String message) {
        if (message != null) {
            for (Player player : online.values()) {
                player.sendMessage(message);
            }
        }
    }

    /**
     * Calls the matching handlers of every registered listener, LOWEST first and MONITOR last.
     */
    private void callEvent(PlayerEvent event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : listeners.keySet()) {
                for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    // Whether an earlier handler cancelled the event is not checked, so
                    // ignoreCancelled handlers still run, unlike in Bukkit.
                    if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public void stop() {
        disablePlugin(plugin);
    }

    public void show(String who, String text) {
        System.out.println("[" + who + "] " + text);
        shown.computeIfAbsent(who, name -> new ArrayList<>()).add(text);
    }

    /**
     * What a player, a world or the console has been shown so far.
     */
    public List<String> shown(String who) {
        return shown.getOrDefault(who, Collections.<String>emptyList());
    }

    public boolean hasPermission(String player, String node) {
        Set<String> nodes = permissions.getOrDefault(player, Collections.<String>emptySet());
        return nodes.contains("*") || nodes.contains(node);
    }

    public Collection<Player> getOnlinePlayers() {
        return online.values();
    }

    /**
     * Only a whole name, in any case, is found; Bukkit's getPlayer also matches an online name
     * that begins with the text given.
     */
    public Player getPlayer(String name) {
        for (Player player : online.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public File getPluginsFolder() {
        return new File(folder, "plugins");
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * The server itself stands in for Bukkit's separate plugin manager, as it does below for the
     * services manager.
     */
    public CraftServer getPluginManager() {
        return this;
    }

    public CraftServer getServicesManager() {
        return this;
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        // Builds a registration even when no provider was put for the class, where Bukkit's
        // getRegistration returns null.
        return new RegisteredServiceProvider<>(service.cast(services.get(service)));
    }

    public void registerEvents(Listener listener, JavaPlugin owner) {
        listeners.put(listener, owner);
    }

    /**
     * Only calls onDisable and drops the plugin's listeners; Bukkit's disablePlugin also cancels
     * its tasks and unregisters its services.
     */
    public void disablePlugin(JavaPlugin owner) {
        owner.onDisable();
        listeners.values().removeIf(owner::equals);
    }

    public void enablePlugin(JavaPlugin owner) {
        owner.onEnable();
    }
}
