// Stand-in for ForgeMod: the four attributes Forge adds to players.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public final class ForgeMod {
    public static final RegistryObject<Attribute> BLOCK_REACH = attribute("block_reach", 4.5);
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = attribute("entity_gravity", 0.08);
    public static final RegistryObject<Attribute> ENTITY_REACH = attribute("entity_reach", 3.0);
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = attribute("step_height_addition", 0.0);

    private ForgeMod() {
    }

    private static RegistryObject<Attribute> attribute(String name, double defaultValue) {
        RegistryObject<Attribute> object = new RegistryObject<>(new ResourceLocation("forge", name));
        // The attribute is filled in at class load here; a Forge RegistryObject holds a value only
        // once registration has run, and its get throws before then.
        object.set(new Attribute(name, defaultValue));
        return object;
    }
}
