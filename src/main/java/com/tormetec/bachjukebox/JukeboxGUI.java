/*
 * Builds a chest-style menu of music discs, ties each slot to a display name, and turns clicks in
 * that menu into OptionClickEvent callbacks. The order of calls is fixed. The constructor
 * registers the instance as a listener, openInventory creates the inventory and fills it through
 * initializeItems and setOption, and only then do clicks on that exact inventory reach
 * onInventoryClick. optionNames shares the slot index with the inventory, so a raw click slot
 * finds its name directly. Flags on the event then decide whether the menu closes and whether
 * destroy unregisters the listener; closing the menu also calls destroy.
 */
package com.tormetec.bachjukebox;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class JukeboxGUI implements Listener {

    /**
     * The menu currently shown. The handlers compare it by identity, so only this exact inventory
     * counts; it is null until openInventory runs and is replaced on each call.
     */
    Inventory inv;
    Inventory lastInv;
    private String name;
    private int size;
    private OptionClickEventHandler handler;
    private Plugin plugin;
    /**
     * Indexed by raw slot and sized to the inventory; a null entry marks a slot with no option,
     * and clicks there are cancelled but otherwise ignored.
     */
    private String[] optionNames;
    private ItemStack[] optionIcons;

    // Création de l'inventaire du jukebox
    public JukeboxGUI(String name, int size, OptionClickEventHandler handler, Plugin plugin) {
        this.name = name;
        this.size = size;
        this.handler = handler;
        this.plugin = plugin;
        // Both arrays have one entry per slot, so setOption positions must lie between 0 and size
        // - 1. initializeItems writes up to slot 50, so a size of 50 or less throws
        // ArrayIndexOutOfBoundsException there; with the command's 54, slots 51 to 53 stay empty.
        this.optionNames = new String[size];
        this.optionIcons = new ItemStack[size];
        // Enregistrement du listener des clics
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    // On associe une icône et un texte à une case de l'inventaire
    public ItemStack setOption(int position, Material material, String name, String... lore) {
        // The name and icon go to the same index, which lets onInventoryClick map a clicked slot
        // back to its name; the icon is returned so the caller can also place it in the inventory.
        optionNames[position] = name;
        optionIcons[position] = createGuiItem(material, name, lore);
        return optionIcons[position];
    }

    // On défini à quoi correspondent les différentes cases de l'inventaire
    public void initializeItems() {

        // Volume Alpha
        // Key
        inv.setItem(0, setOption(0, Material.MUSIC_DISC_11, "§aKey", "§1Volume Alpha"));

        // Door
        inv.setItem(1, setOption(1, Material.MUSIC_DISC_13, "§aDoor", "§1Volume Alpha", "§6Exclusif Album"));

        // Living Mice
        inv.setItem(2, setOption(2, Material.MUSIC_DISC_BLOCKS, "§aLiving Mice", "§1Volume Alpha"));

        // Moog City
        inv.setItem(3, setOption(3, Material.MUSIC_DISC_CAT, "§aMoog City", "§1Volume Alpha", "§6Exclusif Album"));

        // Haggstrom
        inv.setItem(4, setOption(4, Material.MUSIC_DISC_CHIRP, "§aHaggstrom", "§1Volume Alpha"));

        // minecraft
        inv.setItem(5, setOption(5, Material.MUSIC_DISC_FAR, "§aMinecraft", "§1Volume Alpha"));

        // Oxygène
        inv.setItem(6, setOption(6, Material.MUSIC_DISC_MALL, "§aOxygène", "§1Volume Alpha"));

        // Équinoxe
        inv.setItem(7, setOption(7, Material.MUSIC_DISC_MELLOHI, "§aÉquinoxe", "§1Volume Alpha", "§6Exclusif Album"));

        // Mice on Venus
        inv.setItem(8, setOption(8, Material.MUSIC_DISC_PIGSTEP, "§aMice on Venus", "§1Volume Alpha"));

        // Dry Hands
        inv.setItem(9, setOption(9, Material.MUSIC_DISC_STAL, "§aDry Hands", "§1Volume Alpha"));

        // Wet Hands
        inv.setItem(10, setOption(10, Material.MUSIC_DISC_STRAD, "§aWet Hands", "§1Volume Alpha"));

        // Clark
        inv.setItem(11, setOption(11, Material.MUSIC_DISC_WAIT, "§aClark", "§1Volume Alpha"));

        // Chris
        inv.setItem(12, setOption(12, Material.MUSIC_DISC_WARD, "§aChris", "§1Volume Alpha", "§6Exclusif Album"));

        // Sweden
        inv.setItem(13, setOption(13, Material.MUSIC_DISC_CAT, "§aSweden", "§1Volume Alpha"));

        // Cat
        inv.setItem(14, setOption(14, Material.MUSIC_DISC_CAT, "§aCat", "§1Volume Alpha"));

        // Dog
        inv.setItem(15, setOption(15, Material.MUSIC_DISC_WARD, "§aDog", "§1Volume Alpha", "§6Exclusif Album"));

        // Danny
        inv.setItem(16, setOption(16, Material.MUSIC_DISC_11, "§aDanny", "§1Volume Alpha"));

        // Beginning
        inv.setItem(17, setOption(17, Material.MUSIC_DISC_13, "§aBeginning", "§1Volume Alpha", "§6Exclusif Album"));

        // Droopy Likes Ricochet
        inv.setItem(18, setOption(18, Material.MUSIC_DISC_BLOCKS, "§aDroopy Likes Ricochet", "§1Volume Alpha", "§6Exclusif Album"));

        // Droopy Likes Your Face
        inv.setItem(19, setOption(19, Material.MUSIC_DISC_CAT, "§aDroopy Likes Your Face", "§1Volume Alpha", "§6Exclusif Album"));

        // Volume Beta
        // Ki
        inv.setItem(27, setOption(27, Material.MUSIC_DISC_CHIRP, "§aKi", "§5Volume Beta", "§6Exclusif Album"));

        // Alpha
        inv.setItem(28, setOption(28, Material.MUSIC_DISC_13, "§aAlpha", "§5Volume Beta"));

        // Blind Spots
        inv.setItem(29, setOption(29, Material.MUSIC_DISC_FAR, "§aBlind Spots", "§5Volume Beta"));

        // Flake
        inv.setItem(30, setOption(30, Material.MUSIC_DISC_MALL, "§aFlake", "§5Volume Beta", "§6Exclusif Album"));

        // Moog City 2
        inv.setItem(31, setOption(31, Material.MUSIC_DISC_MELLOHI, "§aMoog City 2", "§5Volume Beta"));

        // Biome Fest
        inv.setItem(32, setOption(32, Material.MUSIC_DISC_PIGSTEP, "§aBiome Fest", "§5Volume Beta"));

        // Mutation
        inv.setItem(33, setOption(33, Material.MUSIC_DISC_STAL, "§aMutation", "§5Volume Beta"));

        // Haunt Muskie
        inv.setItem(34, setOption(34, Material.MUSIC_DISC_STRAD, "§aHaunt Muskie", "§5Volume Beta"));

        // Floating Trees
        inv.setItem(35, setOption(35, Material.MUSIC_DISC_WAIT, "§aFloating Trees", "§5Volume Beta"));

        // Aria Math
        inv.setItem(36, setOption(36, Material.MUSIC_DISC_WARD, "§aAria Math", "§5Volume Beta"));

        // Kyoto
        inv.setItem(37, setOption(37, Material.MUSIC_DISC_CAT, "§aKyoto", "§5Volume Beta", "§6Exclusif Album"));

        // Taswell
        inv.setItem(38, setOption(38, Material.MUSIC_DISC_CAT, "§aTaswell", "§5Volume Beta"));

        // Beginning 2
        inv.setItem(39, setOption(39, Material.MUSIC_DISC_WARD, "§aBeginning 2", "§5Volume Beta"));

        // Dreiton
        inv.setItem(40, setOption(40, Material.MUSIC_DISC_CAT, "§aDreiton", "§5Volume Beta"));

        // The End
        inv.setItem(41, setOption(41, Material.MUSIC_DISC_11, "§aThe End", "§5Volume Beta"));

        // Chirp
        inv.setItem(42, setOption(42, Material.MUSIC_DISC_WARD, "§aChirp", "§5Volume Beta"));

        // Mellohi
        inv.setItem(43, setOption(43, Material.MUSIC_DISC_CAT, "§aMellohi", "§5Volume Beta"));

        // Stal
        inv.setItem(44, setOption(44, Material.MUSIC_DISC_WARD, "§aStal", "§5Volume Beta"));

        // Strad
        inv.setItem(45, setOption(45, Material.MUSIC_DISC_CAT, "§aStrad", "§5Volume Beta"));

        // Ward
        inv.setItem(46, setOption(46, Material.MUSIC_DISC_WARD, "§aWard", "§5Volume Beta"));

        // Mall
        inv.setItem(47, setOption(47, Material.MUSIC_DISC_CAT, "§aMall", "§5Volume Beta"));

        // Blocks
        inv.setItem(48, setOption(48, Material.MUSIC_DISC_WARD, "§aBlocks", "§5Volume Beta"));

        // Far
        inv.setItem(49, setOption(49, Material.MUSIC_DISC_CAT, "§aFar", "§5Volume Beta"));

        // Intro
        inv.setItem(50, setOption(50, Material.MUSIC_DISC_WARD, "§aIntro", "§5Volume Beta", "§6Exclusif Album"));
    }

    // Nom, lore, etc. de la case d'inventaire
    protected ItemStack createGuiItem(Material material, String name, String... lore) {
        // Builds one display item. The lore strings become the tooltip lines under the name, and
        // an empty lore array gives an empty list, not null.
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();

        // The assert only runs when the JVM starts with assertions enabled. Otherwise a null meta,
        // which getItemMeta returns for materials such as air, fails at setDisplayName. The music
        // discs used here all carry meta.
        assert meta != null;
        meta.setDisplayName(name);

        meta.setLore(Arrays.asList(lore));

        item.setItemMeta(meta);

        return item;
    }

    // On ouvre l'inventaire du jukebox au joueur
    public void openInventory(final HumanEntity ent) {
        lastInv = ent.getInventory();
        // With no holder attached, the menu is recognised only through the inv reference. Bukkit
        // requires the size to be a multiple of 9, at most 54 for a chest, and name becomes the
        // window title.
        inv = Bukkit.createInventory(null, size, name);
        this.initializeItems();
        ent.openInventory(inv);
    }

    // Désinscription du listener et libération des références
    public void destroy() {
        // Removes this instance from every event it was registered for, so neither handler runs
        // again. The nulled fields drop the references to the callback and plugin, while inv is
        // left in place.
        HandlerList.unregisterAll(this);
        handler = null;
        plugin = null;
        optionNames = null;
        optionIcons = null;
    }

    // On interdit le mouvement de l'inventaire
    @EventHandler(priority = EventPriority.MONITOR)
    void onInventoryClick(final InventoryClickEvent event) {
        // Seuls les clics dans l'inventaire du jukebox sont traités
        if (event.getInventory() != inv) {
            return;
        }
        // Every click while this menu is the top inventory is cancelled, including clicks on empty
        // slots and in the player's own inventory below it, so no disc can be taken or moved.
        event.setCancelled(true);
        // Raw slots 0 to size - 1 are the menu itself. Higher numbers belong to the player's
        // inventory below, and clicks outside the window give a negative value. With size 54, raw
        // slot 60 is skipped, and so is slot 22, which holds no option.
        int slot = event.getRawSlot();
        if (slot >= 0 && slot < size && optionNames[slot] != null) {

            // On définit quand est ce qu'on lance la musique
            OptionClickEvent e = new OptionClickEvent((Player) event.getWhoClicked(), slot, optionNames[slot]);
            // The handler runs synchronously, so the flags it sets on e can be read right after it
            // returns.
            handler.onOptionClick(e);
            if (e.willClose()) {
                final Player p = e.getPlayer();
                // The close is scheduled one server tick later instead of running inside the click
                // event, so it happens after the event has been processed. It must be scheduled
                // before destroy runs, because destroy sets plugin to null.
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    @Override
                    public void run() {
                        p.closeInventory();
                    }
                }, 1);
            }
            // With the default of false, the listener stays registered until the delayed close
            // triggers onInventoryClose, which then calls destroy.
            if (e.willDestroy()) {
                destroy();
            }
        }
    }

    // Menu fermé sans choix de musique : on libère aussi le listener
    @EventHandler
    void onInventoryClose(final InventoryCloseEvent event) {
        // Covers a menu shut without picking anything, and a close after a click that left destroy
        // false, so the listener does not outlive its menu.
        if (event.getInventory() == inv) {
            destroy();
        }
    }

    /**
     * Called once for each click on a slot that holds an option; implementations steer what
     * happens next through the event's close and destroy flags.
     */
    public interface OptionClickEventHandler {
        void onOptionClick(OptionClickEvent event);
    }

    // Clic sur une option de l'inventaire
    public class OptionClickEvent {
        private Player player;
        private int position;
        private String name;
        private boolean close;
        private boolean destroy;

        /**
         * By default the menu closes after the click but the listener stays. A handler must call
         * setWillDestroy(true) to release the listener at once, as the jukebox command does.
         */
        public OptionClickEvent(Player player, int position, String name) {
            this.player = player;
            this.position = position;
            this.name = name;
            this.close = true;
            this.destroy = false;
        }

        public Player getPlayer() {
            return player;
        }

        public int getPosition() {
            return position;
        }

        public String getName() {
            return name;
        }

        public boolean willClose() {
            return close;
        }

        public boolean willDestroy() {
            return destroy;
        }

        public void setWillClose(boolean close) {
            this.close = close;
        }

        public void setWillDestroy(boolean destroy) {
            this.destroy = destroy;
        }
    }
}
