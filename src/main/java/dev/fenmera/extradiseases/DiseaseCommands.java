/*
 * Adds /vaccinate and its remove_immunity subcommand, open only to a player with permission level
 * 2 whose profile name matches one configured name. Vaccinating sets a flag in the player's
 * persisted data, grants immunity to every active and latent disease except those carrying the
 * short_temper effect, and removes those diseases. Removing immunity clears that flag and every
 * immunity. An end-of-tick handler re-runs immunize every 100 ticks for flagged players, so
 * diseases caught later are cleared too.
 */
package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.common.cca.DiseaseStorageComponent;
import com.eightsidedsquare.fenmera.common.cca.DiseasesComponent;
import com.eightsidedsquare.fenmera.common.cca.ImmunitiesComponent;
import com.eightsidedsquare.fenmera.common.disease.Disease;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;
import com.eightsidedsquare.fenmera.core.ModRegistries;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;

/**
 * Commands that grant or remove permanent immunity to Fenmera diseases, usable by one named operator only.
 */
public final class DiseaseCommands {
    /**
     * Compared case-insensitively with the game profile name in isAllowed, so any other player
     * fails sourceAllowed.
     */
    private static final String ALLOWED_NAME = "example_admin";
    /** Persistent flag marking a vaccinated player. */
    private static final String FLAG = "fenmera_extra_diseases_vaccinated";
    /** Diseases carrying this effect are left alone by vaccination. */
    private static final ResourceLocation SHORT_TEMPER =
        new ResourceLocation("fenmera", "short_temper");

    private DiseaseCommands() {}

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // With no argument, each command acts on the executing player. The requires checks hide
        // both nodes from disallowed sources, and the remove_immunity node repeats the check on
        // its own.
        dispatcher.register(Commands.m_82127_("vaccinate")
            .requires(DiseaseCommands::sourceAllowed)
            .executes(ctx -> vaccinate(ctx.getSource(), List.of(ctx.getSource().m_81375_())))
            .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                .executes(ctx -> vaccinate(ctx.getSource(), EntityArgument.m_91477_(ctx, "targets"))))
            .then(Commands.m_82127_("remove_immunity")
                .requires(DiseaseCommands::sourceAllowed)
                .executes(ctx -> removeImmunity(ctx.getSource(), List.of(ctx.getSource().m_81375_())))
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                    .executes(ctx -> removeImmunity(ctx.getSource(), EntityArgument.m_91477_(ctx, "targets"))))));
    }

    private static boolean sourceAllowed(CommandSourceStack source) {
        // Console and command-block sources fail here because the executing entity must be a
        // ServerPlayer.
        return source.m_6761_(2) && source.m_81373_() instanceof ServerPlayer player && isAllowed(player);
    }

    private static int vaccinate(CommandSourceStack source, Collection<ServerPlayer> targets) {
        // Checked again at execution time; a rejected source gets a vanilla-looking
        // unknown-command error and a result of 0.
        if (!sourceAllowed(source)) {
            source.m_81352_(Component.m_237113_("Unknown or incomplete command, see below for error"));
            return 0;
        }

        int changed = 0;
        for (ServerPlayer target : targets) {
            // The flag is set even when immunize changes nothing, so onPlayerTick still clears
            // diseases the player catches later.
            getFlags(target).m_128379_(FLAG, true);
            changed += immunize(target);
        }

        // Copied into effectively final locals because the feedback message is built inside a
        // lambda.
        int total = changed;
        int count = targets.size();
        source.m_288197_(
            () -> Component.m_237113_(total > 0
                ? "Vaccination complete (" + count + (count == 1 ? " player)." : " players).")
                : "Nothing to vaccinate against."),
            false
        );
        // Returns the number of targets, not the number of changes: three players with nothing to
        // clear still return 3.
        return targets.size();
    }

    private static int removeImmunity(CommandSourceStack source, Collection<ServerPlayer> targets) {
        if (!sourceAllowed(source)) {
            source.m_81352_(Component.m_237113_("Unknown or incomplete command, see below for error"));
            return 0;
        }

        int removed = 0;
        for (ServerPlayer target : targets) {
            // Clearing the flag first stops onPlayerTick from granting the immunities again.
            getFlags(target).m_128473_(FLAG);
            removed += removeImmunity(target);
        }

        int total = removed;
        source.m_288197_(
            () -> Component.m_237113_(total > 0 ? "Immunity removed." : "No immunity to remove."),
            false
        );
        return targets.size();
    }

    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase and only for server players, so client-side ticks do nothing.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        // The cheap modulo check runs before the tag is read, so the flag is read only on every
        // 100th tick.
        if (player.f_19797_ % 100 == 0 && getFlags(player).m_128471_(FLAG)) {
            immunize(player);
        }
    }

    private static boolean isAllowed(ServerPlayer player) {
        return ALLOWED_NAME.equalsIgnoreCase(player.m_36316_().getName());
    }

    private static CompoundTag getFlags(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        // Creates the PlayerPersisted compound on first use, so later reads and writes go to the
        // same stored tag, which Forge carries across respawn.
        if (!data.m_128441_("PlayerPersisted")) {
            data.m_128365_("PlayerPersisted", new CompoundTag());
        }
        return data.m_128469_("PlayerPersisted");
    }

    private static int removeImmunity(ServerPlayer player) {
        ImmunitiesComponent immunities = ImmunitiesComponent.get(player);
        // The size is counted before clearing, so the result equals the number of immunities
        // removed, and 0 gives the "No immunity to remove." message.
        int count = immunities.getImmunities().size();
        immunities.clearImmunities();
        return count;
    }

    private static int immunize(ServerPlayer player) {
        MinecraftServer server = player.m_20194_();
        // With no server, nothing is changed and 0 is returned.
        if (server == null) return 0;

        DiseaseStorageComponent storage = DiseaseStorageComponent.get(server);
        DiseasesComponent diseases = DiseasesComponent.get(player);
        ImmunitiesComponent immunities = ImmunitiesComponent.get(player);
        // If this lookup returns null, the filter below skips no disease.
        DiseaseEffect shortTemper = ModRegistries
            .diseaseEffects().getValue(SHORT_TEMPER);

        // Collect active and latent diseases, skipping any that carry Short Temper.
        Set<UUID> targets = new LinkedHashSet<>(diseases.getActive().keySet());
        // The set merges duplicates, so a disease that is both active and latent is handled once.
        targets.addAll(diseases.getLatent());
        targets.removeIf(diseaseId -> {
            Disease disease = storage.get(diseaseId);
            // Ids missing from storage stay in the set and are still immunized.
            return shortTemper != null && disease != null && disease.getEffects().contains(shortTemper);
        });

        int changed = 0;
        boolean cleared = false;
        for (UUID id : targets) {
            // Each step counts separately: a new immunity to a disease that is both active and
            // latent adds 3, while an existing immunity to a latent-only disease adds 1.
            if (immunities.addImmunity(id)) changed++;
            if (diseases.getActive().containsKey(id)) {
                diseases.getActive().removeInt(id);
                cleared = true;
                changed++;
            }
            if (diseases.getLatent().remove(id)) {
                cleared = true;
                changed++;
            }
        }

        // Recalculate and sync only when a disease was actually cleared.
        if (cleared) {
            diseases.calculateEffects();
            diseases.sync();
        }
        return changed;
    }
}
