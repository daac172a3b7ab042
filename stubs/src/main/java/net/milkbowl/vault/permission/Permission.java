// Stand-in of the Vault API's permission service: a player's primary group is "default" until the stand-in
// console sets it.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {

    private final Map<String, String> groups = new HashMap<>();

    public String getPrimaryGroup(Player player) {
        return groups.getOrDefault(player.getName(), "default");
    }

    public void setPrimaryGroup(String player, String group) {
        groups.put(player, group);
    }
}
