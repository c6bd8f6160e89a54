// Stand-in for Minecraft's ParticleTypes: the particles the mod shows, named by their fields.
package net.minecraft.core.particles;

/**
 * Each particle here holds only its field name, not a registered id.
 */
public final class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions("f_123744_");
    public static final ParticleOptions f_123746_ = new ParticleOptions("f_123746_");
    public static final ParticleOptions f_123755_ = new ParticleOptions("f_123755_");
    public static final ParticleOptions f_123760_ = new ParticleOptions("f_123760_");
    public static final ParticleOptions f_123763_ = new ParticleOptions("f_123763_");
    public static final ParticleOptions f_123783_ = new ParticleOptions("f_123783_");
    public static final ParticleOptions f_175821_ = new ParticleOptions("f_175821_");

    private ParticleTypes() {
    }
}
