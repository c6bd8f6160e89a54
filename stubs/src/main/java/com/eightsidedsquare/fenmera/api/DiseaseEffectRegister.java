// Stand-in for Fenmera's DiseaseEffectRegister: a deferred register that fills Fenmera's disease-effect
// registry when the registration event is posted on the mod bus.
package com.eightsidedsquare.fenmera.api;

import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;
import com.eightsidedsquare.fenmera.core.ModRegistries;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

public class DiseaseEffectRegister {
    private final String modId;
    private final List<Runnable> entries = new ArrayList<>();

    public DiseaseEffectRegister(String modId) {
        this.modId = modId;
    }

    /** An effect that does nothing by itself; others ask whether a player has it. */
    public RegistryObject<DiseaseEffect> register(String id) {
        return register(id, DiseaseEffect::new);
    }

    /** The factory gets the effect's full id as its key. */
    public <T extends DiseaseEffect> RegistryObject<T> register(String id, Function<String, T> factory) {
        ResourceLocation name = new ResourceLocation(modId, id);
        RegistryObject<T> object = new RegistryObject<>(name);
        entries.add(() -> object.set(ModRegistries.diseaseEffects().register(name, factory.apply(name.toString()))));
        return object;
    }

    public RegistryObject<DiseaseEffect> attribute(String id, Attribute attribute, double amount,
                                                   AttributeModifier.Operation operation) {
        return attribute(id, () -> attribute, amount, operation);
    }

    public RegistryObject<DiseaseEffect> attribute(String id, Supplier<Attribute> attribute, double amount,
                                                   AttributeModifier.Operation operation) {
        return this.<DiseaseEffect>register(id, key -> new AttributeEffect(key, attribute, amount, operation));
    }

    public void register(IEventBus modBus) {
        modBus.addListener((RegisterEvent event) -> entries.forEach(Runnable::run));
    }

    /** Puts its modifier on the player's attribute while a disease carrying it is active. */
    private static final class AttributeEffect extends DiseaseEffect {
        private final Supplier<Attribute> attribute;
        private final AttributeModifier modifier;

        AttributeEffect(String key, Supplier<Attribute> attribute, double amount,
                        AttributeModifier.Operation operation) {
            super(key);
            this.attribute = attribute;
            this.modifier = new AttributeModifier(UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)), key,
                    amount, operation);
        }

        @Override
        public void onAdded(Player player) {
            player.modifiers(attribute.get()).put(modifier.id(), modifier);
        }

        @Override
        public void onRemoved(Player player) {
            player.modifiers(attribute.get()).remove(modifier.id());
        }
    }
}
