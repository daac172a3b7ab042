// Stand-in of the Bukkit API's location: the plugin only hands a player's location on to playSound.
package org.bukkit;

public class Location {
}
