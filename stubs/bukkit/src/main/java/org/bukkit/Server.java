// Stand-in du serveur Minecraft : l'API Bukkit réduite à ce dont BachJukebox se sert.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface implemented by the server software; this stub is a class that
 * itself loads a single plug-in and runs its commands and events.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private JavaPlugin plugin;

    public Server() {
        // Each new Server replaces the previous one, whereas Bukkit refuses to set a second
        // server.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    // Chargement du plug-in comme sur un serveur : plugin.yml, sa classe main, ses commandes, puis onEnable
    @SuppressWarnings("unchecked")
    public void start() throws ReflectiveOperationException {
        // Only this one plugin.yml is read, with no check of name, version or dependencies.
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (String name : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
            commands.put(name, new PluginCommand());
        }
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    // Une ligne de commande sans « / » ; false pour une commande inconnue
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    // Console : charge le plug-in, puis lit join NOM, NOM /commande, /commande, click NOM SLOT et wait TICKS
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.start();
        Map<String, Player> players = new HashMap<>();
        CommandSender console = message -> System.out.println("[console] " + message);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            String[] words = line.split(" +");
            if (line.isEmpty()) {
                continue;
            } else if (words[0].equals("join")) {
                players.put(words[1], new Player(words[1]));
                server.pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
            } else if (words[0].equals("click")) {
                Player player = players.get(words[1]);
                InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(),
                        Integer.parseInt(words[2]));
                server.pluginManager.callEvent(click);
                System.out.println("[" + words[1] + "] click " + words[2]
                        + (click.isCancelled() ? ": cancelled" : ": not cancelled"));
            } else if (words[0].equals("wait")) {
                server.scheduler.runTicks(Long.parseLong(words[1]));
            } else {
                CommandSender sender = line.startsWith("/") ? console : players.get(words[0]);
                if (!server.dispatchCommand(sender, line.substring(line.indexOf('/') + 1))) {
                    sender.sendMessage("Unknown command. Type \"/help\" for help.");
                }
            }
        }
        server.stop();
    }
}
