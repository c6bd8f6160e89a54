// Stand-in for Minecraft's Item: its name, durability (0: not damageable) and whether it can be eaten.
package net.minecraft.world.item;

public record Item(String name, int maxDamage, boolean edible) {
}
