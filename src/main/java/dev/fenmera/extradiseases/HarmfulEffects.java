/*
 * Registers the harmful diseases by passing TickEffect.add a name, a number and an action run on a
 * ServerPlayer. Entries given 1 pace themselves with Fx.every or another condition, or act on
 * every call. The actions use Fx helpers or call the player directly.
 */
package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.api.DiseaseEffectRegister;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;

/**
 * Harmful diseases built on TickEffect.
 */
public final class HarmfulEffects {
    private HarmfulEffects() {
    }

    public static void register(DiseaseEffectRegister r) {
        // ---- passive damage ----

        TickEffect.add(r, "bleeding_gums", 900,
                p -> Fx.hurt(p, p.m_269291_().m_269264_(), 1.0F));

        TickEffect.add(r, "venom_veins", 600,
                p -> Fx.effect(p, "poison", 100, 0));

        TickEffect.add(r, "necrosis", 1, p -> {
            // Every 200 ticks: one point of damage, plus weakness lasting 300 ticks. The weakness
            // outlasts the interval, so it never lapses between hits.
            if (Fx.every(p, 200)) {
                Fx.hurt(p, p.m_269291_().m_269264_(), 1.0f);
                Fx.effect(p, "weakness", 300, 0);
            }
        });

        // Adds 0.1 through m_36399_ on every call, five times Ravenous's 0.02.
        TickEffect.add(r, "starving_maw", 1, p -> p.m_36399_(0.1f));

        TickEffect.add(r, "spontaneous_combustion", 6000, p -> {
            // Passes 160 to m_7311_, then shows twenty particles.
            p.m_7311_(160);
            Fx.particles(p, ParticleTypes.f_123744_, 20, 0.4, 0.05);
        });

        TickEffect.add(r, "tremor_fever", 3000, p -> {
            Fx.effect(p, "slowness", 120, 2);
            Fx.effect(p, "nausea", 160, 0);
            Fx.effect(p, "weakness", 120, 1);
        });

        // Raises m_146888_ by 4 on every call.
        TickEffect.add(r, "frostbite", 1, p -> p.m_146917_(p.m_146888_() + 4));

        TickEffect.add(r, "withering_rot", 1, p -> {
            if (Fx.every(p, 40)) Fx.effect(p, "wither", 60, 0);
        });

        TickEffect.add(r, "dry_drowning", 1, p -> {
            // Every 5 ticks, and only while m_20069_ is false, lowers m_20146_ by 25, which is 500
            // over 100 ticks.
            if (Fx.every(p, 5) && !p.m_20069_())
                p.m_20301_(p.m_20146_() - 25);
        });

        TickEffect.add(r, "cardiac_flutter", 4800, p -> {
            Fx.sound(p, SoundEvents.f_215762_, 1.5f, 0.6f);
            // A single hit of 8.0, much larger than the 1.0 hits elsewhere.
            Fx.hurt(p, p.m_269291_().m_269264_(), 8.0f);
        });

        // ---- gameplay ----

        TickEffect.add(r, "life_leech", 1, p -> {
            if (Fx.every(p, 60)) {
                // Uses the m_269425_ source, unlike the m_269264_ source of the other damage
                // entries.
                Fx.hurt(p, p.m_269291_().m_269425_(), 1.0f);
                Fx.particles(p, ParticleTypes.f_123746_, 4, 0.3, 0.02);
            }
        });

        TickEffect.add(r, "sudden_collapse", 6000, p -> {
            // Zero-based amplifiers, so 6 means slowness level VII.
            Fx.effect(p, "slowness", 100, 6);
            Fx.effect(p, "blindness", 100, 0);
            Fx.effect(p, "weakness", 100, 3);
        });

        TickEffect.add(r, "rusty_blood", 300,
                p -> Fx.damageHeldTool(p, 3));

        TickEffect.add(r, "brain_drain", 1, p -> {
            // Passes -2 to m_6756_ every 40 ticks.
            if (Fx.every(p, 40)) p.m_6756_(-2);
        });

        TickEffect.add(r, "blistered_feet", 1, p -> {
            // m_20142_ is tested first; damage lands only when it is true on a tick that is a
            // multiple of 40.
            if (p.m_20142_() && Fx.every(p, 40))
                Fx.hurt(p, p.m_269291_().m_269264_(), 1.0f);
        });

        TickEffect.add(r, "food_poisoning", 2400, p -> {
            Fx.effect(p, "hunger", 200, 2);
            Fx.effect(p, "nausea", 120, 0);
        });

        TickEffect.add(r, "spoiled_touch", 1800,
                p -> Fx.spoilFood(p));

        // ---- surprise ----

        TickEffect.add(r, "creepy_crawlies", 9000,
                p -> Fx.spawnCaveSpider(p));
    }
}
