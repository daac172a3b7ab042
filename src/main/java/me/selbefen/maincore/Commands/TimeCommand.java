/*
 * Handles /day and /night, which set a world's time to 1000 and 13000. Players need mcore.time.day
 * or mcore.time.night and may name a world or default to their own. The console has no permission
 * check but must name a world, or it gets time.specifyworld. An unknown world name is echoed back
 * in time.worldnotexist.
 */
package me.selbefen.maincore.Commands;

import me.selbefen.maincore.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TimeCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("day")) {
			if(cs instanceof Player) {
				Player p = (Player) cs;
				if(p.hasPermission("mcore.time.day")) {
					if(args.length == 0) {
						// The confirmation is sent before the time is changed; both use the
						// sender's current world.
						Utils.send(p, "time.setday", "%world%", p.getWorld().getName());
						p.getWorld().setTime(1000L);
					} else {
						// Bukkit.getWorld returns null when no loaded world has that name. Only
						// the first argument is used, and any further ones are ignored.
						World w = Bukkit.getWorld(args[0]);
						if(w == null) {
							Utils.send(p, "time.worldnotexist", "%world%", args[0]);
						} else {
							Utils.send(p, "time.setday", "%world%", w.getName());
							w.setTime(1000L);
						}
					}
				} else {
					Utils.send(p, "messages.noperm");
				}
			} else {
				if(args.length == 0) {
					Utils.send(cs, "time.specifyworld");
				} else {
					World w = Bukkit.getWorld(args[0]);
					if(w == null) {
						Utils.send(cs, "time.worldnotexist", "%world%", args[0]);
					} else {
						Utils.send(cs, "time.setday", "%world%", w.getName());
						w.setTime(1000L);
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("night")) {
			if(cs instanceof Player) {
				Player p = (Player) cs;
				if(p.hasPermission("mcore.time.night")) {
					if(args.length == 0) {
						Utils.send(p, "time.setnight", "%world%", p.getWorld().getName());
						p.getWorld().setTime(13000L);
					} else {
						World w = Bukkit.getWorld(args[0]);
						if(w == null) {
							Utils.send(p, "time.worldnotexist", "%world%", args[0]);
						} else {
							Utils.send(p, "time.setnight", "%world%", w.getName());
							w.setTime(13000L);
						}
					}
				} else {
					Utils.send(p, "messages.noperm");
				}
			} else {
				if(args.length == 0) {
					Utils.send(cs, "time.specifyworld");
				} else {
					World w = Bukkit.getWorld(args[0]);
					if(w == null) {
						Utils.send(cs, "time.worldnotexist", "%world%", args[0]);
					} else {
						// This reply fills %world% with the typed argument rather than the world's
						// own name, and the world is looked up again by that argument.
						Utils.send(cs, "time.setnight", "%world%", args[0]);
						Bukkit.getWorld(args[0]).setTime(13000L);
					}
				}
			}
		}
		return true;
	}

}
