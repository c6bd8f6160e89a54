// Stand-in for Minecraft's Attributes: the six the mod changes, with a player's base values.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health", 20.0);
    public static final Attribute f_22279_ = new Attribute("movement_speed", 0.1);
    public static final Attribute f_22281_ = new Attribute("attack_damage", 1.0);
    public static final Attribute f_22283_ = new Attribute("attack_speed", 4.0);
    public static final Attribute f_22284_ = new Attribute("armor", 0.0);
    public static final Attribute f_22286_ = new Attribute("luck", 0.0);

    private Attributes() {
    }
}
