/*
 * Formats public chat and filters it before the server broadcasts it. While the toggle flag in
 * ChatCommands is set, only holders of the bypass permission may speak: their line is built into
 * the format and the handler returns. Otherwise the config format keeps the message in its %2$s
 * slot. Then the word blocker may cancel the event, and online players named in the text are
 * highlighted. Those players also hear a sound unless they opted out through MentionCommands.
 */
package me.selbefen.maincore.listeners;

import java.util.List;

import me.selbefen.maincore.Commands.ChatCommands;
import me.selbefen.maincore.Commands.MentionCommands;
import me.selbefen.maincore.Main;
import me.selbefen.maincore.messages.FileConfiguration;
import me.selbefen.maincore.utils.Utils;
import me.selbefen.maincore.utils.VisualAPI;
import me.selbefen.maincore.utils.enums.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

@SuppressWarnings("deprecation")
public class ChatListener implements Listener {

    /**
     * A private FileConfiguration instance, so config.yml is read once, when this listener is
     * constructed; reloads done on other instances do not reach this field.
     */
    private final FileConfiguration cfg = new FileConfiguration();

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        final Player p = e.getPlayer();
                String message = e.getMessage();

                // This branch returns on both of its paths, so while chat is toggled off the word
                // blocker and the mention highlighting below never run.
                if (ChatCommands.muted) {
                    if (!p.hasPermission("mcore.bypass.togglechat")) {
                        e.setCancelled(true);
                        Utils.send(p, "chat.toggled");
                        return;
                    }
                    e.setCancelled(false);
                    if (cfg.getCfg().getBoolean("chat.enabled")) {
                        // The prefix of the player's primary group in their current world, with &
                        // turned into §, fills %vaultprefix% in the format, and %player% takes the
                        // player's name.
                        String pGroup = Main.perms.getPrimaryGroup(p);
                        String pPrefix = Main.chat.getGroupPrefix(p.getWorld(), pGroup).replace("&", "§");
                        String chat = cfg.getCfg().getString("chat.format").replace("&", "§").replace("%player%", p.getName()).replace("%vaultprefix%", pPrefix);
                        if (p.hasPermission("mcore.chat.colors")) {
                            // The message is folded into the format, so a '%' would be read as a
                            // specifier; it is doubled.
                            e.setFormat(chat + message.replace("&", "§").replace("%", "%%"));
                    } else {
                        // '%' must be escaped because the format is passed to String.format
                        e.setFormat(chat + message.replace("%", "%%"));
                    }
                }
                return;
                }
                e.setCancelled(false);
                    if (cfg.getCfg().getBoolean("chat.enabled")) {
                String pGroup = Main.perms.getPrimaryGroup(p);
                String pPrefix = Main.chat.getGroupPrefix(p.getWorld(), pGroup).replace("&", "§");
                String chat = cfg.getCfg().getString("chat.format").replace("&", "§").replace("%player%", p.getName()).replace("%vaultprefix%", pPrefix);
                // The colour translation is applied to the message only for holders of
                // mcore.chat.colors; other players keep their raw & characters.
                String coloredmsg = message.replace("&", "§");
                    // The message stays in its %2$s slot so the mention highlight below reaches it.
                    if (p.hasPermission("mcore.chat.colors")){
                        e.setMessage(coloredmsg);
                    }
                    e.setFormat(chat + "%2$s");
                }

                if (cfg.getCfg().getBoolean("word-blocker.enabled")) {
                        // Matching is case-sensitive and checks the original text. Each matching
                        // entry cancels the event and sends the notice again, so two matching
                        // entries give two notices.
                        final List<String> blocked = cfg.getCfg().getStringList("word-blocker.blocked");
                        for (String bw : blocked) {
                            if (message.contains(bw)) {
                                e.setCancelled(true);
                                Utils.send(p, "blocker.blockedword");
                            }
                        }
                }

                if (cfg.getCfg().getBoolean("mentions.enabled")) {
                    for (Player x : Bukkit.getOnlinePlayers()) {
                        // Names are matched case-sensitively against the original text, but the
                        // highlight is applied to the event's current message, so any colour
                        // translation done above is kept; for example "hi Steve" becomes "hi
                        // §cSteve§r".
                        if (message.contains(x.getName())) {
                            e.setMessage(e.getMessage().replace(x.getName(), "§c" + x.getName() + "§r"));
                            // The sound goes to the mentioned player only when that player has not
                            // turned mentions off (MentionCommands.mentionsOff).
                            if (!MentionCommands.mentionsOff.contains(x)) {
                                VisualAPI.sendSound(x, Sounds.LEVEL_UP.bukkitSound());
                            }
                        }
                    }
                }
    }
}
