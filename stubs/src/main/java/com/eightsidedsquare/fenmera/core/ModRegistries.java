// Stand-in for Fenmera's ModRegistries: its disease-effect registry, holding Fenmera's own short_temper.
package com.eightsidedsquare.fenmera.core;

import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public final class ModRegistries {
    private static final ForgeRegistry<DiseaseEffect> DISEASE_EFFECTS = new ForgeRegistry<>();

    static {
        ResourceLocation shortTemper = new ResourceLocation("fenmera", "short_temper");
        DISEASE_EFFECTS.register(shortTemper, new DiseaseEffect(shortTemper.toString()));
    }

    private ModRegistries() {
    }

    public static ForgeRegistry<DiseaseEffect> diseaseEffects() {
        return DISEASE_EFFECTS;
    }
}
