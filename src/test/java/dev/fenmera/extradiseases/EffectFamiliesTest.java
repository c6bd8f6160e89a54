/*
 * Infects one freshly joined player per test with a single extra disease, drives the shared server
 * with console lines through TestServer.run, and checks the captured output or the player's own
 * fields. Each test needs join to create the named player before its infect, set and tick lines
 * refer to it. Output checks match on the start of printed lines.
 */
package dev.fenmera.extradiseases;

import static dev.fenmera.extradiseases.TestServer.assertPrinted;
import static dev.fenmera.extradiseases.TestServer.join;
import static dev.fenmera.extradiseases.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** One effect of each family acting on an infected player. */
class EffectFamiliesTest {
    @Test
    void nuisanceHiccupsSoundAndHop() throws Exception {
        ServerPlayer player = join("hiccuper");
        run("infect hiccuper fenmera_extra_diseases:hiccups");
        String out = run("tick 2000");
        // Each hop is taken to send one ClientboundSetEntityMotion packet to the player, so
        // counting those lines over 2000 ticks gives the number of hiccups.
        long hiccups = out.lines().filter(line -> line.startsWith("[packet to hiccuper] ClientboundSetEntityMotion")).count();
        assertTrue(hiccups > 0);
        assertPrinted(out, "[sound] f_215697_ (PLAYERS) at (0.50, 64.00, 0.50) volume 1.0 pitch 1.6");
        // Vertical motion is expected to be 0.35 per counted hop, e.g. 3 packets give 1.05, so no
        // hop may go unprinted.
        assertEquals(0.35 * hiccups, player.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void sensoryPoundingHeartBeatsEvery60Ticks() throws Exception {
        ServerPlayer player = join("heartbeat");
        run("infect heartbeat fenmera_extra_diseases:pounding_heart");
        // The first line ticks up to the next multiple of 60 of f_19797_ (at 130 it ticks 50,
        // reaching 180), and the second adds 60 more, so exactly two beat sounds are expected in
        // the combined output.
        String out = run("tick " + (60 - player.f_19797_ % 60), "tick 60");
        assertEquals(2, out.lines().filter(line -> line.startsWith("[sound] f_215762_")).count());
    }

    @Test
    void chaosTiptoeTroubleSlowsOnlyWhileSneaking() throws Exception {
        ServerPlayer player = join("tiptoe");
        run("infect tiptoe fenmera_extra_diseases:tiptoe_trouble", "tick 10");
        // Ten ticks without sneaking must leave no entry for the effect registered as slowness.
        assertFalse(player.effects.containsKey(BuiltInRegistries.f_256974_.m_7745_(new ResourceLocation("slowness"))));
        assertPrinted(run("set tiptoe sneaking true", "tick 10"), "[effect] tiptoe gets slowness 1 for 15 ticks");
    }

    @Test
    void harmfulFrostbiteFreezesEveryTick() throws Exception {
        ServerPlayer player = join("frostbitten");
        run("infect frostbitten fenmera_extra_diseases:frostbite", "tick 50");
        assertEquals(200, player.m_146888_());
    }
}
