/*
 * Handles the jukebox command by opening a 54-slot JukeboxGUI menu for the player who typed it,
 * together with the click callback that turns a chosen slot into music. The GUI registers itself
 * as a listener and builds the menu in openInventory. On a click, it calls onOptionClick with the
 * clicked slot's display name. The callback stops current sounds, plays the matching track to that
 * player only, reports it in chat and asks the GUI to unregister itself. Each run of the command
 * creates a fresh GUI and listener.
 */
package com.tormetec.bachjukebox;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Set as the executor of the jukebox command in the plugin's onEnable; one instance serves every
 * call and keeps no state between them.
 */
public class CommandJukebox implements CommandExecutor {
    /**
     * Senders that are not players fail the instanceof check and get no reply. The label and args
     * are ignored, so extra arguments still open the same menu.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Seul un joueur peut ouvrir le jukebox
        if(sender instanceof Player){

            // Ouverture de l'inventaire
            Player player = (Player) sender;

            //Création de l'Objet JukeboxGUI
            JukeboxGUI jukebox = new JukeboxGUI("§c§lJukebox", 54,
                    new JukeboxGUI.OptionClickEventHandler() {

                        // Runs synchronously inside JukeboxGUI.onInventoryClick, and only for
                        // slots that hold an option, so event.getName() is a display name set
                        // through setOption; the GUI reads the flags set here after this method
                        // returns.
                        @Override
                        public void onOptionClick(JukeboxGUI.OptionClickEvent event) {

                            // Action de la commande de l'inventaire : lecture des CDS
                            Player p = event.getPlayer();
                            // Stopping every sound first keeps one track playing at a time;
                            // without it, a second pick would layer over the one already playing.
                            // This also stops any other sound the player is hearing.
                            p.stopAllSounds();
                            // Case labels must equal the display names in
                            // JukeboxGUI.initializeItems character for character, including the
                            // leading §a colour code and accents as in Oxygène. A name with no
                            // matching case plays nothing but still gets the chat message below.
                            // String keys such as bach.key name sounds the client must find in its
                            // resources, like the resource pack the join messages point to.
                            switch (event.getName()){
                                case "§aKey":
                                    // In Minecraft a volume above 1 does not play louder; it
                                    // widens the distance at which the sound stays audible, so
                                    // Float.MAX_VALUE keeps the track heard as the player walks
                                    // away from the spot where they clicked. Pitch 1 plays at
                                    // normal speed, and the sound goes to this player only.
                                    p.playSound(p.getLocation(), "bach.key",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aDoor":
                                    p.playSound(p.getLocation(), "bach.door",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aLiving Mice":
                                    p.playSound(p.getLocation(), "bach.livingmice",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aMoog City":
                                    p.playSound(p.getLocation(), "bach.moogcity",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aHaggstrom":
                                    p.playSound(p.getLocation(), "bach.haggstrom",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aMinecraft":
                                    p.playSound(p.getLocation(), "bach.minecraft",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aOxygène":
                                    p.playSound(p.getLocation(), "bach.oxygene",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aÉquinoxe":
                                    p.playSound(p.getLocation(), "bach.equinoxe",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aMice on Venus":
                                    p.playSound(p.getLocation(), "bach.miceonvenus",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aDry Hands":
                                    p.playSound(p.getLocation(), "bach.dryhands",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aWet Hands":
                                    p.playSound(p.getLocation(), "bach.wethands",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aClark":
                                    p.playSound(p.getLocation(), "bach.clark",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aChris":
                                    p.playSound(p.getLocation(), "bach.chris",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aSweden":
                                    p.playSound(p.getLocation(), "bach.sweden",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aCat":
                                    p.playSound(p.getLocation(), "bach.cat",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aDog":
                                    p.playSound(p.getLocation(), "bach.dog",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aDanny":
                                    p.playSound(p.getLocation(), "bach.danny",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aBeginning":
                                    p.playSound(p.getLocation(), "bach.beginning", Float.MAX_VALUE, 1);
                                    break;
                                case "§aDroopy Likes Ricochet":
                                    p.playSound(p.getLocation(), "bach.droopy1",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aDroopy Likes Your Face":
                                    p.playSound(p.getLocation(), "bach.droopy2",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aKi":
                                    p.playSound(p.getLocation(), "bach.ki",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aAlpha":
                                    // Uses the built-in credits music through the Sound enum
                                    // instead of a resource pack key, so it plays even without the
                                    // pack; volume and pitch work as in the other cases.
                                    p.playSound(p.getLocation(), Sound.MUSIC_CREDITS, Float.MAX_VALUE, 1);
                                    break;
                                case "§aBlind Spots":
                                    p.playSound(p.getLocation(), "bach.blindspots",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aFlake":
                                    p.playSound(p.getLocation(), "bach.flake",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aMoog City 2":
                                    p.playSound(p.getLocation(), "bach.moogcity2",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aBiome Fest":
                                    p.playSound(p.getLocation(), "bach.biomefest",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aMutation":
                                    p.playSound(p.getLocation(), "bach.mutation",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aHaunt Muskie":
                                    p.playSound(p.getLocation(), "bach.hauntmuskie",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aFloating Trees":
                                    p.playSound(p.getLocation(), "bach.floatingtrees",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aAria Math":
                                    p.playSound(p.getLocation(), "bach.ariamath",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aKyoto":
                                    p.playSound(p.getLocation(), "bach.kyoto",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aTaswell":
                                    p.playSound(p.getLocation(), "bach.taswell",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aBeginning 2":
                                    p.playSound(p.getLocation(), "bach.beginning2",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aDreiton":
                                    p.playSound(p.getLocation(), "bach.dreiton",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aThe End":
                                    // Like Alpha, this plays built-in music through
                                    // Sound.MUSIC_END instead of a custom key.
                                    p.playSound(p.getLocation(), Sound.MUSIC_END,  Float.MAX_VALUE , 1);
                                    break;
                                case "§aChirp":
                                    p.playSound(p.getLocation(), "bach.chirp",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aBlocks":
                                    p.playSound(p.getLocation(), "bach.blocks",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aFar":
                                    p.playSound(p.getLocation(), "bach.far",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aMall":
                                    p.playSound(p.getLocation(), "bach.mall",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aMellohi":
                                    p.playSound(p.getLocation(), "bach.mellohi",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aStal":
                                    p.playSound(p.getLocation(), "bach.stal",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aStrad":
                                    p.playSound(p.getLocation(), "bach.strad",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aWait":
                                    p.playSound(p.getLocation(), "bach.wait",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aWard":
                                    p.playSound(p.getLocation(), "bach.ward",  Float.MAX_VALUE , 1);
                                    break;
                                case "§aIntro":
                                    p.playSound(p.getLocation(), "bach.intro",  Float.MAX_VALUE , 1);
                                    break;
                            }
                            // Sent for every option clicked, even when no case matched; the name
                            // keeps its §a code, so it shows green in chat.
                            event.getPlayer().sendMessage("Lecture en cours : " + event.getName());
                            // Makes the GUI call destroy after this callback, unregistering its
                            // listener. The close flag stays at its default of true, so the menu
                            // also shuts one tick later; by then the listener is gone, and that
                            // close never reaches onInventoryClose.
                            event.setWillDestroy(true);
                        }

                    }, BachJukebox.getPlugin());
            // openInventory creates the inventory and fills its slots; until it runs, the GUI's
            // inv is null and its click check matches nothing.
            jukebox.openInventory(player);

        }

        // Returning true in every case stops Bukkit from showing the command's usage text, even to
        // senders who got no menu.
        return true;
    }
}
