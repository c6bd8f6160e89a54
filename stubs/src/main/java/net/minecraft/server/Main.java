// Stand-in for the Minecraft dedicated server with Forge: loads one @Mod class as Forge would, starts a world and
// reads console lines until quit or end of input. The README lists the lines.
package net.minecraft.server;

import com.eightsidedsquare.fenmera.common.cca.DiseaseStorageComponent;
import com.eightsidedsquare.fenmera.common.cca.DiseasesComponent;
import com.eightsidedsquare.fenmera.common.cca.ImmunitiesComponent;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;
import com.eightsidedsquare.fenmera.core.ModRegistries;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Main {
    public final MinecraftServer server;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Main(String modClass, long seed) throws Exception {
        Class<?> mod = Class.forName(modClass);
        Mod annotation = mod.getAnnotation(Mod.class);
        if (annotation == null) throw new IllegalArgumentException(modClass + " is not a @Mod class");
        try (InputStream toml = Main.class.getResourceAsStream("/META-INF/mods.toml")) {
            // The file is only searched for the exact text modId="id"; Forge reads it as TOML, so
            // spaces around the equals sign pass there but fail here.
            if (toml == null || !new String(toml.readAllBytes(), StandardCharsets.UTF_8)
                    .contains("modId=\"" + annotation.value() + "\"")) {
                throw new IllegalStateException("no META-INF/mods.toml declares mod " + annotation.value());
            }
        }
        mod.getConstructor().newInstance();
        // A single RegisterEvent is posted here, whereas Forge posts one for each registry.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        server = new MinecraftServer(seed);
        // ServerStartedEvent comes before RegisterCommandsEvent here; in Forge, commands are
        // registered while the server loads its data packs, before it has started.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        System.out.println("Loaded " + annotation.value() + ", world seed " + seed);
    }

    public static void main(String[] args) throws Exception {
        Main main = new Main(args[0], args.length > 1 ? Long.parseLong(args[1]) : new Random().nextLong());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            if (line.isBlank()) continue;
            try {
                main.run(line.trim());
            } catch (Exception e) {
                System.out.println("Can't read '" + line.trim() + "': " + e.getMessage());
            }
        }
    }

    /** Runs one console line. */
    public void run(String line) throws Exception {
        // Minecraft's console runs every line as a command, slash or not; here only slash lines
        // reach the dispatcher, as the console, and other lines are the words below.
        if (line.startsWith("/")) {
            command(null, line.substring(1));
            return;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "op" -> {
                ServerPlayer player = player(words[1]);
                server.operators.add(player.m_36316_().id());
                System.out.println("Made " + player + " a server operator");
            }
            case "as" -> command(player(words[1]), line.split("\\s+", 3)[2].replaceFirst("^/", ""));
            case "infect" -> infect(player(words[1]), words[2], words.length > 3 && words[3].equals("latent"));
            case "tick" -> tick(Integer.parseInt(words[1]));
            case "jump" -> {
                ServerPlayer player = player(words[1]);
                // Vanilla jumping keeps horizontal motion and adds Jump Boost and a sprint push;
                // here motion becomes exactly (0, 0.42, 0) before LivingJumpEvent is posted.
                player.m_20334_(0, 0.42, 0);
                MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(player));
                System.out.printf("%s jumps: vertical motion %.3f%n", player, player.m_20184_().f_82480_);
            }
            case "fall" -> {
                LivingFallEvent event = new LivingFallEvent(player(words[1]), Float.parseFloat(words[2]), 1.0f);
                // Only the event is posted; unlike Minecraft, no fall damage follows.
                MinecraftForge.EVENT_BUS.post(event);
                System.out.printf("%s falls: distance %.1f, damage multiplier %.1f%n", words[1], event.getDistance(),
                        event.getDamageMultiplier());
            }
            case "mine" -> {
                PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player(words[1]), Float.parseFloat(words[2]));
                MinecraftForge.EVENT_BUS.post(event);
                System.out.printf("%s mines: speed %.3f%n", words[1], event.getNewSpeed());
            }
            case "give" -> give(player(words[1]), words[2], (Item) Items.class.getField(words[3]).get(null),
                    words.length > 4 ? Integer.parseInt(words[4]) : 1);
            case "set" -> set(player(words[1]), words[2], words[3]);
            case "night" -> server.overworld.dayTime = Boolean.parseBoolean(words[1]) ? 18000 : 1000;
            case "seed" -> server.overworld.seed = Long.parseLong(words[1]);
            case "bind" -> storage().setTypeSpecific(entityType(words[1]), diseaseWith(words[2]));
            case "show" -> show(player(words[1]));
            case "diseases" -> storage().getAll().forEach((uuid, d) -> System.out.printf(
                    "%s %s: effects %s, cure %s, strength %.2f, %s%s%n", uuid, d.getName(), d.getEffects(),
                    d.getTreatment(uuid).attributes(), d.getStats().strength(), d.getTransmission(), bindings(uuid)));
            case "entities" -> server.overworld.entities.forEach(e -> System.out.println(e + " at " + e.m_20182_()
                    + (e instanceof Mob mob && mob.target != null ? " targeting " + mob.target : "")));
            default -> throw new IllegalArgumentException("unknown line");
        }
    }

    private void join(String name) {
        if (server.player(name) != null) throw new IllegalArgumentException(name + " is already online");
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server.overworld, new GameProfile(id, name));
        server.players.add(player);
        server.overworld.entities.add(player);
        System.out.println(name + " joined the game");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void command(ServerPlayer player, String line) {
        CommandSourceStack source = new CommandSourceStack(server, player);
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        }
    }

    private void infect(ServerPlayer player, String effectId, boolean latent) {
        UUID uuid = diseaseWith(effectId);
        if (ImmunitiesComponent.get(player).getImmunities().contains(uuid)) {
            System.out.println(player + " is immune to " + storage().get(uuid).getName());
            return;
        }
        DiseasesComponent diseases = DiseasesComponent.get(player);
        if (latent) diseases.getLatent().add(uuid);
        else diseases.getActive().put(uuid, 0);
        diseases.calculateEffects();
        diseases.sync();
    }

    /** Per player: tick count + 1, Fenmera ticks the disease effects, then the player tick event. */
    private void tick(int count) {
        // Minecraft would also tick every other entity and advance the day time; this loop ticks
        // only the players.
        for (int i = 0; i < count; i++) {
            for (ServerPlayer player : List.copyOf(server.players)) {
                player.f_19797_++;
                DiseasesComponent.get(player).tick();
                // Forge fires START and END around the player's own tick; here they follow each
                // other with no movement or other player update between.
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
        }
    }

    private void give(ServerPlayer player, String slot, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        switch (slot) {
            case "offhand" -> player.m_21008_(InteractionHand.OFF_HAND, stack);
            case "head", "chest", "legs", "feet" -> player.m_8061_(EquipmentSlot.valueOf(slot.toUpperCase()), stack);
            default -> player.m_150109_().m_6836_(Integer.parseInt(slot), stack);
        }
    }

    private void set(ServerPlayer player, String key, String value) {
        boolean on = Boolean.parseBoolean(value);
        switch (key) {
            case "sprinting" -> player.sprinting = on;
            case "sneaking" -> player.crouching = on;
            case "onground" -> player.onGround = on;
            case "inwater" -> player.inWater = on;
            case "fire" -> player.fireTicks = Integer.parseInt(value);
            case "container" -> player.f_36096_ = on ? new AbstractContainerMenu(player) : player.f_36095_;
            default -> throw new IllegalArgumentException("unknown key " + key);
        }
    }

    private void show(ServerPlayer p) {
        Inventory inventory = p.m_150109_();
        System.out.printf("%s at %s, motion %s, yaw %.1f, pitch %.1f%n", p, p.m_20182_(), p.m_20184_(), p.yRot, p.xRot);
        System.out.printf("health %.1f/%.1f, food %d, air %d, xp level %d, fire %d, frozen %d, selected slot %d%n",
                p.health, p.getAttributeValue(Attributes.f_22276_), p.m_36324_().m_38702_(), p.air, p.experienceLevel,
                p.fireTicks, p.frozenTicks, inventory.f_35977_);
        for (int i = 0; i < 36; i++) {
            if (!inventory.m_8020_(i).m_41619_()) System.out.println("slot " + i + ": " + inventory.m_8020_(i));
        }
        System.out.println("armour " + inventory.armor + ", off hand " + inventory.offhand.get(0));
        System.out.println("effects " + p.effects.values().stream()
                .map(e -> e.effect().name() + " " + e.amplifier() + " for " + e.duration()).toList());
        StringBuilder attributes = new StringBuilder("attributes");
        for (Attribute attribute : List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_,
                Attributes.f_22283_, Attributes.f_22284_, Attributes.f_22286_, ForgeMod.BLOCK_REACH.get(),
                ForgeMod.ENTITY_GRAVITY.get(), ForgeMod.ENTITY_REACH.get(), ForgeMod.STEP_HEIGHT_ADDITION.get())) {
            attributes.append(String.format(" %s %.3f", attribute.name(), p.getAttributeValue(attribute)));
        }
        System.out.println(attributes);
        DiseasesComponent diseases = DiseasesComponent.get(p);
        System.out.println("active " + names(diseases.getActive().keySet()) + ", latent " + names(diseases.getLatent())
                + ", immune to " + names(ImmunitiesComponent.get(p).getImmunities()));
        System.out.println("persistent data " + p.getPersistentData());
    }

    private List<String> names(Collection<UUID> uuids) {
        return uuids.stream().map(uuid -> storage().get(uuid) == null ? uuid.toString() : storage().get(uuid).getName())
                .toList();
    }

    private String bindings(UUID uuid) {
        StringBuilder bound = new StringBuilder();
        storage().getTypeSpecific().forEach((type, u) -> {
            if (u.equals(uuid)) bound.append(", bound to ").append(type);
        });
        return bound.toString();
    }

    private DiseaseStorageComponent storage() {
        return DiseaseStorageComponent.get(server);
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.player(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " online");
        return player;
    }

    /** The first stored disease that carries the effect with this id. */
    private UUID diseaseWith(String effectId) {
        DiseaseEffect effect = ModRegistries.diseaseEffects().getValue(new ResourceLocation(effectId));
        return storage().getAll().entrySet().stream()
                .filter(e -> effect != null && e.getValue().getEffects().contains(effect))
                .map(Map.Entry::getKey).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no stored disease carries " + effectId));
    }

    private static EntityType<?> entityType(String name) throws IllegalAccessException {
        for (Field field : EntityType.class.getFields()) {
            if (field.get(null) instanceof EntityType<?> type && type.name.equals(name)) return type;
        }
        throw new IllegalArgumentException("no entity type " + name);
    }
}
