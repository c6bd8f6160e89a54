// Stand-in for Forge's ForgeRegistry: a registry read by getValue.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> extends Registry<T> {
    public T getValue(ResourceLocation id) {
        return m_7745_(id);
    }
}
