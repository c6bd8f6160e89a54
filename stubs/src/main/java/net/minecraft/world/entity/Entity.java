// Stand-in for Minecraft's Entity: position, motion, rotation, fire, frost, air and flags, plus Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int f_19797_;
    public boolean f_19864_;
    public final String kind;
    public double x;
    public double y;
    public double z;
    public float yRot;
    public float xRot;
    public int fireTicks;
    public int frozenTicks;
    public int air = 300;
    public boolean onGround = true;
    public boolean inWater;
    public boolean sprinting;
    public boolean crouching;
    private Vec3 motion = new Vec3(0, 0, 0);
    private final ServerLevel level;
    private final RandomSource random;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(String kind, ServerLevel level) {
        this.kind = kind;
        this.level = level;
        this.random = new RandomSource(level.m_213780_().nextLong());
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    public void m_246865_(Vec3 added) {
        motion = motion.m_82549_(added);
    }

    /** The unit vector the entity looks along, from its pitch and yaw. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public AABB m_20191_() {
        // The box is 0.6 wide and 1.8 tall for every kind of entity, unlike Minecraft, where the
        // size depends on the entity type.
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public MinecraftServer m_20194_() {
        return level.server;
    }

    public ServerLevel m_9236_() {
        return level;
    }

    public boolean m_20069_() {
        return inWater;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public boolean m_6047_() {
        return crouching;
    }

    public boolean m_6060_() {
        return fireTicks > 0;
    }

    public int m_20094_() {
        return fireTicks;
    }

    public void m_7311_(int ticks) {
        fireTicks = ticks;
    }

    public int m_146888_() {
        return frozenTicks;
    }

    public void m_146917_(int ticks) {
        frozenTicks = ticks;
    }

    public int m_20146_() {
        return air;
    }

    public void m_20301_(int air) {
        this.air = air;
    }

    public void m_6027_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public DamageSources m_269291_() {
        return level.damageSources;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    @Override
    public String toString() {
        return kind;
    }
}
