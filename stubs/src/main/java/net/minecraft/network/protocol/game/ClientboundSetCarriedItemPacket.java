// Stand-in for Minecraft's packet that tells the client its selected hotbar slot.
package net.minecraft.network.protocol.game;

public record ClientboundSetCarriedItemPacket(int slot) {
}
