/*
 * One executor serves /gmc, /gms, /gma and /gmsp, choosing by command name among four blocks of
 * the same shape. Each block needs mcore.gamemode.<mode> and sets the sender's own mode when no
 * argument is given. With a player name it also needs mcore.gamemode.<mode>.other and sets that
 * online player's mode. Console senders fall through every block and get no reply.
 */
package me.selbefen.maincore.Commands;

import me.selbefen.maincore.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCommands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("gmc")) {
			if(cs instanceof Player) {
				Player p = (Player) cs;
				if(p.hasPermission("mcore.gamemode.creative")) {
					// Any argument count other than zero takes the target path here, so /gmc a b
					// uses the first name and ignores the rest.
					if(args.length == 0) {
						p.setGameMode(GameMode.CREATIVE);
						Utils.send(p, "gamemode.creative");
					} else {
						if(p.hasPermission("mcore.gamemode.creative.other")) {
							Player tar = Bukkit.getPlayer(args[0]);
							if(tar == null) {
								Utils.send(p, "messages.notonline");
							} else {
								// The mode is set before either message goes out. The sender is
								// told first, then the target gets the same message it would see
								// for a change to its own mode.
								tar.setGameMode(GameMode.CREATIVE);
								Utils.send(p, "gamemode.creativeother", "%player%", tar.getName());
								Utils.send(tar, "gamemode.creative");
							}
						} else {
							// A missing .other permission gets its own message key, separate from
							// messages.noperm, which is used when the base permission is missing.
							Utils.send(p, "gamemode.gamemodeothernoperm");
						}
					}
				} else {
					Utils.send(p, "messages.noperm");
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("gms")) {
			if(cs instanceof Player) {
				Player p = (Player) cs;
				if(p.hasPermission("mcore.gamemode.survival")) {
					if(args.length == 0) {
						p.setGameMode(GameMode.SURVIVAL);
						Utils.send(p, "gamemode.survival");
					}
					// Unlike /gmc, /gms, /gma and /gmsp act only on zero or exactly one argument;
					// with two or more they do nothing and send nothing.
					if(args.length == 1) {
						if(p.hasPermission("mcore.gamemode.survival.other")) {
							Player tar = Bukkit.getPlayer(args[0]);
							if(tar == null) {
								Utils.send(p, "messages.notonline");
							} else {
								tar.setGameMode(GameMode.SURVIVAL);
								Utils.send(p, "gamemode.survivalother", "%player%", tar.getName());
								Utils.send(tar, "gamemode.survival");
							}
						} else {
							Utils.send(p, "gamemode.gamemodeothernoperm");
						}
					}
				} else {
					Utils.send(p, "messages.noperm");
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("gma")) {
			if(cs instanceof Player) {
				Player p = (Player) cs;
				if(p.hasPermission("mcore.gamemode.adventure")) {
					if(args.length == 0) {
						p.setGameMode(GameMode.ADVENTURE);
						Utils.send(p, "gamemode.adventure");
					}
					if(args.length == 1) {
						if(p.hasPermission("mcore.gamemode.adventure.other")) {
							Player tar = Bukkit.getPlayer(args[0]);
							if(tar == null) {
								Utils.send(p, "messages.notonline");
							} else {
								tar.setGameMode(GameMode.ADVENTURE);
								Utils.send(p, "gamemode.adventureother", "%player%", tar.getName());
								Utils.send(tar, "gamemode.adventure");
							}
						} else {
							Utils.send(p, "gamemode.gamemodeothernoperm");
						}
					}
				} else {
					Utils.send(p, "messages.noperm");
				}
			}
		}
		// Spectator follows the same pattern; its notice to the sender reads the key
		// gamemode.spectatother, so the messages file needs that exact key.
		if(cmd.getName().equalsIgnoreCase("gmsp")) {
			if(cs instanceof Player) {
				Player p = (Player) cs;
				if(p.hasPermission("mcore.gamemode.spectator")) {
					if(args.length == 0) {
						p.setGameMode(GameMode.SPECTATOR);
						Utils.send(p, "gamemode.spectator");
					}
					if(args.length == 1) {
						if(p.hasPermission("mcore.gamemode.spectator.other")) {
							Player tar = Bukkit.getPlayer(args[0]);
							if(tar == null) {
								Utils.send(p, "messages.notonline");
							} else {
								tar.setGameMode(GameMode.SPECTATOR);
								Utils.send(p, "gamemode.spectatother", "%player%", tar.getName());
								Utils.send(tar, "gamemode.spectator");
							}
						} else {
							Utils.send(p, "gamemode.gamemodeothernoperm");
						}
					}
				} else {
					Utils.send(p, "messages.noperm");
				}
			}
		}
		// Returns true for every path, including command names that match no block.
		return true;
	}

}
