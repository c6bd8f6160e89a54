// Stand-in for Minecraft's BuiltInRegistries: the mob-effect registry, holding the effects the mod names.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public final class BuiltInRegistries {
    public static final Registry<MobEffect> f_256974_ = new Registry<>();

    static {
        // Only these twelve effects exist here; Minecraft registers every vanilla effect.
        for (String name : List.of("poison", "slowness", "nausea", "glowing", "blindness", "mining_fatigue",
                "weakness", "hunger", "levitation", "darkness", "unluck", "wither")) {
            f_256974_.register(new ResourceLocation(name), new MobEffect(name));
        }
    }

    private BuiltInRegistries() {
    }
}
