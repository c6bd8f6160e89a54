// Stand-in for Fenmera's per-server disease storage: diseases by UUID and the entity types bound to them.
package com.eightsidedsquare.fenmera.common.cca;

import com.eightsidedsquare.fenmera.common.disease.Disease;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;
import com.eightsidedsquare.fenmera.core.ModRegistries;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;

public class DiseaseStorageComponent {
    private static final Map<MinecraftServer, DiseaseStorageComponent> STORAGES = new HashMap<>();

    private final Map<UUID, Disease> diseases = new LinkedHashMap<>();
    private final Map<EntityType<?>, UUID> typeSpecific = new LinkedHashMap<>();

    public static DiseaseStorageComponent get(MinecraftServer server) {
        return STORAGES.computeIfAbsent(server, s -> new DiseaseStorageComponent());
    }

    public Disease get(UUID uuid) {
        return diseases.get(uuid);
    }

    public void register(UUID uuid, Disease disease) {
        diseases.put(uuid, disease);
    }

    /** Also drops the entity-type bindings to the removed disease. */
    public void remove(UUID uuid) {
        diseases.remove(uuid);
        typeSpecific.values().removeIf(uuid::equals);
    }

    public Map<UUID, Disease> getAll() {
        return Collections.unmodifiableMap(diseases);
    }

    public Map<EntityType<?>, UUID> getTypeSpecific() {
        return Collections.unmodifiableMap(typeSpecific);
    }

    public void setTypeSpecific(EntityType<?> type, UUID uuid) {
        typeSpecific.put(type, uuid);
    }

    /** Stores a new disease of min to max of Fenmera's own effects under a random UUID. */
    public UUID createAndRegister(RandomSource random, int min, int max) {
        List<DiseaseEffect> own = new ArrayList<>();
        ModRegistries.diseaseEffects().entrySet().forEach(e -> {
            if (e.getKey().namespace().equals("fenmera")) own.add(e.getValue());
        });
        Set<DiseaseEffect> effects = new LinkedHashSet<>();
        for (int i = min + random.m_188503_(max - min + 1); i > 0; i--) {
            effects.add(own.get(random.m_188503_(own.size())));
        }
        UUID uuid = new UUID(random.nextLong(), random.nextLong());
        Disease.Stats stats = new Disease.Stats(random.m_188501_(), random.m_188501_(), random.m_188501_(),
                random.m_188501_());
        Disease.Transmission[] transmissions = Disease.Transmission.values();
        register(uuid, new Disease(List.copyOf(effects), stats, transmissions[random.m_188503_(transmissions.length)],
                "Disease " + uuid.toString().substring(0, 8), Optional.empty(), Optional.empty(), false));
        return uuid;
    }
}
