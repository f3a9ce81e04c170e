// Stands in for Minecraft's Component: a translatable text. Without a language loaded, as on a server, it reads as its key.
package net.minecraft.network.chat;

public class Component {
    private final String key;

    private Component(String key) { this.key = key; }

    public static Component translatable(String key) { return new Component(key); }

    public String getString() { return key; }
}
