// Stand-in of the Vault API's chat service: a group's prefix is "" until the stand-in console sets it.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;

public class Chat {

    private final Map<String, String> prefixes = new HashMap<>();

    public String getGroupPrefix(World world, String group) {
        return prefixes.getOrDefault(group, "");
    }

    public void setGroupPrefix(String group, String prefix) {
        prefixes.put(group, prefix);
    }
}
