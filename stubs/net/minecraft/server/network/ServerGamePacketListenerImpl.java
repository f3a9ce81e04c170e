// Stands in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {
    private boolean connected = true;

    public boolean isAcceptingMessages() { return connected; }

    /**
     * Only clears the flag and sends no packet.
     */
    public void disconnect() { connected = false; }
}
