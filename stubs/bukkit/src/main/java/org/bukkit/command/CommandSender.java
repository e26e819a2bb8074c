// Stand-in du serveur Minecraft : l'API Bukkit réduite à ce dont BachJukebox se sert.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
