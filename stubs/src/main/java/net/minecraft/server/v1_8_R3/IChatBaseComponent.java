// Stand-in of the host's chat component: the text of JSON such as {"text": "..."}.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class IChatBaseComponent {

    private final String text;

    IChatBaseComponent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static class ChatSerializer {

        public static IChatBaseComponent a(String json) {
            Map<?, ?> component = new Yaml().load(json);
            return new IChatBaseComponent(String.valueOf(component.get("text")));
        }
    }
}
