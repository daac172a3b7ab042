// Stand-in of the Bukkit API's player: what it receives and every effect on it are shown on the stand-in console.
package org.bukkit.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Setters and playSound only message their values to the player, and getLocation gives a new
 * Location, where Bukkit acts on the real player.
 */
public class Player implements CommandSender {

    private final String name;
    private final World world;

    public Player(String name, World world) {
        this.name = name;
        this.world = world;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().show(name, message);
    }

    @Override
    public boolean hasPermission(String node) {
        return Bukkit.getServer().hasPermission(name, node);
    }

    public void setAllowFlight(boolean flight) {
        sendMessage("flight allowed: " + flight);
    }

    public void setGameMode(GameMode mode) {
        sendMessage("game mode: " + mode);
    }

    public EntityPlayer getHandle() {
        return new EntityPlayer(this);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound: " + sound);
    }

    public void setExp(float exp) {
        sendMessage("exp: " + exp);
    }

    public void setLevel(int level) {
        sendMessage("level: " + level);
    }
}
