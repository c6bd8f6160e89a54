/*
 * Forge entry point. The constructor attaches the effect register to the mod bus and adds game-bus
 * listeners: a disease upsert when the server starts and on each server-player login, command
 * registration, a per-tick command hook and the marker event handlers.
 */
package dev.fenmera.extradiseases;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ExtraDiseasesMod.ID)
public class ExtraDiseasesMod {

    /**
     * Used as the effect namespace and inside both UUID name strings. Changing it changes every
     * disease key and cure, so previously stored diseases would no longer match.
     */
    public static final String ID = "fenmera_extra_diseases";

    public ExtraDiseasesMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Reading EFFECTS initializes ExtraDiseaseEffects, so every effect is already queued when
        // the register is attached.
        ExtraDiseaseEffects.EFFECTS.register(modBus);

        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addListener((ServerStartedEvent e) -> ExtraDiseases.registerAll(e.getServer()));
        bus.addListener((RegisterCommandsEvent e) -> DiseaseCommands.register(e.getDispatcher()));
        bus.addListener(DiseaseCommands::onPlayerTick);
        // Running the upsert again on login is cheap when nothing changed, since registerAll skips
        // diseases whose cure still matches.
        bus.addListener((PlayerEvent.PlayerLoggedInEvent e) -> {
            if (e.getEntity() instanceof ServerPlayer player) {
                MinecraftServer server = player.m_20194_();
                if (server != null) {
                    ExtraDiseases.registerAll(server);
                }
            }
        });
        MarkerEvents.register(bus);
    }
}
