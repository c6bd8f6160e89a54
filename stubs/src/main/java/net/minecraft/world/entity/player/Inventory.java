// Stand-in for Minecraft's Inventory: 36 main slots (0-8 the hotbar), armour, off hand and the selected slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = slots(36);
    public final List<ItemStack> armor = slots(4);
    public final List<ItemStack> offhand = slots(1);
    public int f_35977_;

    private static List<ItemStack> slots(int count) {
        return new ArrayList<>(Collections.nCopies(count, ItemStack.f_41583_));
    }

    public ItemStack m_8020_(int slot) {
        return f_35974_.get(slot);
    }

    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }

    /** Takes the selected stack, or one item of it, out of the inventory. */
    public ItemStack m_182403_(boolean fullStack) {
        ItemStack held = f_35974_.get(f_35977_);
        if (fullStack || held.m_41613_() <= 1) {
            f_35974_.set(f_35977_, ItemStack.f_41583_);
            return held;
        }
        ItemStack one = new ItemStack(held.item, 1);
        held.count--;
        return one;
    }

    /** Puts the stack into the first empty main slot; false when there is none. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
