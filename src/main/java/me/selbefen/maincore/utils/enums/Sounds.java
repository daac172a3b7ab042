package me.selbefen.maincore.utils.enums;

import org.bukkit.Sound;

/**
 * Sounds by every name that a host version gives them, oldest first.
 */
public enum Sounds {

    LEVEL_UP("LEVEL_UP", "ENTITY_PLAYER_LEVELUP");

    private final String[] names;

    Sounds(String... names) {
        this.names = names;
    }

    /**
     * The running host's Sound of the first of these names that it has, or null.
     */
    public Sound bukkitSound() {
        for (String name : names) {
            try {
                return Sound.valueOf(name);
            } catch (IllegalArgumentException e) {
                // not on this host's version: try the next name
            }
        }
        return null;
    }
}
