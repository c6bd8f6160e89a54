/*
 * Registers sensory disease effects under string ids, each one a TickEffect built from an id, a
 * one-in-N number and an action on the ServerPlayer. register hands each triple to TickEffect.add,
 * which gives the register a factory that builds the TickEffect from the key. On each tick, a
 * TickEffect runs its action when N is 1 or less, or when the player's random draw bounded by N
 * comes out zero.
 */
package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.api.DiseaseEffectRegister;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;

/** Sensory effects for disease events: sounds, particles and flavor text to mess with the player. */
public final class SensoryEffects {

    /**
     * The class holds only static registration, so the private constructor keeps it from being
     * instantiated.
     */
    private SensoryEffects() {}

    /**
     * Each call passes every id below to r once, in this order; what happens if the same ids are
     * registered twice is left to r.
     */
    public static void register(DiseaseEffectRegister r) {
        // With oneIn 500, tick draws from the player's random source with bound 500 and runs this
        // whole block only when the draw is zero.
        TickEffect.add(r, "sneezing_fit", 500, p -> {
            Fx.sound(p, SoundEvents.f_12178_, 1f, 1.2f);
            Fx.particles(p, ParticleTypes.f_123763_, 6, 0.3, 0.05);
            Fx.shoveBack(p, 0.3);
        });
        TickEffect.add(r, "burp_fever", 700, p ->
                Fx.sound(p, SoundEvents.f_12321_, 1f, 1.0f));
        TickEffect.add(r, "moo_syndrome", 600, p ->
                Fx.sound(p, SoundEvents.f_11830_, 1f, 1.0f));
        TickEffect.add(r, "oink_flu", 600, p ->
                Fx.sound(p, SoundEvents.f_12233_, 1f, 1.0f));
        TickEffect.add(r, "cluck_fever", 600, p ->
                Fx.sound(p, SoundEvents.f_11750_, 1f, 1.0f));
        TickEffect.add(r, "ghost_whispers", 700, p ->
                Fx.soundNear(p, SoundEvents.f_11899_, 0.6f, 0.5f, 4));
        TickEffect.add(r, "rattling_bones", 700, p ->
                Fx.soundNear(p, SoundEvents.f_12423_, 1f, 1.0f, 5));
        TickEffect.add(r, "dead_mans_moan", 700, p ->
                Fx.soundNear(p, SoundEvents.f_12598_, 1f, 1.0f, 5));
        TickEffect.add(r, "skittering", 700, p ->
                Fx.soundNear(p, SoundEvents.f_12432_, 1f, 1.0f, 5));
        TickEffect.add(r, "night_terrors", 500, p ->
                Fx.soundNear(p, SoundEvents.f_12227_, 1f, 1.0f, 3));
        // A oneIn of 1 makes TickEffect run this lambda on every tick, so any spacing between
        // sounds has to come from the check inside it.
        TickEffect.add(r, "pounding_heart", 1, p -> {
            if (Fx.every(p, 60)) Fx.sound(p, SoundEvents.f_215762_, 0.7f, 1.0f);
        });
        // Like pounding_heart, this runs on every tick and leaves the pacing to the condition.
        TickEffect.add(r, "glowworm", 1, p -> {
            if (Fx.every(p, 20)) Fx.effect(p, "glowing", 60, 0);
        });
        TickEffect.add(r, "coal_cough", 500, p -> {
            Fx.sound(p, SoundEvents.f_12323_, 0.5f, 1.5f);
            Fx.particles(p, ParticleTypes.f_123755_, 8, 0.3, 0.02);
        });
        // All the lines are passed in one call, so the choice among them is made inside that call.
        TickEffect.add(r, "phantom_symptoms", 1200, p ->
                Fx.say(p, "You feel a strange tingle...", "Your stomach gurgles",
                        "Was that a cough?", "Your fingers feel numb... or not",
                        "You're sure you're getting worse"));
        TickEffect.add(r, "creeping_dread", 1500, p -> {
            Fx.say(p, "You feel like someone is watching you...",
                    "Did something move?", "You're not alone");
            Fx.soundNear(p, SoundEvents.f_11851_, 0.4f, 0.6f, 6);
        });
        TickEffect.add(r, "static_shock", 3000, p -> {
            Fx.visualLightning(p);
        });
        TickEffect.add(r, "phantom_footsteps", 200, p ->
                Fx.soundNear(p, SoundEvents.f_12450_, 0.8f, 1.0f, 3));
        TickEffect.add(r, "poltergeist", 800, p ->
                Fx.soundNearAny(p, 0.8f, 1.0f, 4,
                        SoundEvents.f_12627_, SoundEvents.f_12626_,
                        SoundEvents.f_11749_, SoundEvents.f_11747_));
        TickEffect.add(r, "moon_madness", 900, p -> {
            // The sound depends on a check of the player's level, so nothing plays when that check
            // fails, even if the one-in-900 draw hits.
            if (p.m_9236_().m_46462_())
                Fx.soundNear(p, SoundEvents.f_12619_, 0.6f, 1.0f, 8);
        });
        TickEffect.add(r, "false_hope", 1500, p ->
                Fx.soundNearAny(p, 0.6f, 1.0f, 0,
                        SoundEvents.f_12275_, SoundEvents.f_11871_));
        TickEffect.add(r, "ear_bells", 1000, p ->
                Fx.soundNear(p, SoundEvents.f_11699_, 0.6f, 1.0f, 8));
        TickEffect.add(r, "nether_calling", 1500, p ->
                Fx.soundNear(p, SoundEvents.f_11919_, 0.5f, 1.0f, 8));
        TickEffect.add(r, "villager_voice", 700, p ->
                Fx.sound(p, SoundEvents.f_12503_, 1f, 1.0f));
        // At 2400 this is the second rarest draw here, after static_shock's 3000.
        TickEffect.add(r, "pocket_lint", 2400, p -> {
            Fx.addLint(p);
        });
    }
}
