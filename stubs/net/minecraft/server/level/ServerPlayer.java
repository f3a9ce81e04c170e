// Stands in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.network.*;
import net.minecraft.stats.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    /**
     * Connected from construction; Minecraft's is set on login.
     */
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();

    public ServerPlayer(Level level) { super(level); }

    public StatsCounter getStats() { return stats; }
}
