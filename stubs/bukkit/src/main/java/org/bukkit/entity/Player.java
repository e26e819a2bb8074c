// Stand-in du serveur Minecraft : l'API Bukkit réduite à ce dont BachJukebox se sert.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// Ce que le joueur voit et entend est aussi écrit sur la console
public class Player implements HumanEntity, CommandSender {
    private final String name;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private final List<String> messages = new ArrayList<>();
    private final List<String> sounds = new ArrayList<>();
    private Inventory openInventory;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Always a new empty Location, while Bukkit gives the player's position.
     */
    public Location getLocation() {
        return new Location();
    }

    // Les lignes du chat reçues
    public List<String> getMessages() {
        return messages;
    }

    // Les sons que le joueur entend en ce moment
    public List<String> getSounds() {
        return sounds;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void sendMessage(String message) {
        messages.add(message);
        show("chat: " + message);
    }

    /**
     * Bukkit sends the sound to the client and keeps no list; this stub only records the name and
     * prints it, ignoring location, volume and pitch.
     */
    public void playSound(Location location, String sound, float volume, float pitch) {
        sounds.add(sound);
        show("sound: " + sound);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        playSound(location, sound.name().toLowerCase().replace('_', '.'), volume, pitch);
    }

    public void stopAllSounds() {
        sounds.clear();
        show("all sounds stopped");
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        show("opens \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                System.out.println("  slot " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName()
                        + " " + item.getItemMeta().getLore());
            }
        }
    }

    public void closeInventory() {
        if (openInventory != null) {
            show("closes \"" + openInventory.getTitle() + "\"");
            Inventory closed = openInventory;
            openInventory = null;
            Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(closed));
        }
    }

    private void show(String line) {
        System.out.println("[" + name + "] " + line);
    }
}
