/*
 * Registers three Forge listeners that give the marker diseases their effect. Each checks the
 * player with has(), then adjusts the event: on a jump the vertical velocity is scaled, on a fall
 * the distance and damage multiplier are raised, and on block breaking the speed is scaled down.
 * The RegistryObjects are read at event time, so events before registration simply find no effect.
 */
package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.api.FenmeraApi;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegistryObject;

/** Forge event handlers for the marker diseases. */
public final class MarkerEvents {
    private MarkerEvents() {
    }

    public static void register(IEventBus forgeBus) {
        forgeBus.addListener(MarkerEvents::onJump);
        forgeBus.addListener(MarkerEvents::onFall);
        forgeBus.addListener(MarkerEvents::onBreakSpeed);
    }

    private static boolean has(Player p, RegistryObject<DiseaseEffect> ro) {
        // Returns false when the RegistryObject is null (register has not run yet) or not present,
        // before FenmeraApi is asked.
        return ro != null && ro.isPresent() && FenmeraApi.hasEffect(p, ro.get());
    }

    private static void onJump(LivingEvent.LivingJumpEvent event) {
        // Non-player entities are ignored.
        if (!(event.getEntity() instanceof Player p)) return;
        if (has(p, MarkerEffects.STIFF_KNEES)) {
            Vec3 v = p.m_20184_();
            // Only the vertical component is scaled: 0.42 becomes 0.252.
            p.m_20334_(v.f_82479_, v.f_82480_ * 0.6, v.f_82481_);
        }
    }

    private static void onFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player p)) return;
        if (has(p, MarkerEffects.FEAR_OF_HEIGHTS)) {
            // Adding to the fall distance makes every fall hurt more.
            event.setDistance(event.getDistance() + 2.0f);
        }
        // The two checks are independent. With both effects, the fall is 2 blocks longer and the
        // multiplier is doubled.
        if (has(p, MarkerEffects.SHATTER_SHINS)) {
            event.setDamageMultiplier(event.getDamageMultiplier() * 2.0f);
        }
    }

    private static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player p = event.getEntity();
        // Starts from getNewSpeed, so changes made by earlier listeners are kept.
        float speed = event.getNewSpeed();
        if (has(p, ExtraDiseaseEffects.WEAK_GRIP)) speed *= 0.3f;
        // The multipliers stack: with both effects the speed becomes 0.3 × 0.1 = 0.03 of its
        // value.
        if (has(p, MarkerEffects.RUBBER_HANDS)) speed *= 0.1f;
        event.setNewSpeed(speed);
    }
}
