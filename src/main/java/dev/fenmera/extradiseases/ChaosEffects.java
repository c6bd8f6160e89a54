package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.api.DiseaseEffectRegister;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;

public final class ChaosEffects {
    private ChaosEffects() {}

    public static void register(DiseaseEffectRegister r) {
        // Swap main-hand and off-hand.
        TickEffect.add(r, "wrong_hand", 900, p -> Fx.swapHands(p));

        // Inner ear on tilt — shove sideways.
        TickEffect.add(r, "drunk_stumble", 150, p -> Fx.nudgeSideways(p, 0.25));

        // Jumping beans in the boots — little hops while on the ground.
        TickEffect.add(r, "jumping_beans", 300, p -> {
            if (p.m_20096_()) Fx.nudge(p, 0.0, 0.5, 0.0);
        });

        // Pockets reshuffled — hotbar contents swap around.
        TickEffect.add(r, "scrambled_pockets", 900, p -> Fx.swapHotbar(p));

        // Holes in the pockets — drop a random stack on the ground.
        TickEffect.add(r, "leaky_pockets", 3000, p -> Fx.dropRandomStack(p));

        // Drop a random worn armour piece.
        TickEffect.add(r, "armor_shedding", 6000, p -> Fx.dropRandomArmor(p));

        // Stacked slowness + blindness.
        TickEffect.add(r, "drowsy_fever", 2400, p -> {
            Fx.effect(p, "slowness", 100, 3);
            Fx.effect(p, "blindness", 40, 0);
        });

        // Merry-go-round guts — short nausea.
        TickEffect.add(r, "spin_cycle", 1200, p -> Fx.effect(p, "nausea", 200, 0));

        // Freezing toes — stiff slow walk.
        TickEffect.add(r, "cold_feet", 1500, p -> Fx.effect(p, "slowness", 100, 1));

        // Blink with a range of six blocks.
        TickEffect.add(r, "ender_itch", 4000, p -> Fx.blink(p, 6.0));

        // Roulette wheel spins in the head — one random short debuff.
        TickEffect.add(r, "roulette_fever", 1500, p -> Fx.randomEffect(p, 200, 0,
            "slowness", "mining_fatigue", "weakness", "nausea", "hunger", "blindness", "levitation", "darkness", "unluck", "glowing"));

        // Coin flip — heads: small damage, tails: hungry.
        TickEffect.add(r, "coin_flip_fever", 1200, p -> {
            if (p.m_217043_().m_188499_()) {
                Fx.hurt(p, p.m_269291_().m_269264_(), 2.0f);
            } else {
                Fx.loseFood(p, 4);
            }
        });

        // Alternates between slowness and weakness every 600 ticks.
        TickEffect.add(r, "mood_swings", 1, p -> {
            if (Fx.every(p, 20)) {
                Fx.effect(p, (p.f_19797_ / 600) % 2 == 0 ? "slowness" : "weakness", 40, 0);
            }
        });

        // Bugs under the skin — occasional silverfish pops out nearby.
        TickEffect.add(r, "bug_infestation", 6000, p -> Fx.spawnSilverfish(p));

        // Scent of roast — nearby mobs are drawn to you.
        TickEffect.add(r, "meat_scent", 1, p -> {
            if (Fx.every(p, 100)) Fx.attractMobs(p, 16.0);
        });

        // The arm swings when you don't mean it to.
        TickEffect.add(r, "phantom_swing", 300, p -> p.m_21011_(InteractionHand.MAIN_HAND, true));

        // Brief darkness.
        TickEffect.add(r, "night_blindness", 3000, p -> Fx.effect(p, "darkness", 260, 0));

        // Rough stomach — quick hunger drain.
        TickEffect.add(r, "queasy_stomach", 1800, p -> Fx.effect(p, "hunger", 200, 1));

        // Rubbery wrists — brief weakness.
        TickEffect.add(r, "wobbly_arms", 1800, p -> Fx.effect(p, "weakness", 200, 0));

        // Brief blindness.
        TickEffect.add(r, "tunnel_vision", 1500, p -> Fx.effect(p, "blindness", 30, 0));

        // Short levitation.
        TickEffect.add(r, "floaty_spells", 3000, p -> Fx.effect(p, "levitation", 40, 0));

        // Internal heat wave — brief fire time with a few flame particles.
        TickEffect.add(r, "hot_flashes", 3000, p -> {
            p.m_7311_(40);
            Fx.particles(p, ParticleTypes.f_123744_, 8, 0.3, 0.02);
        });

        // Extra freeze ticks with snowflakes.
        TickEffect.add(r, "chill_flashes", 1500, p -> {
            p.m_146917_(p.m_146888_() + 60);
            Fx.particles(p, ParticleTypes.f_175821_, 10, 0.4, 0.02);
        });

        // Knots in the calves — heavy slowness that cramps the stride.
        TickEffect.add(r, "leg_cramps", 1200, p -> Fx.effect(p, "slowness", 40, 2));

        // Bigger sideways shove.
        TickEffect.add(r, "sudden_shove", 1500, p -> Fx.nudgeSideways(p, 0.7));

        // Witch's curse — short random malus.
        TickEffect.add(r, "hexed", 1800, p -> Fx.randomEffect(p, 300, 1,
            "slowness", "mining_fatigue", "weakness", "hunger", "nausea", "blindness", "darkness", "unluck"));

        // Stomach rumbling — small hunger hit plus a message.
        TickEffect.add(r, "gurgling_gut", 600, p -> {
            Fx.loseFood(p, 2);
            Fx.say(p, "Your stomach growls...");
        });

        // Heavy pockets, checked once a second.
        TickEffect.add(r, "heavy_pockets", 1, p -> {
            if (Fx.every(p, 20)) {
                Fx.heavyPockets(p);
            }
        });

        // A brief shake of the head.
        TickEffect.add(r, "itchy_scalp", 80, p -> Fx.jiggleHead(p, 12.0f, 6.0f));

        // Barnacles on the soles — very strong slowness.
        TickEffect.add(r, "rooted_feet", 2000, p -> Fx.effect(p, "slowness", 40, 6));

        // Slam any open container shut.
        TickEffect.add(r, "goldfish_memory", 1500, p -> {
            if (p.f_36096_ != p.f_36095_) p.m_6915_();
        });

        // A quiet squeak every 25 ticks.
        TickEffect.add(r, "squeaky_joints", 1, p -> {
            if (Fx.every(p, 25)) Fx.sound(p, SoundEvents.f_11668_, 0.2f, 2.0f);
        });

        // Scroll to the next hotbar slot.
        TickEffect.add(r, "slot_spinner", 300, p -> Fx.nextSlot(p));

        // Shove forward.
        TickEffect.add(r, "sleepwalker", 200, p -> Fx.shoveForward(p, 0.45));

        // Sand in the eyes — brief blindness.
        TickEffect.add(r, "itchy_eyes", 600, p -> Fx.effect(p, "blindness", 10, 0));

        // Long, heavy mining fatigue.
        TickEffect.add(r, "tired_hands", 2400, p -> Fx.effect(p, "mining_fatigue", 300, 1));

        // Swap inventory slots around.
        TickEffect.add(r, "full_scramble", 1200, p -> Fx.swapAnySlots(p));

        // Butter-fingers while sprinting — occasionally drop the held stack.
        TickEffect.add(r, "sweaty_palms", 1, p -> {
            if (p.m_20142_() && Fx.every(p, 60)
                && p.m_217043_().m_188503_(6) == 0 && !p.m_21205_().m_41619_()) {
                Fx.dropHeld(p);
            }
        });

        // Small damage, a push back and a hurt sound.
        TickEffect.add(r, "stubbed_toe", 900, p -> {
            Fx.hurt(p, p.m_269291_().m_269264_(), 1.0f);
            Fx.shoveBack(p, 0.4);
            Fx.sound(p, SoundEvents.f_12323_, 0.8f, 1.3f);
        });

        // While burning, the fire keeps getting extended.
        TickEffect.add(r, "flammable_skin", 1, p -> {
            if (p.m_6060_() && Fx.every(p, 2)) p.m_7311_(p.m_20094_() + 1);
        });

        // High-stepping — a short slow whenever you're sneaking.
        TickEffect.add(r, "tiptoe_trouble", 1, p -> {
            if (p.m_6047_() && Fx.every(p, 10)) Fx.effect(p, "slowness", 15, 1);
        });

        // Bent ankles — slow and pushed toward where you're looking.
        TickEffect.add(r, "clumsy_ankles", 1200, p -> {
            Fx.shoveForward(p, 0.35);
            Fx.effect(p, "slowness", 20, 2);
        });
    }
}
