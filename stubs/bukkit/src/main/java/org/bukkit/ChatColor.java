// Stand-in du serveur Minecraft : l'API Bukkit réduite à ce dont BachJukebox se sert.
package org.bukkit;

public enum ChatColor {
    /**
     * These are only three of the colour codes that Bukkit's ChatColor defines.
     */
    GREEN('a'), BLUE('9'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
