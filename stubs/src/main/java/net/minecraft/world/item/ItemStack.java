// Stand-in for Minecraft's ItemStack: an item, its count and its damage.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    public final Item item;
    public int count;
    private int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    public int m_41613_() {
        return count;
    }

    public boolean m_41614_() {
        return !m_41619_() && item.edible();
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    public boolean m_41763_() {
        return !m_41619_() && item.maxDamage() > 0;
    }

    public int m_41773_() {
        return damage;
    }

    public int m_41776_() {
        return item.maxDamage();
    }

    /**
     * Stores the value as given, even a negative one; Minecraft's setDamageValue clamps it to zero
     * or above.
     */
    public void m_41721_(int damage) {
        this.damage = damage;
    }

    @Override
    public String toString() {
        if (m_41619_()) return "empty";
        return item.name() + " x" + count + (m_41763_() ? " (damage " + damage + "/" + item.maxDamage() + ")" : "");
    }
}
