/*
 * Exercises the mod's jobs against the shared server: an effect registered per profile at load,
 * one stored disease per profile at start, diseases rebuilt on login when the world seed changes
 * their cure, the /vaccinate command and its remove_immunity form, periodic re-immunization,
 * marker and attribute effects, and the Fx helpers that move items and mobs. All tests share one
 * server, so players get distinct names and storage counts include whatever loaded before. admin()
 * joins and ops example_admin once, and the vaccinate test takes away its operator entry and
 * restores it.
 */
package dev.fenmera.extradiseases;

import static dev.fenmera.extradiseases.TestServer.admin;
import static dev.fenmera.extradiseases.TestServer.assertPrinted;
import static dev.fenmera.extradiseases.TestServer.hasActive;
import static dev.fenmera.extradiseases.TestServer.join;
import static dev.fenmera.extradiseases.TestServer.run;
import static dev.fenmera.extradiseases.TestServer.storage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eightsidedsquare.fenmera.common.cca.DiseasesComponent;
import com.eightsidedsquare.fenmera.common.cca.ImmunitiesComponent;
import com.eightsidedsquare.fenmera.common.disease.Disease;
import com.eightsidedsquare.fenmera.core.ModRegistries;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeMod;
import org.junit.jupiter.api.Test;

class JobsTest {
    /** Starts the server before the tests that only read what it loaded. */
    private static final Object SERVER = TestServer.SERVER;

    /**
     * Looks up fenmera_extra_diseases_vaccinated under PlayerPersisted in the player's persistent
     * data; the tests expect it true after /vaccinate and false after remove_immunity.
     */
    private static boolean vaccinated(ServerPlayer player) {
        return player.getPersistentData().m_128469_("PlayerPersisted").m_128471_("fenmera_extra_diseases_vaccinated");
    }

    @Test
    void modLoadRegistersAnEffectForEveryProfile() {
        // 110 profiles are expected, and each id must resolve in Fenmera's disease-effect registry
        // under the mod's namespace; the id is the assertion message, so a failure names the
        // missing effect.
        assertEquals(110, EffectProfiles.all().size());
        for (String id : EffectProfiles.all().keySet()) {
            assertNotNull(ModRegistries.diseaseEffects().getValue(new ResourceLocation(ExtraDiseasesMod.ID, id)), id);
        }
    }

    @Test
    void serverStartTopsUpAndStoresOneDiseasePerProfile() {
        Map<UUID, Disease> all = storage().getAll();
        // Storage is expected to hold 8 diseases besides the 110 from profiles, and each profile
        // disease sits under ExtraDiseases.uuidFor of its profile id.
        assertEquals(8 + 110, all.size());
        Disease hiccups = all.get(ExtraDiseases.uuidFor("hiccups"));
        assertEquals("Hiccups", hiccups.getName());
        assertEquals(List.of(ExtraDiseaseEffects.HICCUPS.get()), hiccups.getEffects());
        // 0.80 matches transmissibilityFor(1) in RulesTest, since hiccups has severity 1 there.
        assertEquals(0.80f, hiccups.getStats().transmissibility());
    }

    @Test
    void loginLeavesUnchangedDiseasesAndRebuildsThoseWhoseCureChanged() throws Exception {
        UUID twitchy = ExtraDiseases.uuidFor("twitchy");
        Disease stored = storage().get(twitchy);
        // Replaces twitchy with a copy that has a new name, a fixed appearance and the cure it
        // currently resolves to, so later steps can tell a rebuilt disease from an untouched one.
        Disease renamed = new Disease(stored.getEffects(), stored.getStats(), stored.getTransmission(), "Renamed",
                Optional.of(new Disease.Appearance(1, 2)), Optional.of(stored.getTreatment(twitchy)), false);
        storage().register(twitchy, renamed);
        // Binds an entity type to twitchy so the test can check that a rebuild keeps the binding.
        run("bind silverfish fenmera_extra_diseases:twitchy");
        // Map.copyOf takes a snapshot, so the check after login compares against the entries as
        // they were before it.
        Map<UUID, Disease> before = Map.copyOf(storage().getAll());
        run("join login_same_seed");
        // Disease has no equals of its own, so this asserts that a login under an unchanged seed
        // keeps the very same Disease objects.
        assertEquals(before, storage().getAll());

        long seed = TestServer.SERVER.server.overworld.seed;
        // With the seed one higher, login is expected to rebuild twitchy with a different cure
        // while keeping its custom name, appearance and entity-type binding.
        run("seed " + (seed + 1), "join login_other_seed");
        Disease rebuilt = storage().get(twitchy);
        assertNotEquals(renamed.getTreatment(twitchy), rebuilt.getTreatment(twitchy));
        assertEquals("Renamed", rebuilt.getName());
        assertEquals(new Disease.Appearance(1, 2), rebuilt.getAppearance(twitchy));
        assertEquals(twitchy, storage().getTypeSpecific().get(EntityType.f_20523_));
        // Setting the seed back and logging in again must give the original cure, so the cure
        // follows from the seed rather than from chance.
        run("seed " + seed, "join login_seed_back");
        assertEquals(renamed.getTreatment(twitchy), storage().get(twitchy).getTreatment(twitchy));
    }

    @Test
    void vaccinateIsTheAdminsAndCuresAllButShortTemper() throws Exception {
        admin();
        ServerPlayer target = join("vax_target");
        // Gives the target an active extra disease, a latent one, and Fenmera's own short_temper,
        // which vaccination is expected to leave active.
        run("infect vax_target fenmera_extra_diseases:hiccups", "infect vax_target fenmera_extra_diseases:necrosis latent",
                "infect vax_target fenmera:short_temper");
        // Neither the target itself nor the server console is expected to find the command, and
        // the target gains no immunities from either attempt.
        assertPrinted(run("as vax_target /vaccinate vax_target", "/vaccinate vax_target"),
                "[chat to vax_target] (failure) Unknown or incomplete command",
                "[chat to Server] (failure) Unknown or incomplete command");
        assertTrue(ImmunitiesComponent.get(target).getImmunities().isEmpty());
        UUID admin = TestServer.SERVER.server.player("example_admin").m_36316_().id();
        // Without its operator entry the admin must lose the command too; the op line after this
        // is needed because admin() won't re-op a player who has already joined.
        TestServer.SERVER.server.operators.remove(admin);
        assertPrinted(run("as example_admin /vaccinate vax_target"),
                "[chat to example_admin] (failure) Unknown or incomplete command");
        assertTrue(ImmunitiesComponent.get(target).getImmunities().isEmpty());

        run("op example_admin");
        assertPrinted(run("as example_admin /vaccinate vax_target"),
                "[chat to example_admin] Vaccination complete (1 player).");
        // Immunities must cover the two extra diseases, active and latent alike; short_temper
        // stays the one active disease and the latent set is emptied.
        assertEquals(Set.of(ExtraDiseases.uuidFor("hiccups"), ExtraDiseases.uuidFor("necrosis")),
                ImmunitiesComponent.get(target).getImmunities());
        DiseasesComponent diseases = DiseasesComponent.get(target);
        assertEquals(1, diseases.getActive().size());
        assertTrue(diseases.getLatent().isEmpty());
        assertTrue(vaccinated(target));
        // A second run finds nothing left: the target is immune to both extra diseases and
        // short_temper is left alone.
        assertPrinted(run("as example_admin /vaccinate vax_target"), "Nothing to vaccinate against.");
    }

    @Test
    void removeImmunityClearsImmunitiesAndTheMark() throws Exception {
        admin();
        ServerPlayer target = join("unvax");
        run("infect unvax fenmera_extra_diseases:hiccups", "as example_admin /vaccinate unvax");
        assertPrinted(run("as example_admin /vaccinate remove_immunity unvax"), "[chat to example_admin] Immunity removed.");
        assertTrue(ImmunitiesComponent.get(target).getImmunities().isEmpty());
        assertFalse(vaccinated(target));
        // Removing again is expected to report that there is nothing to remove.
        assertPrinted(run("as example_admin /vaccinate remove_immunity unvax"), "No immunity to remove.");
    }

    @Test
    void vaccinatedPlayersAreImmunizedAgainEvery100Ticks() throws Exception {
        admin();
        ServerPlayer vaccinated = join("revax");
        ServerPlayer other = join("novax");
        // The last line ticks the vaccinated player's f_19797_ to one short of a multiple of 100
        // (at 250 it ticks 49, reaching 299), so ravenous is still active; the single tick after
        // it crosses the multiple and must clear it from the vaccinated player only.
        run("as example_admin /vaccinate revax", "infect revax fenmera_extra_diseases:ravenous",
                "infect novax fenmera_extra_diseases:ravenous", "tick " + (99 - vaccinated.f_19797_ % 100));
        assertTrue(hasActive(vaccinated, "ravenous"));
        run("tick 1");
        assertFalse(hasActive(vaccinated, "ravenous"));
        assertTrue(hasActive(other, "ravenous"));
    }

    @Test
    void markerEffectsWeakenJumpsWorsenFallsAndSlowMining() throws Exception {
        join("marker_free");
        join("marker");
        // Five marker effects are stacked on one player, so one comparison with an uninfected
        // player shows their combined effect on jumping, falling and mining.
        for (String id : List.of("stiff_knees", "fear_of_heights", "shatter_shins", "weak_grip", "rubber_hands")) {
            run("infect marker fenmera_extra_diseases:" + id);
        }
        // Expected: jump motion 0.420 falls to 0.252 (a factor of 0.6), fall distance 5.0 becomes
        // 7.0 with the damage multiplier doubled, and mining speed drops from 1.000 to 0.030.
        assertPrinted(run("jump marker_free", "fall marker_free 5", "mine marker_free 1",
                        "jump marker", "fall marker 5", "mine marker 1"),
                "marker_free jumps: vertical motion 0.420", "marker_free falls: distance 5.0, damage multiplier 1.0",
                "marker_free mines: speed 1.000", "marker jumps: vertical motion 0.252",
                "marker falls: distance 7.0, damage multiplier 2.0", "marker mines: speed 0.030");
    }

    @Test
    void attributeEffectsHoldWhileTheDiseaseIsActive() throws Exception {
        admin();
        ServerPlayer player = join("attributes");
        run("infect attributes fenmera_extra_diseases:glass_bones", "infect attributes fenmera_extra_diseases:stubby_arms",
                "infect attributes fenmera_extra_diseases:petrified_legs");
        // While infected, f_22276_ is expected at 10.0, block reach at 2.5 and f_22279_ at 0.01.
        assertEquals(10.0, player.getAttributeValue(Attributes.f_22276_), 1e-9);
        assertEquals(2.5, player.getAttributeValue(ForgeMod.BLOCK_REACH.get()), 1e-9);
        assertEquals(0.01, player.getAttributeValue(Attributes.f_22279_), 1e-9);
        // Vaccination cures all three diseases, so their modifiers must come off, bringing
        // f_22276_ back to 20.0 and reach back to 4.5; f_22279_ is not checked again.
        run("as example_admin /vaccinate attributes");
        assertEquals(20.0, player.getAttributeValue(Attributes.f_22276_), 1e-9);
        assertEquals(4.5, player.getAttributeValue(ForgeMod.BLOCK_REACH.get()), 1e-9);
    }

    @Test
    void helpersNoEffectUsesPullItemsAndRepelMobs() throws Exception {
        ServerPlayer player = join("helpers");
        // The level's entity list is kept live, so the entity each helper spawns is read as its
        // last element.
        List<?> entities = player.m_9236_().entities;
        Fx.dropItem(player, Items.BREAD);
        ItemEntity item = (ItemEntity) entities.get(entities.size() - 1);
        assertTrue(item.stack.m_150930_(Items.BREAD));
        // The bread sits 3 blocks along +x; pulling with strength 0.5 is expected to set x motion
        // to -0.5, toward the player.
        item.m_6027_(player.x + 3, player.y + 0.5, player.z);
        Fx.pullItems(player, 8, 0.5);
        assertEquals(-0.5, item.m_20184_().f_82479_, 1e-9);

        Fx.spawnSilverfish(player);
        Monster mob = (Monster) entities.get(entities.size() - 1);
        // The mob sits 2 blocks along -x, and repelling with 0.5 is expected to give x motion
        // -0.5, away from the player, plus 0.05 upward.
        mob.m_6027_(player.x - 2, player.y, player.z);
        Fx.repelMobs(player, 8, 0.5);
        assertEquals(-0.5, mob.m_20184_().f_82479_, 1e-9);
        assertEquals(0.05, mob.m_20184_().f_82480_, 1e-9);
    }
}
