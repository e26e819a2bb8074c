// Stand-in du serveur Minecraft : l'API Bukkit réduite à ce dont BachJukebox se sert.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {
    Inventory getInventory();

    void openInventory(Inventory inventory);
}
