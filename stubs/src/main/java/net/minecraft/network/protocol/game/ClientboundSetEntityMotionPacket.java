// Stand-in for Minecraft's packet that tells the client an entity's motion.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClientboundSetEntityMotionPacket(String entity, Vec3 motion) {
    public ClientboundSetEntityMotionPacket(Entity entity) {
        this(entity.toString(), entity.m_20184_());
    }
}
