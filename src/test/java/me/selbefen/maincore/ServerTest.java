package me.selbefen.maincore;

import java.io.File;
import java.util.List;

import me.selbefen.maincore.Commands.ChatCommands;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a fresh folder with the plugin loaded from its plugin.yml.
 */
abstract class ServerTest {

    @TempDir
    File folder;
    CraftServer server;

    @BeforeEach
    void start() throws Exception {
        ChatCommands.muted = false;
        server = new CraftServer(folder);
        server.load(new File("target/classes"));
    }

    void input(String... lines) {
        for (String line : lines) {
            server.input(line);
        }
    }

    List<String> shown(String who) {
        return server.shown(who);
    }

    String last(String who) {
        List<String> lines = shown(who);
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }
}
