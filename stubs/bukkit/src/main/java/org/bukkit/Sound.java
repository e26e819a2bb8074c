// Stand-in du serveur Minecraft : l'API Bukkit réduite à ce dont BachJukebox se sert.
package org.bukkit;

public enum Sound {
    MUSIC_CREDITS, MUSIC_END
}
