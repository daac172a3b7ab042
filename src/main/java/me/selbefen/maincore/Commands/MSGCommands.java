/*
 * Handles /msg for players. It resolves the first argument to an online player and joins the
 * remaining arguments into the text. It then sends one formatted copy to the sender and one to the
 * recipient through Utils.send with placeholder pairs. Console senders get messages.console.
 */
package me.selbefen.maincore.Commands;

import java.util.Arrays;

import me.selbefen.maincore.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MSGCommands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("msg")) {
			if(cs instanceof Player) {
				Player p = (Player)cs;
				if (args.length == 0) {
					Utils.send(p, "msg.help");
				} else {
					if(args[0] != null) {
						Player tar = Bukkit.getPlayer(args[0]);
						if(tar == null) {
							Utils.send(p, "messages.notonline");
						} else {
							if (args.length > 1 && args[1] != null) {
								// The text is the arguments after the target name, joined by
								// spaces behind a leading space, with "%" stripped. Example:
								// {"steve","hi,","Steve!"} becomes " hi, Steve!".
								String text = (" " + String.join(" ", Arrays.copyOfRange(args, 1, args.length))).replace("%", "");
								// Placeholders are passed as key/value pairs. %you% is filled with
								// the literal "You" in both copies. %recipient% holds the other
								// party's name: the target in the sender's copy and the sender in
								// the target's copy.
								Utils.send(p, "msg.messageto", "%you%", "You", "%recipient%", tar.getName(), "%message%", text);
								Utils.send(tar, "msg.messagefrom", "%you%", "You", "%recipient%", p.getName(), "%message%", text);
							} else {
								Utils.send(p, "msg.specifymessage");
							}
						}
					} else {
						Utils.send(p, "msg.specifyplayer");
					}
				}
			} else {
				Utils.send(cs, "messages.console");
			}
		}
		return true;
	}
}
