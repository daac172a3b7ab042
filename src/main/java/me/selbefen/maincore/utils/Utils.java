/*
 * Turns message keys into chat text. Each method looks the key up in messages.yml, converts &
 * colour codes to §, puts the cached prefix from Messages in place of %prefix%, then applies up to
 * three caller-given placeholder replacements in order. The get overloads return the result, while
 * the send overloads deliver it to a Player or a CommandSender. Both recipient types behave the
 * same, and Java picks the Player overload when the argument's static type is Player. A missing
 * key makes getString return null; the NullPointerException that follows is caught and logged to
 * the console rather than propagated.
 */
package me.selbefen.maincore.utils;

import me.selbefen.maincore.messages.FileConfiguration;
import me.selbefen.maincore.messages.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Utils {

    /**
     * A shared, publicly reassignable messages snapshot, loaded once when Utils is initialized.
     * Edits to messages.yml take effect here only after this instance reloads or the field is
     * given a reloaded instance.
     */
    public static FileConfiguration cfg = new FileConfiguration();

    /**
     * Returns null for an unknown key, so callers that use the result directly must handle null.
     */
    public static String get(String msg) {
        try {
            return cfg.getMessages().getString(msg).replace("&", "§").replace("%prefix%", Messages.getPrefix());
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
            return null;
        }
    }

    /**
     * The replacement runs after the & translation, so any & in the 'to' value stays as is; for
     * example the key text "&a%prefix% Hi %p%" with ("%p%", "Steve") gives "§a" + prefix + " Hi
     * Steve".
     */
    public static String get(String msg, String replace, String to) {
        try {
            return cfg.getMessages().getString(msg).replace("&", "§").replace("%prefix%", Messages.getPrefix()).replace(replace, to);
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
            return null;
        }
    }

    /**
     * Pairs are applied left to right on the growing result, so text put in by 'to' can be
     * substituted again: "%a%" with ("%a%", "%b%", "%b%", "x") ends as "x".
     */
    public static String get(String msg, String replace, String to, String replace2, String to2) {
        try {
            return cfg.getMessages().getString(msg).replace("&", "§").replace("%prefix%", Messages.getPrefix()).replace(replace, to).replace(replace2, to2);
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
            return null;
        }
    }

    public static String get(String msg, String replace, String to, String replace2, String to2, String replace3, String to3) {
        try {
            return cfg.getMessages().getString(msg).replace("&", "§").replace("%prefix%", Messages.getPrefix()).replace(replace, to).replace(replace2, to2).replace(replace3, to3);
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
            return null;
        }
    }

    public static void send(Player p, String message) {
        try {
            p.sendMessage(cfg.getMessages().getString(message).replace("&", "§").replace("%prefix%", Messages.getPrefix()));
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
        }
    }

    public static void send(CommandSender cs, String message) {
        try {
            cs.sendMessage(cfg.getMessages().getString(message).replace("&", "§").replace("%prefix%", Messages.getPrefix()));
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");        }
    }

    /**
     * Any NullPointerException in the chain lands in the same catch. That includes a null
     * recipient or a null placeholder argument, which is then logged as a missing message, and
     * nothing is sent.
     */
    public static void send(Player p, String message, String replace, String to) {
        try {
            p.sendMessage(cfg.getMessages().getString(message).replace("&", "§").replace("%prefix%", Messages.getPrefix()).replace(replace, to));
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
        }
    }

    public static void send(CommandSender cs, String message, String replace, String to) {
        try {
            cs.sendMessage(cfg.getMessages().getString(message).replace("&", "§").replace("%prefix%", Messages.getPrefix()).replace(replace, to));
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
        }
    }

    public static void send(Player p, String message, String replace, String to, String replace2, String to2) {
        try {
            p.sendMessage(cfg.getMessages().getString(message).replace("&", "§").replace("%prefix%", Messages.getPrefix()).replace(replace, to).replace(replace2, to2));
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
        }
    }

    public static void send(CommandSender cs, String message, String replace, String to, String replace2, String to2) {
        try {
            cs.sendMessage(cfg.getMessages().getString(message).replace("&", "§").replace("%prefix%", Messages.getPrefix()).replace(replace, to).replace(replace2, to2));
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
        }
    }

    public static void send(Player p, String message, String replace, String to, String replace2, String to2, String replace3, String to3) {
        try {
            p.sendMessage(cfg.getMessages().getString(message).replace("&", "§").replace("%prefix%", Messages.getPrefix()).replace(replace, to).replace(replace2, to2).replace(replace3, to3));
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
        }
    }

    public static void send(CommandSender cs, String message, String replace, String to, String replace2, String to2, String replace3, String to3) {
        try {
            cs.sendMessage(cfg.getMessages().getString(message).replace("&", "§").replace("%prefix%", Messages.getPrefix()).replace(replace, to).replace(replace2, to2).replace(replace3, to3));
        } catch (NullPointerException e) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCan't found that message in messages.yml, check if it exists and try again!");
        }
    }
}
