// Stand-in for Minecraft's AbstractContainerMenu: an open menu whose contents are sent to its player.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public class AbstractContainerMenu {
    private final Player player;

    public AbstractContainerMenu(Player player) {
        this.player = player;
    }

    public void m_38946_() {
        System.out.println("[packet to " + player + "] container contents");
    }
}
