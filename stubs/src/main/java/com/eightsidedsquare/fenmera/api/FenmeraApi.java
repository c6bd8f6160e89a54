// Stand-in for Fenmera's FenmeraApi: makes effect registers and tells whether a player has an effect.
package com.eightsidedsquare.fenmera.api;

import com.eightsidedsquare.fenmera.common.cca.DiseasesComponent;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;
import net.minecraft.world.entity.player.Player;

public final class FenmeraApi {
    private FenmeraApi() {
    }

    public static DiseaseEffectRegister diseaseEffects(String modId) {
        return new DiseaseEffectRegister(modId);
    }

    public static boolean hasEffect(Player player, DiseaseEffect effect) {
        return DiseasesComponent.get(player).getEffects().contains(effect);
    }
}
