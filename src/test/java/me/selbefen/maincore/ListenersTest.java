/*
 * Checks the chat and join listeners end to end: group prefix and chat format, colour codes for
 * Steve only, the highlighted name of a mentioned player, the word blocker, and join and quit
 * messages with the first-join record in players.yml. Edits to config.yml followed by /mcore
 * reload show the listeners reading the reloaded settings.
 */
package me.selbefen.maincore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.selbefen.maincore.utils.Utils;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

    @Test
    void chatIsFormattedColouredBlockedAndHighlightsMentions() throws Exception {
        input("group Steve admin", "prefix admin &c[Admin] ", "Steve: &ahi 100%", "Alex: &ahi 100%");
        // Steve gets his admin prefix and &a turned into §a; Alex's &a stays as typed.
        assertTrue(shown("Alex").contains("§c[Admin] §7Steve §8> §f§ahi 100%"));
        assertLast("Steve", "§7Alex §8> §f&ahi 100%");
        input("Alex: hey Steve");
        // A mentioned name is wrapped in §c and §r.
        assertLast("Alex", "§7Alex §8> §fhey §cSteve§r");

        input("Alex: that badword again");
        assertLast("Alex", Utils.get("blocker.blockedword"));
        assertFalse(saw("Steve", "badword"));

        // Switching off the first enabled key before format drops the plugin's chat format, giving
        // "<Alex> ...", while mentions still highlight and sound.
        edit("config.yml", "enabled: true\n  format", "enabled: false\n  format");
        input("Steve: /mcore reload", "Alex: hey Steve");
        assertLast("Alex", "<Alex> hey §cSteve§r");
        assertTrue(saw("Steve", "sound: LEVEL_UP"));
    }

    @Test
    void joinAndQuitShowTheirMessagesAndCountFirstJoins() throws Exception {
        assertTrue(shown("Steve").contains("§eAlex joined the server."));
        input("quit Alex", "join Alex");
        assertLast("Steve", "§eAlex joined the server.");
        assertTrue(shown("Steve").contains("§eAlex left the server."));
        YamlConfiguration players = YamlConfiguration.loadConfiguration(data("players.yml"));
        assertEquals(2, players.getInt("uniqueplayers"));
        // Steve and Alex make two unique players, and the quit and rejoin add no third; the first
        // join is stored as two digits, two digits, four digits, then a time.
        assertTrue(players.getString("players.Alex").matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d:\\d\\d"));

        edit("config.yml", "leave-message: '&e%player% left the server.'", "leave-message: NONE");
        int lines = shown("Steve").size();
        input("Steve: /mcore reload", "quit Alex");
        // Only the reload reply is added: with the leave message NONE, the quit shows Steve
        // nothing.
        assertEquals(lines + 1, shown("Steve").size());
    }
}
