// Stand-in of the Bukkit API's sounds, named as on a 1.8 host.
package org.bukkit;

public enum Sound {
    LEVEL_UP
}
