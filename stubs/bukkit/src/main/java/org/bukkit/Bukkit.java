// Stand-in du serveur Minecraft : l'API Bukkit réduite à ce dont BachJukebox se sert.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    // Le seul serveur, celui qui a été créé en dernier
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored here. Bukkit keeps it as the inventory's holder.
        return new Inventory(size, title);
    }
}
