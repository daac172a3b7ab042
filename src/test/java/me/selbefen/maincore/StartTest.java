/*
 * Checks start-up and /mcore: the first enable writes config.yml, players.yml and messages.yml and
 * reports each on the console, and a second server on the same folder loads the edited
 * messages.yml without creating anything again. /mcore shows the version, counts unique players
 * for those allowed, and reload brings edited messages and settings into force.
 */
package me.selbefen.maincore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import me.selbefen.maincore.utils.Utils;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void enablingWritesTheFilesAndASecondStartKeepsEdits() throws Exception {
        for (String name : new String[] {"config.yml", "players.yml", "messages.yml"}) {
            assertTrue(data(name).isFile(), name);
            assertTrue(saw("console", "Successfully created file §e" + name), name);
        }
        input("Alex: /fly");
        assertLast("Alex", Utils.get("messages.noperm"));
        assertTrue(last("Alex").contains("do not have permission"));

        edit("messages.yml", "You do not have permission to do that.", "Not for you.");
        // Stopping and starting a new server on the same folder loads the plugin again, as a
        // restart would.
        server.stop();
        server = new CraftServer(folder);
        server.load(new File("target/classes"));
        // The new server has no one online, so Alex must join again.
        input("join Alex", "Alex: /fly");
        // The no-permission text carries the plugin's tag in front, so the full expected line
        // includes it.
        assertEquals("§f[§bMainCore§f] §cNot for you.", last("Alex"));
        assertFalse(saw("console", "Successfully created"));
    }

    @Test
    void mcoreShowsTheVersionCountsPlayersAndReloads() throws Exception {
        input("/mcore");
        assertTrue(saw("console", "MainCore §6by §aExampledev §ev1.0"));
        input("Steve: /mcore players");
        // Steve and Alex have joined, so two; Bob's join makes three.
        assertLast("Steve", Utils.get("messages.uniqueplayers", "%players%", "2"));
        input("join Bob", "Steve: /mcore players", "Alex: /mcore players");
        assertLast("Steve", Utils.get("messages.uniqueplayers", "%players%", "3"));
        assertLast("Alex", Utils.get("messages.noperm"));

        edit("messages.yml", "The chat has been cleared.", "Chat wiped.");
        edit("config.yml", "join-message: '&e%player% joined the server.'", "join-message: none");
        input("Alex: /mcore reload");
        assertLast("Alex", Utils.get("messages.noperm"));
        input("Steve: /mcore reload", "Steve: /chat clear", "join Carl");
        assertTrue(shown("Steve").containsAll(Arrays.asList(Utils.get("messages.reload"), "§f[§bMainCore§f] §aChat wiped.")));
        // join-message none in lower case hides Carl's join after the reload, as NONE does for the
        // leave message in ListenersTest.
        assertFalse(saw("Steve", "Carl joined"));
    }
}
