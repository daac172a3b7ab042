package me.selbefen.maincore.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Reaches the host's own classes in net.minecraft.server.<version>, the version read from the package of
 * its server class (org.bukkit.craftbukkit.<version>).
 */
public class Reflection {

    public static Class<?> getNmsClass(String name) {
        String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        try {
            return Class.forName("net.minecraft.server." + version + "." + name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void sendPacket(Player p, Object packet) throws ReflectiveOperationException {
        Object handle = p.getClass().getMethod("getHandle").invoke(p);
        Object connection = handle.getClass().getField("playerConnection").get(handle);
        connection.getClass().getMethod("sendPacket", getNmsClass("Packet")).invoke(connection, packet);
    }
}
