// Stand-in for Minecraft's connection to one player: packets and teleports are printed.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void m_9829_(Object packet) {
        System.out.println("[packet to " + player + "] " + packet);
    }

    public void m_9774_(double x, double y, double z, float yaw, float pitch) {
        // Minecraft also sends a position packet here; this stub sends none.
        player.m_6027_(x, y, z);
        player.yRot = yaw;
        player.xRot = pitch;
        System.out.printf("[teleport] %s to %s yaw %.1f pitch %.1f%n", player, player.m_20182_(), yaw, pitch);
    }
}
