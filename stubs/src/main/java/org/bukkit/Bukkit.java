// Stand-in of the Bukkit API's static entry point: it hands on to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public final class Bukkit {

    private static CraftServer server;

    public static CraftServer getServer() {
        return server;
    }

    /**
     * Replaces any server set before; Bukkit's own setServer refuses a second one.
     */
    public static void setServer(CraftServer running) {
        server = running;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }
}
