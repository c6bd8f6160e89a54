package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.api.DiseaseEffectRegister;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;

import net.minecraftforge.registries.RegistryObject;

/**
 * Marker disease effects; their behaviour lives in MarkerEvents
 * (jump weakening, fall adjusting, break-speed multiplying).
 */
public final class MarkerEffects {
    /**
     * These fields stay null until register runs. MarkerEvents.has treats null or absent as not
     * having the effect.
     */
    public static RegistryObject<DiseaseEffect> STIFF_KNEES;
    public static RegistryObject<DiseaseEffect> SHATTER_SHINS;
    public static RegistryObject<DiseaseEffect> FEAR_OF_HEIGHTS;
    public static RegistryObject<DiseaseEffect> RUBBER_HANDS;

    private MarkerEffects() {
    }

    public static void register(DiseaseEffectRegister r) {
        STIFF_KNEES = r.register("stiff_knees");       // jump velocity x0.6
        SHATTER_SHINS = r.register("shatter_shins");   // fall damage x2
        FEAR_OF_HEIGHTS = r.register("fear_of_heights"); // +2 blocks fall
        RUBBER_HANDS = r.register("rubber_hands");     // mining x0.1
    }
}
