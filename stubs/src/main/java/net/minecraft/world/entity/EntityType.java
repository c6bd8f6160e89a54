// Stand-in for Minecraft's EntityType: a named kind of entity that can be created and spawned.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Monster;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>("lightning_bolt", LightningBolt::new);
    public static final EntityType<Monster> f_20523_ = new EntityType<>("silverfish", Monster::new);
    public static final EntityType<Monster> f_20554_ = new EntityType<>("cave_spider", Monster::new);

    public final String name;
    private final BiFunction<String, ServerLevel, T> factory;

    public EntityType(String name, BiFunction<String, ServerLevel, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public T m_20615_(ServerLevel level) {
        return factory.apply(name, level);
    }

    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        // Minecraft's spawn also sets a random facing and, for mobs, runs finalizeSpawn; this stub
        // only places and adds.
        T entity = m_20615_(level);
        entity.m_6027_(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public String toString() {
        return name;
    }
}
