// Stand-in of the Bukkit API's world: its name, and its time shown on the stand-in console.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTime(long time) {
        Bukkit.getServer().show(name, "time: " + time);
    }
}
