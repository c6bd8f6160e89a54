// Stand-in for Minecraft's Mob: a living entity with an attack target.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public class Mob extends LivingEntity {
    public LivingEntity target;

    public Mob(String kind, ServerLevel level) {
        super(kind, level);
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }
}
