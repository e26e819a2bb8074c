// Stand-in du serveur Minecraft : l'API Bukkit réduite à ce dont BachJukebox se sert.
package org.bukkit.event;

// Les gestionnaires sont appelés dans l'ordre de ces priorités
public enum EventPriority {
    /**
     * These are only two of Bukkit's six priorities.
     */
    NORMAL, MONITOR
}
