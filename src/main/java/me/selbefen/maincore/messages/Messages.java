/*
 * Caches the chat and staff chat prefixes from messages.yml once, at class initialization, with &
 * colour codes turned into §, so later edits to the file do not change them.
 */
package me.selbefen.maincore.messages;

public class Messages {

    private static final FileConfiguration cfg = new FileConfiguration();
    public static String prefix = cfg.getMessages().getString("messages.prefix").replace("&", "§");
    public static String scprefix = cfg.getMessages().getString("staffchat.prefix").replace("&", "§");

    public static String getPrefix() {
        return prefix;
    }

    public static String getScprefix() {
        return scprefix;
    }
}
