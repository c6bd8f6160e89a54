/*
 * Nuisance diseases, each a DiseaseEffect subclass that takes its key in the constructor and acts
 * in tick(ServerPlayer). Most draw from the player's RandomSource on each tick and act only when
 * m_188503_(n) returns 0, a 1-in-n chance per tick. Ravenous acts on every tick, and Contagious
 * when the tick counter is a multiple of 10.
 */
package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.phys.Vec3;

/**
 * Nuisance diseases, one class each, acting from their per-tick hook.
 */
public final class NuisanceEffects {
    private NuisanceEffects() {
    }

    /** Now and then drops the held item. */
    public static class SlipperyHands extends DiseaseEffect {
        public SlipperyHands(String key) {
            super(key);
        }

        public void tick(ServerPlayer p) {
            // A 1-in-600 chance per tick, and only when m_21205_ is not empty.
            if (p.m_217043_().m_188503_(600) == 0 && !p.m_21205_().m_41619_()) {
                Fx.dropHeld(p);
            }
        }
    }

    /** Now and then a hiccup sound with a small upward hop. */
    public static class Hiccups extends DiseaseEffect {
        public Hiccups(String key) {
            super(key);
        }

        public void tick(ServerPlayer p) {
            if (p.m_217043_().m_188503_(200) == 0) {
                p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(),
                        SoundEvents.f_215697_, p.m_5720_(), 1.0f, 1.6f);
                // Passes an upward 0.35 vector to m_246865_, then sets f_19864_ and sends the
                // motion packet, the same steps as Fx.nudge.
                p.m_246865_(new Vec3(0.0, 0.35, 0.0));
                p.f_19864_ = true;
                p.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(p));
            }
        }
    }

    /** Now and then the hotbar selection moves to a random slot. */
    public static class WrongSlot extends DiseaseEffect {
        public WrongSlot(String key) {
            super(key);
        }

        public void tick(ServerPlayer p) {
            if (p.m_217043_().m_188503_(400) == 0) {
                // Any of slots 0 to 8, possibly the one already selected.
                int slot = p.m_217043_().m_188503_(9);
                p.m_150109_().f_35977_ = slot;
                p.f_8906_.m_9829_(
                        new ClientboundSetCarriedItemPacket(slot));
            }
        }
    }

    /** Adds a little exhaustion every tick. */
    public static class Ravenous extends DiseaseEffect {
        public Ravenous(String key) {
            super(key);
        }

        public void tick(ServerPlayer p) {
            // Adds 0.02 on every tick, unconditionally.
            p.m_36399_(0.02f);
        }
    }

    /** Now and then a hiss from a random spot nearby. */
    public static class PhantomHiss extends DiseaseEffect {
        public PhantomHiss(String key) {
            super(key);
        }

        public void tick(ServerPlayer p) {
            if (p.m_217043_().m_188503_(500) == 0) {
                // A 1-in-500 chance; each horizontal offset is a whole number from -3 to 3.
                p.m_9236_().m_6263_(null,
                        p.m_20185_() + p.m_217043_().m_188503_(7) - 3.0,
                        p.m_20186_(),
                        p.m_20189_() + p.m_217043_().m_188503_(7) - 3.0,
                        SoundEvents.f_11837_, p.m_5720_(), 1.0f, 1.0f);
            }
        }
    }

    /** Now and then jerks the view. */
    public static class Twitchy extends DiseaseEffect {
        public Twitchy(String key) {
            super(key);
        }

        public void tick(ServerPlayer p) {
            if (p.m_217043_().m_188503_(250) == 0) {
                // A 1-in-250 chance. Yaw shifts within [-60, 60) and pitch within [-20, 20), with
                // pitch clamped to [-90, 90].
                float yaw = p.m_146908_() + (p.m_217043_().m_188501_() - 0.5f) * 120.0f;
                float pitch = p.m_146909_() + (p.m_217043_().m_188501_() - 0.5f) * 40.0f;
                p.f_8906_.m_9774_(p.m_20185_(), p.m_20186_(), p.m_20189_(),
                        yaw,
                        Math.max(-90.0f, Math.min(90.0f, pitch)));
            }
        }
    }

    /** Cosmetic particles only, every 10 ticks. */
    public static class Contagious extends DiseaseEffect {
        public Contagious(String key) {
            super(key);
        }

        public void tick(ServerPlayer p) {
            // every 10 ticks
            if (p.f_19797_ % 10 == 0) {
                // Four particles, 1.0 above the second coordinate, with a spread of 0.4
                // horizontally and 0.5 vertically.
                p.m_284548_().m_8767_(ParticleTypes.f_123783_, p.m_20185_(), p.m_20186_() + 1.0,
                        p.m_20189_(), 4, 0.4, 0.5, 0.4, 0.01);
            }
        }
    }
}
