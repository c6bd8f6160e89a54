// Stand-in for Minecraft's ServerLevel: seed, random, time of day and entities; sounds, particles and spawns are printed.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ServerLevel {
    public final MinecraftServer server;
    public final List<Entity> entities = new ArrayList<>();
    public final DamageSources damageSources = new DamageSources();
    public long seed;
    public long dayTime = 1000;
    private final RandomSource random;

    public ServerLevel(MinecraftServer server, long seed) {
        this.server = server;
        this.seed = seed;
        this.random = new RandomSource(seed);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        System.out.printf("[sound] %s (%s) at %s volume %.1f pitch %.1f%n", sound.name(), source, new Vec3(x, y, z),
                volume, pitch);
    }

    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy,
                       double dz, double speed) {
        System.out.printf("[particles] %s x%d at %s%n", type.name(), count, new Vec3(x, y, z));
        return count;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).filter(e -> box.intersects(e.m_20191_())).map(type::cast)
                .toList();
    }

    public boolean m_46462_() {
        long time = dayTime % 24000;
        return time >= 13000 && time < 23000;
    }

    /**
     * Adds the entity with no duplicate check and always reports success; spawning in Minecraft
     * can be refused, for instance for an entity already in the level.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("[spawn] " + entity + " at " + entity.m_20182_());
        return true;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public long m_7328_() {
        return seed;
    }
}
