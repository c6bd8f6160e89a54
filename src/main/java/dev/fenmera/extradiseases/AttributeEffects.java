/*
 * Registers a fixed set of named disease effects through the given register, each applying a
 * single attribute modifier. A MULTIPLY_TOTAL amount scales the final value by one plus the
 * amount: 0.8 makes gravity 1.8 times as strong, -0.5 halves a value and -0.9 leaves a tenth. An
 * ADDITION amount shifts the value directly, for example -4.0 max health takes away two hearts.
 */
package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.api.DiseaseEffectRegister;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

public final class AttributeEffects {
    private AttributeEffects() {}

    public static void register(DiseaseEffectRegister r) {
        // Forge attributes are passed as method references, so the registered attribute is looked
        // up only when the register calls the supplier, not while this method runs.
        r.attribute("lead_boots", ForgeMod.ENTITY_GRAVITY::get, 0.8, AttributeModifier.Operation.MULTIPLY_TOTAL);
        r.attribute("paper_skin", Attributes.f_22284_, -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
        r.attribute("limp_wrist", Attributes.f_22281_, -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
        r.attribute("sluggish_swing", Attributes.f_22283_, -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
        r.attribute("pudgy_fists", ForgeMod.ENTITY_REACH::get, -1.5, AttributeModifier.Operation.ADDITION);
        r.attribute("black_cat_syndrome", Attributes.f_22286_, -3.0, AttributeModifier.Operation.ADDITION);
        r.attribute("trip_hazard", ForgeMod.STEP_HEIGHT_ADDITION::get, -0.6, AttributeModifier.Operation.ADDITION);
        r.attribute("frail", Attributes.f_22276_, -4.0, AttributeModifier.Operation.ADDITION);
        r.attribute("hollow_heart", Attributes.f_22276_, -14.0, AttributeModifier.Operation.ADDITION);
        r.attribute("quicksand_blood", Attributes.f_22279_, -0.6, AttributeModifier.Operation.MULTIPLY_TOTAL);
        r.attribute("petrified_legs", Attributes.f_22279_, -0.9, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
