// Stand-in of the Bukkit API's location: only the world that it lies in.
package org.bukkit;

public class Location {

    private final World world;

    public Location(World world) {
        this.world = world;
    }
}
