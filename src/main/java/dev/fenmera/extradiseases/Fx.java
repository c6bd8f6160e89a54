/*
 * Static helpers that disease effects call on a ServerPlayer to play sounds, show particles and
 * action-bar text, apply status effects and damage, push the player, shuffle or drop inventory
 * items, spawn entities nearby, and push or pull mobs and items. Most helpers take their
 * randomness from the RandomSource returned by the player's m_217043_, so each call advances that
 * one sequence. Several helpers that change inventory or motion then call m_38946_ on f_36096_ or
 * send a packet, so the client sees the change. No helper keeps state between calls; pacing is
 * left to callers, which can gate work with every().
 */
package dev.fenmera.extradiseases;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

/**
 * Static helpers the diseases use to make things happen to the player.
 */
public final class Fx {
    private Fx() {
    }

    // ---- timing ----

    /** True once every `interval` ticks — use inside an effect's tick(). */
    public static boolean every(ServerPlayer p, int interval) {
        // Fires when the tick counter f_19797_ is a multiple of interval: with interval 40 it
        // fires at counter values 0, 40 and 80. The interval must be nonzero, because % by zero
        // throws ArithmeticException.
        return p.f_19797_ % interval == 0;
    }

    // ---- atmosphere ----

    public static void sound(ServerPlayer p, SoundEvent sound, float volume,
                             float pitch) {
        // The first argument is null, and the three position getters are passed unchanged;
        // soundNear makes the same call with offsets on the first and third coordinates.
        p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), sound, p.m_5720_(), volume, pitch);
    }

    /** Sound at a random spot within `radius` horizontal blocks. */
    public static void soundNear(ServerPlayer p, SoundEvent sound, float volume, float pitch,
                                 int radius) {
        RandomSource r = p.m_217043_();
        // Draws an integer in [0, 2*radius] and subtracts radius, giving an offset in [-radius,
        // radius]; radius 3 yields -3 to 3. When radius is 0 no random value is drawn.
        double dx = radius == 0 ? 0 : r.m_188503_(radius * 2 + 1) - radius;
        double dz = radius == 0 ? 0 : r.m_188503_(radius * 2 + 1) - radius;
        p.m_9236_().m_6263_(null, p.m_20185_() + dx, p.m_20186_(), p.m_20189_() + dz, sound, p.m_5720_(), volume, pitch);
    }

    /** Sound picked randomly from a small set. */
    public static void soundNearAny(ServerPlayer p, float volume, float pitch, int radius,
                                    SoundEvent... sounds) {
        // sounds must not be empty; each entry is equally likely.
        soundNear(p, sounds[p.m_217043_().m_188503_(sounds.length)], volume, pitch, radius);
    }

    public static void particles(ServerPlayer p, ParticleOptions type, int count, double spread, double speed) {
        // Particles are centred 1.0 above the second coordinate; spread is used for both
        // horizontal axes, while the vertical spread is fixed at 0.5.
        p.m_284548_().m_8767_(type, p.m_20185_(), p.m_20186_() + 1.0, p.m_20189_(), count, spread, 0.5, spread, speed);
    }

    /** A random one of these lines, as action-bar text. */
    public static void say(ServerPlayer p, String... lines) {
        // lines must not be empty; the true flag selects action-bar display, as the comment above
        // says.
        p.m_5661_(Component.m_237113_(lines[p.m_217043_().m_188503_(lines.length)]), true);
    }

    // ---- status effects ----

    public static void effect(ServerPlayer p, String id, int ticks, int amp) {
        // An id with no namespace, such as "poison", resolves in the default minecraft namespace.
        // If the lookup returns null, nothing is applied. amp is zero-based, so 2 means level III;
        // the last two constructor flags make the effect ambient and hide its particles.
        MobEffect e = BuiltInRegistries.f_256974_.m_7745_(new ResourceLocation(id));
        if (e != null) p.m_7292_(new MobEffectInstance(e, ticks, amp, true, false));
    }

    public static void randomEffect(ServerPlayer p, int ticks, int amp, String... ids) {
        // ids must not be empty; one id is picked uniformly.
        effect(p, ids[p.m_217043_().m_188503_(ids.length)], ticks, amp);
    }

    // ---- injury ----

    public static void hurt(ServerPlayer p, DamageSource source, float amount) {
        p.m_6469_(source, amount);
    }

    // ---- forced movement ----

    public static void nudge(ServerPlayer p, double x, double y, double z) {
        // Adds to the current motion instead of replacing it. It then sets f_19864_ and sends a
        // motion packet, so the client applies the change at once.
        p.m_20256_(p.m_20184_().m_82520_(x, y, z));
        p.f_19864_ = true;
        p.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(p));
    }

    public static void shoveBack(ServerPlayer p, double strength) {
        Vec3 look = p.m_20154_();
        // Negates and scales the two horizontal components of m_20154_ and adds a fixed lift of
        // 0.1. A vector (0, 0, 1) at strength 0.5 gives (0, 0.1, -0.5). Unlike shoveForward, the
        // components are not normalised.
        nudge(p, -look.f_82479_ * strength, 0.1, -look.f_82481_ * strength);
    }

    public static void nudgeSideways(ServerPlayer p, double strength) {
        // The angle is uniform in [0, 2π), so the horizontal push always has length strength, in a
        // random direction.
        double a = p.m_217043_().m_188500_() * Math.PI * 2.0;
        nudge(p, Math.cos(a) * strength, 0.05, Math.sin(a) * strength);
    }

    public static void blink(ServerPlayer p, double range) {
        RandomSource r = p.m_217043_();
        // Each horizontal offset lies in [-range, range).
        double x = p.m_20185_() + (r.m_188500_() - 0.5) * 2.0 * range;
        double z = p.m_20189_() + (r.m_188500_() - 0.5) * 2.0 * range;
        // Particles appear at the starting spot before the attempt; the sound plays only when
        // m_20984_ returns true.
        particles(p, ParticleTypes.f_123760_, 20, 0.4, 0.2);
        if (p.m_20984_(x, p.m_20186_(), z, true)) {
            sound(p, SoundEvents.f_11852_, 1.0f, 1.0f);
        }
    }

    // ---- items ----

    public static void swapHands(ServerPlayer p) {
        // Both stacks are copied before either hand is written, so the second write does not see
        // the stack that the first write replaced.
        ItemStack main = p.m_21205_().m_41777_();
        ItemStack off = p.m_21206_().m_41777_();
        p.m_21008_(InteractionHand.MAIN_HAND, off);
        p.m_21008_(InteractionHand.OFF_HAND, main);
    }

    public static void swapHotbar(ServerPlayer p) {
        Inventory inv = p.m_150109_();
        // The two draws are independent, each in 0 to 8; when they match (one chance in nine)
        // nothing changes.
        int a = p.m_217043_().m_188503_(9);
        int b = p.m_217043_().m_188503_(9);
        if (a == b) return;
        // t keeps slot a's stack so it survives the overwrite; m_38946_ afterwards pushes both
        // changed slots to the client.
        ItemStack t = inv.m_8020_(a);
        inv.m_6836_(a, inv.m_8020_(b));
        inv.m_6836_(b, t);
        p.f_36096_.m_38946_();
    }

    public static void dropRandomStack(ServerPlayer p) {
        Inventory inv = p.m_150109_();
        // The slot is drawn from 0 to 35 whether or not it holds anything, so a sparse inventory
        // often makes this call do nothing.
        int slot = p.m_217043_().m_188503_(36);
        ItemStack stack = inv.m_8020_(slot);
        if (stack.m_41619_()) return;
        // The slot is cleared before the removed stack is passed to m_36176_, so the stack is not
        // left in the inventory while it is also dropped.
        inv.m_6836_(slot, ItemStack.f_41583_);
        p.m_36176_(stack, true);
        p.f_36096_.m_38946_();
    }

    private static final EquipmentSlot[] ARMOR = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    public static void dropRandomArmor(ServerPlayer p) {
        // Picks one of the four armour slots uniformly; an empty slot means no drop.
        EquipmentSlot slot = ARMOR[p.m_217043_().m_188503_(ARMOR.length)];
        ItemStack stack = p.m_6844_(slot);
        if (stack.m_41619_()) return;
        p.m_8061_(slot, ItemStack.f_41583_);
        p.m_36176_(stack, true);
    }

    public static void dropHeld(ServerPlayer p) {
        if (p.m_21205_().m_41619_()) return;
        // The stack returned by m_182403_(true) is checked again and dropped only if it is not
        // empty.
        ItemStack held = p.m_150109_().m_182403_(true);
        if (!held.m_41619_()) p.m_36176_(held, false);
    }

    public static void dropItem(ServerPlayer p, Item item) {
        // Drops a new stack of count 1.
        p.m_36176_(new ItemStack(item), false);
    }

    /**
     * Nine candidate items for addLint; each is equally likely.
     */
    private static final Item[] LINT = {
            Items.f_42329_, Items.f_42594_, Items.f_42398_, Items.f_42583_,
            Items.f_42500_, Items.f_42401_, Items.f_42402_, Items.f_41832_, Items.f_42484_};

    public static void addLint(ServerPlayer p) {
        ItemStack stack = new ItemStack(LINT[p.m_217043_().m_188503_(LINT.length)]);
        // The stack is dropped only when m_36054_ returns false.
        if (!p.m_150109_().m_36054_(stack)) p.m_36176_(stack, false);
    }

    // ---- world ----

    /** Cosmetic-only lightning bolt somewhere near the player. */
    public static void visualLightning(ServerPlayer p) {
        ServerLevel level = p.m_284548_();
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        // m_20615_ can return null, in which case no bolt is spawned.
        if (bolt == null) return;
        RandomSource r = p.m_217043_();
        // Horizontal offsets are whole numbers from -6 to 6.
        bolt.m_6027_(p.m_20185_() + r.m_188503_(13) - 6.0, p.m_20186_(), p.m_20189_() + r.m_188503_(13) - 6.0);
        // The flag is set before m_7967_ adds the bolt to the level.
        bolt.m_20874_(true);
        level.m_7967_(bolt);
    }

    public static void spawnSilverfish(ServerPlayer p) {
        EntityType.f_20523_.m_262496_(p.m_284548_(), p.m_20183_(), MobSpawnType.EVENT);
    }

    public static void attractMobs(ServerPlayer p, double range) {
        // Searches the player's bounding box grown by range on every side, and sets the player as
        // the target of each Monster found.
        List<Monster> mobs = p.m_9236_().m_45976_(Monster.class, p.m_20191_().m_82400_(range));
        for (Monster mob : mobs) {
            mob.m_6710_(p);
        }
    }

    public static void repelMobs(ServerPlayer p, double range, double strength) {
        List<Mob> mobs = p.m_9236_().m_45976_(Mob.class, p.m_20191_().m_82400_(range));
        for (Mob mob : mobs) {
            Vec3 away = mob.m_20182_().m_82546_(p.m_20182_());
            // Skips mobs whose squared distance is under 1.0E-4 (within 0.01 blocks), where
            // normalising would divide by nearly zero. Others get a horizontal push of length
            // strength away from the player plus a fixed 0.05 lift; no packet is sent.
            if (away.m_82556_() < 1.0E-4) continue;
            away = away.m_82541_().m_82490_(strength);
            mob.m_20256_(mob.m_20184_().m_82520_(away.f_82479_, 0.05, away.f_82481_));
        }
    }

    public static void pullItems(ServerPlayer p, double range, double strength) {
        // The pull aims 0.5 above the player's position. Unlike repelMobs, the vertical part of
        // the normalised vector is kept.
        Vec3 center = p.m_20182_().m_82520_(0.0, 0.5, 0.0);
        List<ItemEntity> items = p.m_9236_().m_45976_(ItemEntity.class, p.m_20191_().m_82400_(range));
        for (ItemEntity item : items) {
            Vec3 toward = center.m_82546_(item.m_20182_());
            if (toward.m_82556_() < 1.0E-4) continue;
            item.m_20256_(item.m_20184_().m_82549_(toward.m_82541_().m_82490_(strength)));
        }
    }

    // ---- penalties ----

    /** Removes `amount` hunger points directly. */
    public static void loseFood(ServerPlayer p, int amount) {
        FoodData food = p.m_36324_();
        // Clamps at zero: 5 minus 8 gives 0.
        food.m_38705_(Math.max(0, food.m_38702_() - amount));
    }

    public static void damageHeldTool(ServerPlayer p, int amount) {
        ItemStack stack = p.m_21205_();
        // Only stacks that report true from m_41763_ are touched.
        if (!stack.m_41763_()) return;
        // Caps damage at max minus 1, so this never uses up the tool. With max 250, damage 248 and
        // amount 3, the result is 249.
        stack.m_41721_(Math.min(stack.m_41776_() - 1, stack.m_41773_() + amount));
    }

    public static void heavyPockets(ServerPlayer p) {
        Inventory inv = p.m_150109_();
        int filled = 0;
        // Counts the non-empty stacks in f_35974_.
        for (ItemStack stack : inv.f_35974_) {
            if (!stack.m_41619_()) filled++;
        }
        // From 0 to 11 stacks, amp is -1 and nothing is applied; 12 to 23 stacks give 0; 24 to 35
        // give 1; 36 give 2. The effect lasts only 30 ticks, so callers must repeat the call for
        // it to persist.
        int amp = filled / 12 - 1;
        if (amp >= 0) effect(p, "slowness", 30, amp);
    }

    // ---- view and hotbar ----

    public static void jiggleHead(ServerPlayer p, float yawDelta, float pitchDelta) {
        RandomSource r = p.m_217043_();
        // Each offset lies in [-delta, delta). Pitch is clamped to [-90, 90] before m_9774_ sends
        // the new angles with the unchanged coordinates.
        float yaw = p.m_146908_() + (r.m_188501_() - 0.5f) * 2.0f * yawDelta;
        float pitch = p.m_146909_() + (r.m_188501_() - 0.5f) * 2.0f * pitchDelta;
        p.f_8906_.m_9774_(p.m_20185_(), p.m_20186_(), p.m_20189_(), yaw, Math.max(-90.0f, Math.min(90.0f, pitch)));
    }

    public static void nextSlot(ServerPlayer p) {
        Inventory inv = p.m_150109_();
        // Wraps from slot 8 back to 0; the packet tells the client the new selection.
        int slot = (inv.f_35977_ + 1) % 9;
        inv.f_35977_ = slot;
        p.f_8906_.m_9829_(new ClientboundSetCarriedItemPacket(slot));
    }

    // ---- more helpers ----

    public static void shoveForward(ServerPlayer p, double strength) {
        Vec3 look = p.m_20154_();
        // Uses only the horizontal length. A near-vertical vector (length under 1.0E-4) returns
        // early. Otherwise normalising makes the horizontal push exactly strength, whatever the
        // vertical tilt.
        double len = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_);
        if (len < 1.0E-4) return;
        nudge(p, look.f_82479_ / len * strength, 0.05, look.f_82481_ / len * strength);
    }

    public static void swapAnySlots(ServerPlayer p) {
        Inventory inv = p.m_150109_();
        // Same as swapHotbar, but across slots 0 to 35, so matching draws (one chance in 36) do
        // nothing.
        int a = p.m_217043_().m_188503_(36);
        int b = p.m_217043_().m_188503_(36);
        if (a == b) return;
        ItemStack t = inv.m_8020_(a);
        inv.m_6836_(a, inv.m_8020_(b));
        inv.m_6836_(b, t);
        p.f_36096_.m_38946_();
    }

    public static void spoilFood(ServerPlayer p) {
        Inventory inv = p.m_150109_();
        List<Integer> edible = new ArrayList<>();
        for (int i = 0; i < 36; i++) {
            ItemStack stack = inv.m_8020_(i);
            // Skips empty stacks, stacks for which m_41614_ is false, and stacks that are already
            // Items.f_42583_, so a slot is never replaced with its own item.
            if (stack.m_41619_() || !stack.m_41614_()) continue;
            if (stack.m_150930_(Items.f_42583_)) continue;
            edible.add(i);
        }
        if (edible.isEmpty()) return;
        int slot = edible.get(p.m_217043_().m_188503_(edible.size()));
        ItemStack old = inv.m_8020_(slot);
        // The replacement keeps the old stack's count.
        inv.m_6836_(slot, new ItemStack(Items.f_42583_, old.m_41613_()));
        p.f_36096_.m_38946_();
    }

    public static void spawnCaveSpider(ServerPlayer p) {
        // Same as spawnSilverfish, with a different entity type.
        EntityType.f_20554_.m_262496_(p.m_284548_(), p.m_20183_(), MobSpawnType.EVENT);
    }
}
