/*
 * Holds the plugin's three YAML files, config.yml, players.yml and messages.yml, kept in the
 * plugin data folder. Each file has a create, a save and a reload method, plus a getter for its
 * in-memory copy. The field initializers load all three files on construction, so every new
 * instance reads the disk afresh and separately built instances hold independent snapshots.
 * Changes made through one instance's getters reach the disk only when that same instance calls
 * the matching save method.
 */
package me.selbefen.maincore.messages;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import me.selbefen.maincore.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileConfiguration extends YamlConfiguration {

    private final Main plugin = Main.getInstance();
    private File cfgfile = new File(plugin.getDataFolder(), "config.yml");
    private File playersfile = new File(plugin.getDataFolder(), "players.yml");
    private File messagesfile = new File(plugin.getDataFolder(), "messages.yml");
    /**
     * loadConfiguration does not throw: a missing file gives an empty configuration and invalid
     * YAML is logged by Bukkit. Since every assignment here yields an object, the getters never
     * return null.
     */
    private YamlConfiguration cfg = YamlConfiguration.loadConfiguration(cfgfile);
    private YamlConfiguration playerscfg = YamlConfiguration.loadConfiguration(playersfile);
    private YamlConfiguration messagescfg = YamlConfiguration.loadConfiguration(messagesfile);

    public void createConfigFile() {
        // Copies the bundled config.yml out of the plugin jar only when the file is absent;
        // passing false also keeps any existing file from being overwritten.
        if (!cfgfile.exists()) {
            cfgfile.getParentFile().mkdirs();
            plugin.saveResource("config.yml", false);
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §aSuccessfully created file §econfig.yml§a!");
        }
        // A fresh configuration is loaded with load(), which throws on unreadable or invalid YAML.
        // The error is only reported on the console, and cfg then stays empty rather than keeping
        // its earlier values.
        cfg = new YamlConfiguration();
        try {
            cfg.load(cfgfile);
        } catch (IOException | InvalidConfigurationException ex) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCould not create file §econfig.yml§c!");
        }
    }

    public void saveConfigFile() {
        try {
            cfg.save(cfgfile);
        } catch (IOException ex) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCould not save file §econfig.yml§c!");
        }
    }

    /**
     * Unlike createConfigFile, this copies no defaults and sends no console message of its own;
     * the reloaded copy replaces cfg only in this instance.
     */
    public void reloadConfigFile() throws UnsupportedEncodingException {
        if (cfgfile == null) {
            cfgfile = new File(plugin.getDataFolder(), "config.yml");
        }
        cfg = YamlConfiguration.loadConfiguration(cfgfile);
    }

    /**
     * Same create-then-load steps as createConfigFile, applied to players.yml.
     */
    public void createPlayersFile() {
        if (!playersfile.exists()) {
            playersfile.getParentFile().mkdirs();
            plugin.saveResource("players.yml", false);
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §aSuccessfully created file §eplayers.yml§a!");
        }
        playerscfg = new YamlConfiguration();
        try {
            playerscfg.load(playersfile);
        } catch (IOException | InvalidConfigurationException ex) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCould not create file §eplayers.yml§c!");
        }
    }

    /**
     * The whole file is rewritten from this instance's in-memory copy.
     */
    public void savePlayersFile() {
        try {
            playerscfg.save(playersfile);
        } catch (IOException ex) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCould not save file §eplayers.yml§c!");
        }
    }

    public void reloadPlayersFile() throws UnsupportedEncodingException {
        if (playersfile == null) {
            playersfile = new File(plugin.getDataFolder(), "players.yml");
        }
        playerscfg = YamlConfiguration.loadConfiguration(playersfile);
    }

    public void createMessagesFile() {
        if (!messagesfile.exists()) {
            messagesfile.getParentFile().mkdirs();
            plugin.saveResource("messages.yml", false);
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §aSuccessfully created file §emessages.yml§a!");
        }
        messagescfg = new YamlConfiguration();
        try {
            messagescfg.load(messagesfile);
        } catch (IOException | InvalidConfigurationException ex) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCould not create file §emessages.yml§c!");
        }
    }

    public void saveMessagesFile() {
        try {
            messagescfg.save(messagesfile);
        } catch (IOException ex) {
            Bukkit.getConsoleSender().sendMessage("§f[§bMainCore§f] §cCould not save §emessages.yml file§c!");
        }
    }

    public void reloadMessagesFile() throws UnsupportedEncodingException {
        if (messagesfile == null) {
            messagesfile = new File(plugin.getDataFolder(), "messages.yml");
        }
        messagescfg = YamlConfiguration.loadConfiguration(messagesfile);
    }

    public YamlConfiguration getCfg() {
        return cfg;
    }

    public YamlConfiguration getPlayers() {
        return playerscfg;
    }

    public YamlConfiguration getMessages() {
        return messagescfg;
    }

}
