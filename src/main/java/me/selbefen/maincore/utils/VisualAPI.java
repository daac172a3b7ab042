/*
 * Sends on-screen feedback to one player or to every online player: titles, action-bar text,
 * sounds, experience-bar values and levels. Titles and action bars are built by reflection from
 * packet classes looked up through Reflection.getNmsClass, with the text wrapped as a JSON chat
 * component by textJson, and are delivered with Reflection.sendPacket. The sendAll methods loop
 * over Bukkit.getOnlinePlayers and call the single-player form or a player method. Only sendSound
 * and textJson are static, so the other methods need an instance.
 */
package me.selbefen.maincore.utils;

import java.lang.reflect.Constructor;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

@SuppressWarnings("unchecked")
public class VisualAPI {

    public void sendTitle(Player p, String title, String subtitle) {

        sendTitle(p, title, subtitle, 10, 20, 10);

    }

    public void sendTitle(Player p, String title, String subtitle, int fadein, int stay, int fadeout) {

        try {

            // The first declared nested class of PacketPlayOutTitle supplies the TITLE and
            // SUBTITLE constants, read statically with get(null). If a class lookup returns null,
            // requireNonNull throws and the catch below prints the trace.
            final Object EnumTitle = Objects.requireNonNull(Reflection.getNmsClass("PacketPlayOutTitle")).getDeclaredClasses()[0].getField("TITLE").get(null);
            final Object EnumSubtitle = Objects.requireNonNull(Reflection.getNmsClass("PacketPlayOutTitle")).getDeclaredClasses()[0].getField("SUBTITLE").get(null);
            final Object jsontitle = Objects.requireNonNull(Reflection.getNmsClass("IChatBaseComponent")).getDeclaredClasses()[0].getMethod("a", String.class).invoke(null, textJson(title));
            final Object jsonsubtitle =  Objects.requireNonNull(Reflection.getNmsClass("IChatBaseComponent")).getDeclaredClasses()[0].getMethod("a", String.class).invoke(null, textJson(subtitle));
            final Object timingspacket = Objects.requireNonNull(Reflection.getNmsClass("PacketPlayOutTitle")).getConstructor(int.class, int.class, int.class).newInstance(fadein, stay, fadeout);
            final Object titlepacket = Objects.requireNonNull(Reflection.getNmsClass("PacketPlayOutTitle")).getConstructor(Objects.requireNonNull(Reflection.getNmsClass("PacketPlayOutTitle")).getDeclaredClasses()[0], Reflection.getNmsClass("IChatBaseComponent")).newInstance(EnumTitle, jsontitle);
            final Object subtitlepacket = Objects.requireNonNull(Reflection.getNmsClass("PacketPlayOutTitle")).getConstructor(Objects.requireNonNull(Reflection.getNmsClass("PacketPlayOutTitle")).getDeclaredClasses()[0], Reflection.getNmsClass("IChatBaseComponent")).newInstance(EnumSubtitle, jsonsubtitle);

            // Packets go out as timings, then title, then subtitle. An exception before this point
            // sends nothing, while one during sending leaves the earlier packets delivered.
            Reflection.sendPacket(p, timingspacket);
            Reflection.sendPacket(p, titlepacket);
            Reflection.sendPacket(p, subtitlepacket);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public void sendAllTitle(String title, String subtitle) {

        for (Player all : Bukkit.getOnlinePlayers()) {

            sendTitle(all, title, subtitle);

        }

    }

    public void sendAllTitle(String title, String subtitle, int fadein, int stay, int fadeout) {

        for (Player all : Bukkit.getOnlinePlayers()) {

            sendTitle(all, title, subtitle, fadein, stay, fadeout);

        }

    }

    public void sendActionBar(Player p, String message) {

        try {

            // Any exception in lookup, construction or sending is printed and swallowed, so
            // callers never see it.
            final Object chat = Objects.requireNonNull(Reflection.getNmsClass("IChatBaseComponent")).getDeclaredClasses()[0].getMethod("a", String.class).invoke(null, textJson(message));
            final Constructor<?> packetConstructor = Objects.requireNonNull(Reflection.getNmsClass("PacketPlayOutChat")).getConstructor(Reflection.getNmsClass("IChatBaseComponent"), byte.class);
            final Object packet = packetConstructor.newInstance(chat, (byte) 2);
            Reflection.sendPacket(p, packet);

        } catch(Exception e) {

            e.printStackTrace();

        }

    }

    // The text as a JSON chat component, with '\' and '"' escaped so it stays one string.
    private static String textJson(String text) {

        // Backslashes are doubled before quotes are escaped, otherwise the backslash added for
        // each quote would itself be doubled; for example the text say "hi" becomes {"text": "say
        // \"hi\""}.
        return "{\"text\": \"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";

    }

    public void sendAllMessage(String message) {

        for (Player x : Bukkit.getOnlinePlayers()) {

            x.sendMessage(message);

        }

    }

    public void sendAllActionBar(String message) {

        for (Player all : Bukkit.getOnlinePlayers()) {

            sendActionBar(all, message);

        }

    }

    public void sendAllSound(Sound sound) {

        for (Player x : Bukkit.getOnlinePlayers()) {

            // Volume and pitch are both 1, and each sound plays at the listener's own location so
            // every player hears it at the same level.
            x.playSound(x.getLocation(), sound, 1, 1);

        }

    }

    public static void sendSound(Player p, Sound sound) {

        p.playSound(p.getLocation(), sound, 1 ,1);

    }

    public void sendAllExp(Integer level) {

        for (Player x : Bukkit.getOnlinePlayers()) {

            // setExp takes the bar fill as a fraction, so level / 60F maps 0 to 60 onto an
            // empty-to-full bar: 30 gives 0.5 and 45 gives 0.75.
            x.setExp(level / 60F);

        }

    }

    public void sendAllExp120(Integer level) {

        for (Player x : Bukkit.getOnlinePlayers()) {
            // Same as sendAllExp over a range of 120: 60 gives 0.5 and 120 fills the bar.
            x.setExp(level / 120F);
        }
    }

    public void setAllLevel(Integer level) {

        for (Player x : Bukkit.getOnlinePlayers()) {

            x.setLevel(level);

        }

    }
}
