/*
 * Tests for the jukebox plug-in, run against the Server class from the stubs folder, which loads
 * the plug-in from plugin.yml and enables it before every test. Each test sends commands, joins or
 * clicks through that server and moves its scheduler forward with runTicks. It then checks what
 * the Player object recorded in its message and sound lists. Event calls run at once, so the
 * effect of a click can be checked as soon as click returns, while delayed work shows only after
 * runTicks.
 */
package com.tormetec.bachjukebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Le plug-in chargé par le serveur stand-in depuis plugin.yml, puis activé
class BachJukeboxTest {

    /**
     * A new server is built for each test; its constructor also makes it the one that
     * Bukkit.getServer returns, and Player.closeInventory reaches the plug-in through that.
     */
    private Server server;
    private final Player steve = new Player("Steve");

    @BeforeEach
    void startServer() throws ReflectiveOperationException {
        server = new Server();
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    /**
     * Fails unless plugin.yml declares the jukebox command, since dispatchCommand returns false
     * for an unknown one; the result is whatever the plug-in opened for the player, or null.
     */
    private Inventory openJukebox() {
        assertTrue(server.dispatchCommand(steve, "jukebox"));
        return steve.getOpenInventory();
    }

    /**
     * The raw slot counts the menu's cells first, so with a 54-slot menu, slot 54 is the first
     * cell of the player's own inventory below it.
     */
    private InventoryClickEvent click(Inventory inventory, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(steve, inventory, slot);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void joinGreetsThePlayerOneSecondLater() {
        server.getPluginManager().callEvent(new PlayerJoinEvent(steve));
        // The greeting is expected to be due at tick 20: after 19 ticks nothing has arrived, and
        // the 20th tick runs it.
        server.getScheduler().runTicks(19);
        assertEquals(List.of(), steve.getMessages());
        server.getScheduler().runTicks(1);
        assertEquals(4, steve.getMessages().size());
        assertEquals("Ponchour Steve !", steve.getMessages().get(0));
        assertEquals("§9https://files.example/pack.zip", steve.getMessages().get(2));
    }

    @Test
    void jukeboxOpensTheMenuOfTracks() {
        Inventory menu = openJukebox();
        assertEquals("§c§lJukebox", menu.getTitle());
        assertEquals(54, menu.getSize());
        ItemStack key = menu.getItem(0);
        assertEquals(Material.MUSIC_DISC_11, key.getType());
        assertEquals("§aKey", key.getItemMeta().getDisplayName());
        assertEquals(List.of("§1Volume Alpha"), key.getItemMeta().getLore());
        assertEquals("§aDroopy Likes Your Face", menu.getItem(19).getItemMeta().getDisplayName());
        assertNull(menu.getItem(20));
        assertEquals(List.of("§5Volume Beta", "§6Exclusif Album"), menu.getItem(50).getItemMeta().getLore());
        assertNull(menu.getItem(51));
        // Closing fires an InventoryCloseEvent, after which the test expects the plug-in to stop
        // handling clicks on this menu.
        steve.closeInventory();
        assertFalse(click(menu, 0).isCancelled());
        assertEquals(List.of(), steve.getSounds());
    }

    @Test
    void jukeboxFromTheConsoleOpensNothing() {
        List<String> said = new ArrayList<>();
        // CommandSender has a single method, so a list's add method works as a sender that only
        // collects replies; the command is known yet sends none.
        assertTrue(server.dispatchCommand(said::add, "jukebox"));
        assertEquals(List.of(), said);
    }

    @Test
    void clickPlaysTheTrackThenClosesTheMenu() {
        // A sound playing before the click must be gone afterwards, because stopAllSounds empties
        // the list.
        steve.playSound(steve.getLocation(), "bach.key", 1, 1);
        Inventory menu = openJukebox();
        InventoryClickEvent event = click(menu, 50);
        assertTrue(event.isCancelled());
        assertEquals(List.of("bach.intro"), steve.getSounds());
        assertEquals(List.of("Lecture en cours : §aIntro"), steve.getMessages());
        // The menu is still open right after the click; it closes only one tick later.
        assertSame(menu, steve.getOpenInventory());
        server.getScheduler().runTicks(1);
        assertNull(steve.getOpenInventory());
        // Once the menu is closed, the same click is no longer cancelled and plays nothing more.
        assertFalse(click(menu, 0).isCancelled());
        assertEquals(List.of("bach.intro"), steve.getSounds());
    }

    @Test
    void emptySlotsAndSlotsBelowTheMenuPlayNothing() {
        Inventory menu = openJukebox();
        // Both an empty cell and a cell of the player's own inventory are cancelled, yet neither
        // plays a sound.
        assertTrue(click(menu, 20).isCancelled());
        assertTrue(click(menu, 54).isCancelled());
        assertEquals(List.of(), steve.getSounds());
        click(menu, 28);
        // The plug-in passes a Sound value here, which the Player class records as its lower-cased
        // dotted name.
        assertEquals(List.of("music.credits"), steve.getSounds());
    }

    @Test
    void clickInAnotherInventoryIsIgnored() {
        openJukebox();
        // The click targets the player's 36-slot inventory, not the menu, so nothing is cancelled.
        assertFalse(click(steve.getInventory(), 0).isCancelled());
        assertEquals(List.of(), steve.getSounds());
    }
}
