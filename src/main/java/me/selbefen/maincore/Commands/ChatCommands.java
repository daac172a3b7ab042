/*
 * Handles /chat. With no arguments it lists the two subcommands. "clear" pushes 100 blank lines to
 * the sender, or from the console to every online player, and then sends "chat.cleared". "toggle"
 * flips the shared static muted flag. The whole command needs mcore.chat, and each subcommand also
 * needs its own permission.
 */
package me.selbefen.maincore.Commands;

import me.selbefen.maincore.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatCommands implements CommandExecutor {

	/**
	 * Public and static, so one value is shared across all instances; this class only flips it in
	 * the toggle branch.
	 */
	public static boolean muted = false;

	@Override
	public boolean onCommand(final CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("chat")) {
			// Without mcore.chat the command ends with no reply, and a first argument other than
			// clear or toggle also sends nothing.
			if (cs.hasPermission("mcore.chat")) {
				if (args.length == 0) {
					cs.sendMessage(" ");
					cs.sendMessage("§c/chat clear §f- §7Clear chat.");
					cs.sendMessage("§c/chat toggle §f- §7Toggle chat.");
					cs.sendMessage(" ");
				} else {
					if (args[0].equalsIgnoreCase("clear")) {
						if (cs.hasPermission("mcore.chat.clear")) {
							if (cs instanceof Player) {
								Player p = (Player) cs;
								for (int x = 0; x < 100; x++) {
									p.sendMessage(" ");
								}
								Utils.send(p, "chat.cleared");
							} else {
								// From the console, every online player's chat is cleared, and each
								// of them is told so.
								for (Player all : Bukkit.getOnlinePlayers()) {
									for (int x = 0; x < 100; x++) {
										all.sendMessage(" ");
									}
									Utils.send(all, "chat.cleared");
								}
							}
						} else {
							Utils.send(cs, "messages.noperm");
						}
					}
					if (args[0].equalsIgnoreCase("toggle")) {
						if (cs.hasPermission("mcore.chat.toggle")) {
							if (muted) {
								muted = false;
								Utils.send(cs, "chat.toggledoff");
							} else {
								muted = true;
								Utils.send(cs, "chat.toggledon");
							}
						} else {
							Utils.send(cs, "messages.noperm");
						}
					}
				}
			}
		}
		// Returns true on every path, so Bukkit never prints the command's usage text.
		return true;
	}

}
