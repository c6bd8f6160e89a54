// Stand-in for Minecraft's Player: inventory, hands and armour, food, experience and open container.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    public final AbstractContainerMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    public int experienceLevel;
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    public Player(ServerLevel level, GameProfile profile) {
        super("player", level);
        this.profile = profile;
        f_36095_ = new AbstractContainerMenu(this);
        f_36096_ = f_36095_;
        m_6027_(0.5, 64, 0.5);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        // The randomly flag is ignored and the item gets no throw motion, whereas Minecraft gives
        // a dropped item a velocity.
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), x, y + 1.3, z, stack);
        m_9236_().m_7967_(item);
        return item;
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public void m_36399_(float exhaustion) {
        foodData.addExhaustion(exhaustion);
    }

    public void m_6756_(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public void m_6915_() {
        f_36096_ = f_36095_;
        System.out.println("[packet to " + this + "] close container");
    }

    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("[" + (actionBar ? "action bar" : "chat") + " to " + this + "] " + message.getString());
    }

    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    public ItemStack m_21205_() {
        return inventory.f_35974_.get(inventory.f_35977_);
    }

    public ItemStack m_21206_() {
        return inventory.offhand.get(0);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.offhand.set(0, stack);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return inventory.armor.get(slot.ordinal());
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        inventory.armor.set(slot.ordinal(), stack);
    }

    @Override
    public String toString() {
        return profile.getName();
    }
}
