// Stand-in for Fenmera's per-player diseases: active (with their progress) and latent ones, and the effects
// of the active ones.
package com.eightsidedsquare.fenmera.common.cca;

import com.eightsidedsquare.fenmera.common.disease.Disease;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;
import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class DiseasesComponent {
    private static final Map<Player, DiseasesComponent> COMPONENTS = new HashMap<>();

    private final Player player;
    private final Object2IntMap<UUID> active = new Object2IntLinkedOpenHashMap<>();
    private final Set<UUID> latent = new LinkedHashSet<>();
    private Set<DiseaseEffect> effects = new LinkedHashSet<>();

    private DiseasesComponent(Player player) {
        this.player = player;
    }

    public static DiseasesComponent get(Player player) {
        return COMPONENTS.computeIfAbsent(player, DiseasesComponent::new);
    }

    public Object2IntMap<UUID> getActive() {
        return active;
    }

    public Set<UUID> getLatent() {
        return latent;
    }

    public Set<DiseaseEffect> getEffects() {
        return effects;
    }

    /** Collects the effects of the active diseases, taking off those that went and putting on the new ones. */
    public void calculateEffects() {
        DiseaseStorageComponent storage = DiseaseStorageComponent.get(player.m_20194_());
        Set<DiseaseEffect> old = effects;
        effects = new LinkedHashSet<>();
        for (UUID uuid : active.keySet()) {
            Disease disease = storage.get(uuid);
            if (disease != null) effects.addAll(disease.getEffects());
        }
        old.forEach(effect -> effect.onRemoved(player));
        effects.forEach(effect -> effect.onAdded(player));
    }

    public void sync() {
        System.out.println("[packet to " + player + "] diseases: active " + active.keySet() + ", latent " + latent);
    }

    public void tick() {
        for (DiseaseEffect effect : effects) effect.tick((ServerPlayer) player);
    }
}
