/*
 * Lets a player opt out of mentions with /mention off and back in with /mention on, recording
 * opted-out players in a shared static list. Repeated requests add or remove nothing and only
 * report the current state.
 */
package me.selbefen.maincore.Commands;

import java.util.ArrayList;

import me.selbefen.maincore.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MentionCommands implements CommandExecutor {

	/**
	 * Holds Player objects matched by equals; entries are removed here only by /mention on.
	 */
	public static ArrayList<Player> mentionsOff = new ArrayList<>();

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("mention")) {
			if(cs instanceof Player) {
				Player p = (Player)cs;
				// No argument shows mention.help, while a first argument other than on or off gets
				// no reply.
				if(args.length == 0) {
					Utils.send(p, "mention.help");
				} else {
					if(args[0].equalsIgnoreCase("on")) {
						if(mentionsOff.contains(p)) {
							mentionsOff.remove(p);
							Utils.send(p, "mention.enabled");
						} else {
							Utils.send(p, "mention.alreadyenabled");
						}
					}
					if(args[0].equalsIgnoreCase("off")) {
						if(!mentionsOff.contains(p)){
							mentionsOff.add(p);
							Utils.send(p, "mention.disabled");
						} else {
							Utils.send(p, "mention.alreadydisabled");
						}
					}
				}
			} else {
				Utils.send(cs, "messages.console");
			}
		}
		return true;
	}

}
