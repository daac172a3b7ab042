/*
 * Handles /mcore. With no arguments any sender sees the plugin name and the version from its
 * description. The reload and players subcommands run only for players with the matching
 * permission. Console senders who give arguments, and unknown subcommands, get no reply.
 */
package me.selbefen.maincore.Commands;

import java.io.UnsupportedEncodingException;

import me.selbefen.maincore.Main;
import me.selbefen.maincore.messages.FileConfiguration;
import me.selbefen.maincore.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommands implements CommandExecutor {

	private FileConfiguration cfg = new FileConfiguration();

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("mcore")) {
			if(args.length == 0) {
				cs.sendMessage(" ");
				cs.sendMessage("§6On this server is running §bMainCore §6by §aExampledev §ev" + Main.getInstance().getDescription().getVersion() + "§6!");
				cs.sendMessage(" ");
			} else {
				if(cs instanceof Player) {
					Player p = (Player) cs;
					if(args[0].equalsIgnoreCase("reload")) {
						if(p.hasPermission("mcore.reload")) {
							// Reload disables the plugin, rereads the config, players and messages
							// files, then enables it again. This way enable-time setup runs on
							// freshly read data. An encoding failure is only printed, and the
							// plugin is still re-enabled.
							Main.getInstance().getPluginLoader().disablePlugin(Main.getInstance());
							try {
								cfg.reloadConfigFile();
								cfg.reloadPlayersFile();
								cfg.reloadMessagesFile();
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							Main.getInstance().getPluginLoader().enablePlugin(Main.getInstance());
							// The confirmation goes out only after the plugin has been enabled
							// again.
							Utils.send(cs, "messages.reload");
						} else {
							Utils.send(p, "messages.noperm");
						}
					}
					if(args[0].equalsIgnoreCase("players")) {
						if(p.hasPermission("mcore.players")) {
							// Reports whatever "uniqueplayers" holds in the players file, reread
							// first: JoinListener counts first joins in its own copy and saves it.
							cfg.createPlayersFile();
							Utils.send(p, "messages.uniqueplayers", "%players%", String.valueOf(cfg.getPlayers().getInt("uniqueplayers")));
						} else {
							Utils.send(p, "messages.noperm");
						}
					}
				}
			}
		}
		return true;
	}

}
