// Stand-in for Minecraft's LivingEntity: health, mob effects and attribute modifiers.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class LivingEntity extends Entity {
    public float health = 20;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, Map<UUID, AttributeModifier>> modifiers = new LinkedHashMap<>();

    public LivingEntity(String kind, ServerLevel level) {
        super(kind, level);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // A new instance simply replaces any instance of the same effect; Minecraft merges it with
        // the one already present, keeping the higher amplifier or the longer duration.
        effects.put(effect.effect(), effect);
        System.out.printf("[effect] %s gets %s %d for %d ticks%n", this, effect.effect().name(), effect.amplifier(),
                effect.duration());
        return true;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) return false;
        // The full amount comes off health, with no armour, effects or invulnerability window
        // applied as in Minecraft, and reaching zero triggers no death.
        health = Math.max(0, health - amount);
        System.out.printf("[hurt] %s takes %.1f (%s)%n", this, amount, source.msgId());
        return true;
    }

    public boolean m_20984_(double x, double y, double z, boolean showParticles) {
        // The stand-in world has no blocks, so only the build height limits where one can land.
        if (y < -64 || y >= 320) return false;
        m_6027_(x, y, z);
        return true;
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        System.out.println("[swing] " + this + " " + hand);
    }

    /** The modifiers on one attribute, by id. */
    public Map<UUID, AttributeModifier> modifiers(Attribute attribute) {
        return modifiers.computeIfAbsent(attribute, a -> new LinkedHashMap<>());
    }

    public double getAttributeValue(Attribute attribute) {
        double value = attribute.defaultValue();
        for (AttributeModifier m : modifiers(attribute).values()) {
            if (m.operation() == AttributeModifier.Operation.ADDITION) value += m.amount();
        }
        for (AttributeModifier m : modifiers(attribute).values()) {
            if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + m.amount();
        }
        // The Attribute here has no range, so the result is never clamped; Minecraft's ranged
        // attributes clamp their computed value.
        return value;
    }
}
