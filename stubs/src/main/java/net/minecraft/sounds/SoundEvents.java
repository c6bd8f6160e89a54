// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, named by their fields.
package net.minecraft.sounds;

/**
 * Each sound is named only by its field, with no resource id as a sound event in Minecraft has.
 */
public final class SoundEvents {
    public static final SoundEvent f_11668_ = new SoundEvent("f_11668_");
    public static final SoundEvent f_11699_ = new SoundEvent("f_11699_");
    public static final SoundEvent f_11747_ = new SoundEvent("f_11747_");
    public static final SoundEvent f_11749_ = new SoundEvent("f_11749_");
    public static final SoundEvent f_11750_ = new SoundEvent("f_11750_");
    public static final SoundEvent f_11830_ = new SoundEvent("f_11830_");
    public static final SoundEvent f_11837_ = new SoundEvent("f_11837_");
    public static final SoundEvent f_11851_ = new SoundEvent("f_11851_");
    public static final SoundEvent f_11852_ = new SoundEvent("f_11852_");
    public static final SoundEvent f_11871_ = new SoundEvent("f_11871_");
    public static final SoundEvent f_11899_ = new SoundEvent("f_11899_");
    public static final SoundEvent f_11919_ = new SoundEvent("f_11919_");
    public static final SoundEvent f_12178_ = new SoundEvent("f_12178_");
    public static final SoundEvent f_12227_ = new SoundEvent("f_12227_");
    public static final SoundEvent f_12233_ = new SoundEvent("f_12233_");
    public static final SoundEvent f_12275_ = new SoundEvent("f_12275_");
    public static final SoundEvent f_12321_ = new SoundEvent("f_12321_");
    public static final SoundEvent f_12323_ = new SoundEvent("f_12323_");
    public static final SoundEvent f_12423_ = new SoundEvent("f_12423_");
    public static final SoundEvent f_12432_ = new SoundEvent("f_12432_");
    public static final SoundEvent f_12450_ = new SoundEvent("f_12450_");
    public static final SoundEvent f_12503_ = new SoundEvent("f_12503_");
    public static final SoundEvent f_12598_ = new SoundEvent("f_12598_");
    public static final SoundEvent f_12619_ = new SoundEvent("f_12619_");
    public static final SoundEvent f_12626_ = new SoundEvent("f_12626_");
    public static final SoundEvent f_12627_ = new SoundEvent("f_12627_");
    public static final SoundEvent f_215697_ = new SoundEvent("f_215697_");
    public static final SoundEvent f_215762_ = new SoundEvent("f_215762_");

    private SoundEvents() {
    }
}
