/*
 * Greets each joining player one second after they join with chat messages about the resource pack
 * that the jukebox's custom sounds need, and about where to ask for help.
 */
package com.tormetec.bachjukebox;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LoginListener implements Listener {
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        delayTask(event.getPlayer());
    }

    private void delayTask(final Player p){
        // The delay is 20 server ticks, about one second at the normal rate, so the messages are
        // sent after the join event has finished instead of during it.
        Bukkit.getScheduler().scheduleSyncDelayedTask(BachJukebox.getPlugin(), new Runnable() {
            @Override
            public void run() {
                p.sendMessage("Ponchour " + p.getName() + " !");
                p.sendMessage(ChatColor.GREEN + "Vous souhaitez profiter de notre jukebox ? Alors téléchargez" +
                        " notre ressource pack ici !");
                p.sendMessage(ChatColor.BLUE + "https://files.example/pack.zip");
                p.sendMessage(ChatColor.GREEN + "Besoin d'aide pour l'installer ? Contactez " + ChatColor.RED +
                        "Helper0000" + ChatColor.GREEN + " sur Discord !");
            }
        }, 20);
    }
}
