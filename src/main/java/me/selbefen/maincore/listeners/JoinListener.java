/*
 * Replaces the join and leave broadcasts with configured text and records each player's first join
 * in players.yml. Both handlers run at MONITOR priority. A configured value of "none", in any
 * letter case, suppresses the broadcast by setting it to null; otherwise & becomes § and %player%
 * takes the player's name.
 */
package me.selbefen.maincore.listeners;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.selbefen.maincore.messages.FileConfiguration;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinListener implements Listener {

    private final FileConfiguration cfg = new FileConfiguration();

    @EventHandler(priority = EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent e) {
        if (cfg.getCfg().getString("join-message").equalsIgnoreCase("none")) {
            e.setJoinMessage(null);
        } else {
            e.setJoinMessage(cfg.getCfg().getString("join-message").replace("&", "§").replace("%player%", e.getPlayer().getName()));
        }
        // Entries are keyed by player name, so the first-join stamp (pattern dd.MM.yyyy HH:mm:ss)
        // and the counter increment happen once per name. getInt yields 0 when uniqueplayers is
        // absent, so the first recorded player sets it to 1.
        if (!cfg.getPlayers().isSet("players." + e.getPlayer().getName())) {
            Date now = new Date();
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            cfg.getPlayers().set("players." + e.getPlayer().getName(), format.format(now));
            int players = cfg.getPlayers().getInt("uniqueplayers");
            cfg.getPlayers().set("uniqueplayers", players + 1);
            cfg.savePlayersFile();
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent e) {
        if (cfg.getCfg().getString("leave-message").equalsIgnoreCase("none")) {
            e.setQuitMessage(null);
        } else {
            e.setQuitMessage(cfg.getCfg().getString("leave-message").replace("&", "§").replace("%player%", e.getPlayer().getName()));
        }
    }
}
