/*
 * Checks the rules the mod's jobs build on, one at a time: transmissibility per severity and per
 * disease, strength and cure size per severity (clamped at both ends and reached through
 * reflection on a non-public method), how often a TickEffect fires, and each Fx helper on a
 * freshly joined player. Most tests set an inventory, hand or rotation straight on the player
 * object, call one helper and read the fields or printed packets back, so they rely on the helpers
 * acting at once rather than over ticks.
 */
package dev.fenmera.extradiseases;

import static dev.fenmera.extradiseases.TestServer.assertPrinted;
import static dev.fenmera.extradiseases.TestServer.join;
import static dev.fenmera.extradiseases.TestServer.storage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eightsidedsquare.fenmera.common.disease.Disease;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on. */
class RulesTest {

    @Test
    void transmissibilityFallsWithSeverityAndTheLeastTransmissibleEffectDecides() {
        // Severities 0 to 5 map to 0.05, 0.80, 0.60, 0.35, 0.15 and 0.05, so severity 0 gets the
        // same value as 5.
        assertEquals(List.of(0.05, 0.80, 0.60, 0.35, 0.15, 0.05),
                List.of(0, 1, 2, 3, 4, 5).stream().map(EffectProfiles::transmissibilityFor).toList());
        // A disease takes the lowest transmissibility among its known effects: hiccups 0.80 and
        // frail 0.35 give 0.35; unknown ids are skipped, and a disease of only unknown ids gets
        // 1.0.
        assertEquals(0.35, EffectProfiles.diseaseTransmissibility(List.of("hiccups", "frail", "no_such_effect")));
        assertEquals(1.0, EffectProfiles.diseaseTransmissibility(List.of("no_such_effect")));
        assertEquals(3, EffectProfiles.get("frail").orElseThrow().severity());
        assertTrue(EffectProfiles.get("no_such_effect").isEmpty());
        // all() must refuse changes, so callers can't alter the profile table.
        assertThrows(UnsupportedOperationException.class, () -> EffectProfiles.all().clear());
    }

    @Test
    void strengthStepsAndCureSizeFollowTheClampedSeverity() throws Exception {
        // severity 1, 3, 4 and 5
        String[] ids = {"hiccups", "frail", "hollow_heart", "withering_rot"};
        // Strength is 0.85 at severities 1 and 3, then 0.75 at 4 and 0.6 at 5, while cure size is
        // 2, 3, 4 and 5 for severities 1, 3, 4 and 5.
        float[] strengths = {0.85f, 0.85f, 0.75f, 0.6f};
        int[] cureSizes = {2, 3, 4, 5};
        for (int i = 0; i < ids.length; i++) {
            Disease disease = storage().get(ExtraDiseases.uuidFor(ids[i]));
            assertEquals(strengths[i], disease.getStats().strength(), ids[i]);
            assertEquals(cureSizes[i], disease.getTreatment(ExtraDiseases.uuidFor(ids[i])).attributes().size(), ids[i]);
        }
        // cureFor is invoked as a static method taking a profile and a long seed, hence the null
        // receiver.
        Method cureFor = ExtraDiseases.class.getDeclaredMethod("cureFor", EffectProfiles.Profile.class, long.class);
        cureFor.setAccessible(true);
        // Out-of-range severities are clamped: 0 gives the 2 cure attributes of severity 1, and 9
        // gives the 5 of severity 5.
        for (int severity : new int[] {0, 9}) {
            EffectProfiles.Profile profile = new EffectProfiles.Profile("x", "X", severity, 0.05, "harmful");
            Disease.Treatment cure = (Disease.Treatment) cureFor.invoke(null, profile, 1L);
            assertEquals(severity == 0 ? 2 : 5, cure.attributes().size());
        }
    }

    @Test
    void tickEffectRunsEveryTickAtOneOrLessElseOneInN() throws Exception {
        ServerPlayer player = join("ticker");
        AtomicInteger runs = new AtomicInteger();
        // oneIn of 1, 0 and -3 must each run the action on all 10 ticks, 30 runs in all.
        for (int oneIn : new int[] {1, 0, -3}) {
            TickEffect effect = new TickEffect("x", oneIn, p -> runs.incrementAndGet());
            for (int i = 0; i < 10; i++) effect.tick(player);
        }
        assertEquals(30, runs.get());
        runs.set(0);
        TickEffect rare = new TickEffect("x", 4, p -> runs.incrementAndGet());
        for (int i = 0; i < 400; i++) rare.tick(player);
        // With oneIn 4, 400 ticks average 100 runs with a spread of about 8.7 (square root of 400
        // × 0.25 × 0.75), so the 60 to 140 window is about 4.6 spreads wide on each side.
        assertTrue(runs.get() > 60 && runs.get() < 140, "ran " + runs.get() + " of 400");
    }

    @Test
    void everyFollowsTheTickCount() throws Exception {
        ServerPlayer player = join("every");
        // At 40, every holds for 20 and not for 30, since 40 is a multiple of 20 but not of 30.
        player.f_19797_ = 40;
        assertTrue(Fx.every(player, 20));
        assertFalse(Fx.every(player, 30));
    }

    @Test
    void heavyPocketsSlowsByFilledStacksInTwelves() throws Exception {
        ServerPlayer player = join("pockets");
        Inventory inventory = player.m_150109_();
        // The amplifier is filled stacks / 12 - 1 in whole numbers: 11 gives -1 (used here for no
        // slowness), 12 gives 0, 24 gives 1 and 36 gives 2.
        int[] filled = {11, 12, 24, 36};
        int[] amplifiers = {-1, 0, 1, 2};
        for (int i = 0; i < filled.length; i++) {
            // Clearing effects and rewriting all 36 slots each round makes every case start from
            // its exact stack count with no slowness left over.
            player.effects.clear();
            for (int slot = 0; slot < 36; slot++) {
                inventory.m_6836_(slot, slot < filled[i] ? new ItemStack(Items.f_42398_) : ItemStack.f_41583_);
            }
            Fx.heavyPockets(player);
            MobEffectInstance slowness = player.effects.get(BuiltInRegistries.f_256974_.m_7745_(new ResourceLocation("slowness")));
            assertEquals(amplifiers[i], slowness == null ? -1 : slowness.amplifier(), filled[i] + " stacks");
        }
    }

    @Test
    void loseFoodStopsAtZero() throws Exception {
        ServerPlayer player = join("hungry");
        Fx.loseFood(player, 4);
        // Losing 4 is expected to leave 16, so the new player starts at 20; losing 25 more must
        // stop at 0 rather than go negative.
        assertEquals(16, player.m_36324_().m_38702_());
        Fx.loseFood(player, 25);
        assertEquals(0, player.m_36324_().m_38702_());
    }

    @Test
    void damageHeldToolStopsOneBelowBreaking() throws Exception {
        ServerPlayer player = join("rusty");
        ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
        // An iron pickaxe breaks at 250 damage; starting at 248, taking 3 would reach 251, and the
        // helper is expected to stop at 249.
        pickaxe.m_41721_(248);
        player.m_21008_(InteractionHand.MAIN_HAND, pickaxe);
        Fx.damageHeldTool(player, 3);
        assertEquals(249, pickaxe.m_41773_());
    }

    @Test
    void nextSlotWrapsFromEightToZeroAndTellsTheClient() throws Exception {
        ServerPlayer player = join("scroller");
        // From slot 8 the next slot wraps to 0, and the change must also be sent to the client as
        // a packet.
        player.m_150109_().f_35977_ = 8;
        String out = TestServer.printed(() -> Fx.nextSlot(player));
        assertEquals(0, player.m_150109_().f_35977_);
        assertPrinted(out, "[packet to scroller] ClientboundSetCarriedItemPacket[slot=0]");
    }

    @Test
    void shoveForwardPushesAlongTheViewAndNotWhenLookingStraightDown() throws Exception {
        ServerPlayer player = join("shoved");
        // Looking straight down (xRot 90) gives no horizontal direction, so the motion must stay
        // the very same object; at xRot 0 the push goes 0.45 along z with a 0.05 lift.
        player.xRot = 90;
        Vec3 still = player.m_20184_();
        Fx.shoveForward(player, 0.45);
        assertSame(still, player.m_20184_());
        player.xRot = 0;
        Fx.shoveForward(player, 0.45);
        assertEquals(0.45, player.m_20184_().f_82481_, 1e-9);
        assertEquals(0.05, player.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void swapHandsSwapsBothStacks() throws Exception {
        ServerPlayer player = join("swapper");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_PICKAXE));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.BREAD, 3));
        Fx.swapHands(player);
        assertTrue(player.m_21205_().m_150930_(Items.BREAD));
        assertEquals(3, player.m_21205_().m_41613_());
        assertTrue(player.m_21206_().m_150930_(Items.IRON_PICKAXE));
    }

    @Test
    void spoilFoodRotsEdibleFoodKeepingTheCount() throws Exception {
        ServerPlayer player = join("spoiler");
        // Slot 0 already holds the f_42583_ stack that bread turns into, so the second call must
        // leave that stack as the same object instead of replacing it.
        ItemStack rotten = new ItemStack(Items.f_42583_, 2);
        player.m_150109_().m_6836_(0, rotten);
        player.m_150109_().m_6836_(3, new ItemStack(Items.BREAD, 5));
        Fx.spoilFood(player);
        assertTrue(player.m_150109_().m_8020_(3).m_150930_(Items.f_42583_));
        // The spoiled stack keeps the bread's count of 5.
        assertEquals(5, player.m_150109_().m_8020_(3).m_41613_());
        Fx.spoilFood(player);
        assertSame(rotten, player.m_150109_().m_8020_(0));
    }
}
