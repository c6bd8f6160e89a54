// Stand-in for Minecraft's Items: those the mod names (f_42583_ is rotten flesh), a damageable tool and a food.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_41832_ = new Item("f_41832_", 0, false);
    public static final Item f_42329_ = new Item("f_42329_", 0, false);
    public static final Item f_42398_ = new Item("f_42398_", 0, false);
    public static final Item f_42401_ = new Item("f_42401_", 0, false);
    public static final Item f_42402_ = new Item("f_42402_", 0, false);
    public static final Item f_42484_ = new Item("f_42484_", 0, false);
    public static final Item f_42500_ = new Item("f_42500_", 0, false);
    public static final Item f_42583_ = new Item("f_42583_", 0, true);
    public static final Item f_42594_ = new Item("f_42594_", 0, false);
    public static final Item IRON_PICKAXE = new Item("IRON_PICKAXE", 250, false);
    public static final Item BREAD = new Item("BREAD", 0, true);

    private Items() {
    }
}
