// Stand-in for Fenmera's per-player immunities: the UUIDs of the diseases the player can't catch.
package com.eightsidedsquare.fenmera.common.cca;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.world.entity.player.Player;

public class ImmunitiesComponent {
    private static final Map<Player, ImmunitiesComponent> COMPONENTS = new HashMap<>();

    private final Set<UUID> immunities = new LinkedHashSet<>();

    public static ImmunitiesComponent get(Player player) {
        return COMPONENTS.computeIfAbsent(player, p -> new ImmunitiesComponent());
    }

    public Set<UUID> getImmunities() {
        return immunities;
    }

    /** True when the player wasn't immune yet. */
    public boolean addImmunity(UUID uuid) {
        return immunities.add(uuid);
    }

    public void clearImmunities() {
        immunities.clear();
    }
}
