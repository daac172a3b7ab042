/*
 * Starts the plugin on enable: it creates or loads the config, players and messages files, hands
 * that configuration to Utils, takes the Vault permission and chat providers from the server's
 * services, binds every command name to its executor and registers the chat and join listeners.
 * Other classes reach the plugin and both providers through the static fields, which stay null
 * until onEnable has run.
 */
package me.selbefen.maincore;

import me.selbefen.maincore.Commands.ChatCommands;
import me.selbefen.maincore.Commands.FlyCommands;
import me.selbefen.maincore.Commands.GamemodeCommands;
import me.selbefen.maincore.Commands.MSGCommands;
import me.selbefen.maincore.Commands.MainCommands;
import me.selbefen.maincore.Commands.MentionCommands;
import me.selbefen.maincore.Commands.TimeCommand;
import me.selbefen.maincore.listeners.ChatListener;
import me.selbefen.maincore.listeners.JoinListener;
import me.selbefen.maincore.messages.FileConfiguration;
import me.selbefen.maincore.utils.Utils;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;
    /**
     * Set on each enable from the server's registration; null before that.
     */
    public static Permission perms;
    public static Chat chat;

    @Override
    public void onEnable() {
        // Set first: FileConfiguration reads the instance in its field initialisers.
        instance = this;
        FileConfiguration cfg = new FileConfiguration();
        cfg.createConfigFile();
        cfg.createPlayersFile();
        cfg.createMessagesFile();
        // Re-pointed on every enable, so /mcore reload brings edited messages into force.
        Utils.cfg = cfg;
        perms = getServer().getServicesManager().getRegistration(Permission.class).getProvider();
        chat = getServer().getServicesManager().getRegistration(Chat.class).getProvider();

        getCommand("chat").setExecutor(new ChatCommands());
        getCommand("fly").setExecutor(new FlyCommands());
        // One executor instance answers /gmc, /gms, /gma and /gmsp alike, and the tests show each
        // setting its own mode, so it tells them apart by the command it receives.
        GamemodeCommands gamemode = new GamemodeCommands();
        getCommand("gmc").setExecutor(gamemode);
        getCommand("gms").setExecutor(gamemode);
        getCommand("gma").setExecutor(gamemode);
        getCommand("gmsp").setExecutor(gamemode);
        getCommand("msg").setExecutor(new MSGCommands());
        getCommand("mcore").setExecutor(new MainCommands());
        getCommand("mention").setExecutor(new MentionCommands());
        // Likewise /day and /night share one executor.
        TimeCommand time = new TimeCommand();
        getCommand("day").setExecutor(time);
        getCommand("night").setExecutor(time);

        getServer().getPluginManager().registerEvents(new ChatListener(), this);
        getServer().getPluginManager().registerEvents(new JoinListener(), this);
    }

    public static Main getInstance() {
        return instance;
    }
}
