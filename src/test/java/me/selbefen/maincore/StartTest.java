package me.selbefen.maincore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.selbefen.maincore.utils.Utils;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void enablingWritesTheFilesAndCommandsAnswerFromMessages() {
        File data = new File(folder, "plugins/MainCore");
        for (String name : new String[] {"config.yml", "players.yml", "messages.yml"}) {
            assertTrue(new File(data, name).isFile(), name);
        }
        input("join Steve", "Steve: /fly");
        assertEquals(Utils.get("messages.noperm"), last("Steve"));
        assertTrue(last("Steve").contains("do not have permission"));
    }
}
