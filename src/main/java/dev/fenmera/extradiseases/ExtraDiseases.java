/*
 * Makes sure the server's disease storage holds one disease for each effect profile. Each disease
 * is keyed by a UUID taken from the effect id, and its cure is taken from the world seed and the
 * profile's severity. registerAll first tops storage up to a base count and then, for each
 * profile, does one of three things: skips it, creates a disease with build, or hands it to
 * replaceKeepingState when the stored cure attributes differ from the computed ones. Inputs repeat
 * for a given world, so repeated calls leave up-to-date diseases untouched.
 */
package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.common.cca.DiseaseStorageComponent;
import com.eightsidedsquare.fenmera.common.disease.Disease;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;
import com.eightsidedsquare.fenmera.core.ModRegistries;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;

/**
 * Registers one disease per effect profile. Diseases are keyed by a deterministic
 * UUID so re-running is an idempotent upsert; a disease whose stored cure attributes
 * no longer match the current cure is rebuilt, keeping its appearance, name and
 * type-specific bindings.
 */
public final class ExtraDiseases {

    private static final int FENMERA_INITIAL_DISEASES = 8;
    /** Cure identifying-attribute count per severity (index = severity). */
    private static final int[] CURE_ATTRIBUTES = {0, 2, 3, 3, 4, 5};

    private ExtraDiseases() {
    }

    public static void registerAll(MinecraftServer server) {
        DiseaseStorageComponent storage = DiseaseStorageComponent.get(server);

        // Top up to Fenmera's initial disease count
        RandomSource random = server.m_129783_().m_213780_();
        // The guard stops the loop after 16 attempts, even if createAndRegister does not grow the
        // storage.
        int guard = 0;
        while (storage.getAll().size() < FENMERA_INITIAL_DISEASES && guard++ < 16) {
            storage.createAndRegister(random, 1, 2);
        }

        long worldSeed = server.m_129783_().m_7328_();
        for (EffectProfiles.Profile profile : EffectProfiles.all().values()) {
            UUID uuid = uuidFor(profile.id());
            DiseaseEffect effect = ModRegistries.diseaseEffects()
                    .getValue(new ResourceLocation(ExtraDiseasesMod.ID, profile.id()));
            // A profile with no effect registered under the mod namespace is skipped and gets no
            // disease.
            if (effect == null) continue;

            Disease.Treatment cure = cureFor(profile, worldSeed);
            Disease existing = storage.get(uuid);
            if (existing != null) {
                // Only the cure attributes are compared. A stored disease whose stats or
                // transmission differ from what build would now produce is left as it is.
                if (existing.getTreatment(uuid).attributes().equals(cure.attributes())) {
                    continue; // up to date
                }
                // Cure changed: rebuild, keeping appearance, name and type bindings
                replaceKeepingState(storage, uuid, existing, cure, profile);
                continue;
            }
            storage.register(uuid, build(profile, effect, uuid, cure, Optional.empty(), null));
        }
    }

    private static Disease.Treatment cureFor(EffectProfiles.Profile profile, long worldSeed) {
        // Salted with the world seed so cure requirements differ per world
        UUID seedUuid = UUID.nameUUIDFromBytes((ExtraDiseasesMod.ID + ":cure:" + profile.id() + ":" + worldSeed)
                .getBytes(StandardCharsets.UTF_8));
        // The clamp keeps the array index within 0 to 5. Severity 0 uses 2 attributes and severity
        // 7 uses 5.
        int severity = Math.max(1, Math.min(5, profile.severity()));
        return Disease.Treatment.create(seedUuid, CURE_ATTRIBUTES[severity]);
    }

    private static Disease build(EffectProfiles.Profile profile, DiseaseEffect effect, UUID uuid,
                                 Disease.Treatment cure, Optional<Disease.Appearance> appearance, String nameOverride) {
        // Severity 5 or more gives 0.6, severity 4 gives 0.75, and every lower severity gives
        // 0.85.
        float strength = profile.severity() >= 5 ? 0.6f : profile.severity() == 4 ? 0.75f : 0.85f;
        Disease.Stats stats = new Disease.Stats(strength, (float) profile.transmissibility(), 0.5f, 0.2f);
        // floorMod keeps the index non-negative when hashCode is negative: for example, -7 over 3
        // values gives 2 where % would give -1. String.hashCode is fixed for a given string, so
        // each id always gets the same transmission.
        Disease.Transmission transmission = Disease.Transmission.values()[
                Math.floorMod(profile.id().hashCode(), Disease.Transmission.values().length)];
        String name = nameOverride != null ? nameOverride : profile.name();
        // A passed-in appearance is kept, and otherwise one is created from the UUID. The built
        // disease therefore always carries both an appearance and a cure.
        return new Disease(List.of(effect), stats, transmission, name,
                Optional.of(appearance.orElseGet(() -> Disease.Appearance.create(uuid))),
                Optional.of(cure), false);
    }

    private static void replaceKeepingState(DiseaseStorageComponent storage, UUID uuid, Disease old,
                                            Disease.Treatment cure, EffectProfiles.Profile profile) {
        // capture typeSpecific bindings before the disease is removed
        Map<EntityType<?>, UUID> typeSpecific = new HashMap<>(storage.getTypeSpecific());
        // With no effect to reuse, the old disease stays in storage as it is, stale cure included,
        // and the next call reaches this point again.
        if (old.getEffects().isEmpty()) return;
        // The rebuild reuses the disease's own first effect rather than the registry lookup done
        // in registerAll.
        DiseaseEffect effect = old.getEffects().get(0);
        Disease rebuilt = build(profile, effect, uuid, cure, Optional.of(old.getAppearance(uuid)), old.getName());
        storage.remove(uuid);
        storage.register(uuid, rebuilt);
        // Only bindings that pointed at this disease's UUID are set again after re-registering.
        typeSpecific.forEach((type, u) -> {
            if (uuid.equals(u)) storage.setTypeSpecific(type, u);
        });
    }

    /**
     * The UUID depends only on the mod id and effect id, not the world seed. A disease therefore
     * keeps the same key in every world and across restarts.
     */
    public static UUID uuidFor(String effectId) {
        return UUID.nameUUIDFromBytes((ExtraDiseasesMod.ID + ":" + effectId).getBytes(StandardCharsets.UTF_8));
    }
}
