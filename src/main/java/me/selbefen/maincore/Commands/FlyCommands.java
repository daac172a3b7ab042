/*
 * Handles /fly for players only. With no argument it toggles the sender's flight; with a name it
 * toggles that online player's flight if the sender also has mcore.fly.other. The toggle follows
 * the boolean stored under players.<name>.fly in the players configuration from FileConfiguration,
 * not the player's current allowFlight state. Each change writes the new value back there.
 */
package me.selbefen.maincore.Commands;

import me.selbefen.maincore.messages.FileConfiguration;
import me.selbefen.maincore.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommands implements CommandExecutor {

	/**
	 * Handle on the plugin's configuration files; only its players section is read and written
	 * here.
	 */
	private final FileConfiguration cfg = new FileConfiguration();

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("fly")) {
			if (cs instanceof Player) {
				Player p = (Player) cs;
				if (p.hasPermission("mcore.fly")) {
					if (args.length == 0) {
						if (!cfg.getPlayers().getBoolean("players." + p.getName() + ".fly")) {
							p.setAllowFlight(true);
							cfg.getPlayers().set("players." + p.getName() + ".fly", true);
							Utils.send(p, "fly.toggleon");
						} else {
							p.setAllowFlight(false);
							cfg.getPlayers().set("players." + p.getName() + ".fly", false);
							Utils.send(p, "fly.toggleoff");
						}
					} else {
						// The target is looked up before the mcore.fly.other check, so a sender
						// without that permission who names an offline player sees notonline
						// rather than noperm.
						Player tar = Bukkit.getPlayer(args[0]);
						if (tar == null) {
							Utils.send(p, "messages.notonline");
						} else {
							if (p.hasPermission("mcore.fly.other")) {
								if (!cfg.getPlayers().getBoolean("players." + tar.getName() + ".fly")) {
									tar.setAllowFlight(true);
									cfg.getPlayers().set("players." + tar.getName() + ".fly", true);
									Utils.send(tar, "fly.toggleon");
									Utils.send(p, "fly.toggleonother", "%player%", tar.getName());
								} else {
									tar.setAllowFlight(false);
									Utils.send(tar, "fly.toggleoff");
									cfg.getPlayers().set("players." + tar.getName() + ".fly", false);
									Utils.send(p, "fly.toggleoffother", "%player%", tar.getName());
								}
							} else {
								Utils.send(p, "messages.noperm");
							}
						}
					}
				} else {
					Utils.send(p, "messages.noperm");
				}
			} else {
				Utils.send(cs, "messages.console");
			}
		}
		return true;
	}

}
