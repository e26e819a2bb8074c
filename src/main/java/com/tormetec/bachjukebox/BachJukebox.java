package com.tormetec.bachjukebox;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Entry point: keeps the running instance in a static field so other classes can reach it through
 * getPlugin().
 */
public final class BachJukebox extends JavaPlugin {

    // Variable globale
    private static Plugin plugin;


    // 		Cycle de vie du plugin :


    public void onEnable() {
        // Création du plugin et de ses listeners
        plugin = this;
        plugin.getServer().getPluginManager().registerEvents(new LoginListener(), plugin);
        getCommand("jukebox").setExecutor(new CommandJukebox());
    }

    public void onDisable() {
        // After this, getPlugin() returns null until the plugin is enabled again.
        plugin = null;
    }



    //      Getter

    public static Plugin getPlugin(){
        return plugin;
    }


}
