// Stand-in for Fenmera's DiseaseEffect: what a disease does to the player who carries it.
package com.eightsidedsquare.fenmera.common.disease.effect;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class DiseaseEffect {
    private final String key;

    public DiseaseEffect(String key) {
        this.key = key;
    }

    /** Runs every tick while a disease carrying this effect is active; does nothing by default. */
    public void tick(ServerPlayer player) {
    }

    /** Runs when a disease carrying this effect becomes active on the player. */
    public void onAdded(Player player) {
    }

    /** Runs when the player no longer has an active disease carrying this effect. */
    public void onRemoved(Player player) {
    }

    @Override
    public String toString() {
        return key;
    }
}
