/*
 * Creates the mod's disease-effect register and queues effects on it while the class initializes.
 * Some effects come from factories, some from attribute modifiers and one from a bare id. The
 * static block then passes the same register to each category registrar. Each id here matches a
 * profile id in EffectProfiles, and ExtraDiseases uses that id under the mod namespace to look the
 * effect up again. ExtraDiseasesMod reads EFFECTS, which runs this whole initialization first, and
 * only then attaches the register to the mod event bus.
 */
package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.api.DiseaseEffectRegister;
import com.eightsidedsquare.fenmera.api.FenmeraApi;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

/** All {@link DiseaseEffect} registrations, across the category registrars. */
public final class ExtraDiseaseEffects {

    /**
     * This field must come first. Static fields initialize in textual order, and every field below
     * calls a method on EFFECTS, which would still be null if it were declared later.
     */
    public static final DiseaseEffectRegister EFFECTS = FenmeraApi.diseaseEffects(ExtraDiseasesMod.ID);

    // Original: nuisance effects
    public static final RegistryObject<NuisanceEffects.SlipperyHands> SLIPPERY_HANDS = EFFECTS.register("slippery_hands", NuisanceEffects.SlipperyHands::new);
    public static final RegistryObject<NuisanceEffects.Hiccups> HICCUPS = EFFECTS.register("hiccups", NuisanceEffects.Hiccups::new);
    public static final RegistryObject<NuisanceEffects.WrongSlot> WRONG_SLOT = EFFECTS.register("wrong_slot", NuisanceEffects.WrongSlot::new);
    public static final RegistryObject<NuisanceEffects.Ravenous> RAVENOUS = EFFECTS.register("ravenous", NuisanceEffects.Ravenous::new);
    public static final RegistryObject<NuisanceEffects.PhantomHiss> PHANTOM_HISS = EFFECTS.register("phantom_hiss", NuisanceEffects.PhantomHiss::new);
    public static final RegistryObject<NuisanceEffects.Twitchy> TWITCHY = EFFECTS.register("twitchy", NuisanceEffects.Twitchy::new);
    public static final RegistryObject<NuisanceEffects.Contagious> CONTAGIOUS = EFFECTS.register("contagious", NuisanceEffects.Contagious::new);

    // Original: attribute-modifier effects
    public static final RegistryObject<DiseaseEffect> MOLASSES_LEGS = EFFECTS.attribute(
            "molasses_legs", Attributes.f_22279_, -0.3D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final RegistryObject<DiseaseEffect> GLASS_BONES = EFFECTS.attribute(
            "glass_bones", Attributes.f_22276_, -10.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Forge's block-reach attribute is passed as a method reference to its RegistryObject, not as
     * a value as the two fields above do.
     */
    public static final RegistryObject<DiseaseEffect> STUBBY_ARMS = EFFECTS.attribute(
            "stubby_arms", ForgeMod.BLOCK_REACH::get, -2.0D, AttributeModifier.Operation.ADDITION);

    public static final RegistryObject<DiseaseEffect> WEAK_GRIP = EFFECTS.register("weak_grip");

    static {
        // These calls run after the field initializers above within the same class initialization.
        // All registrars share EFFECTS, so their effects are queued before the register reaches
        // the mod bus.
        AttributeEffects.register(EFFECTS);
        MarkerEffects.register(EFFECTS);
        SensoryEffects.register(EFFECTS);
        ChaosEffects.register(EFFECTS);
        HarmfulEffects.register(EFFECTS);
    }

    private ExtraDiseaseEffects() {
    }
}
