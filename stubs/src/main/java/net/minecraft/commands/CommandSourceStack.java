// Stand-in for Minecraft's CommandSourceStack: who runs a command (a player or the console) and where replies go.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    public final MinecraftServer server;
    private final Entity entity;

    public CommandSourceStack(MinecraftServer server, Entity entity) {
        this.server = server;
        this.entity = entity;
    }

    public Entity m_81373_() {
        return entity;
    }

    /** hasPermission: the console and the server's operators have level 4, other players 0. */
    public boolean m_6761_(int level) {
        // Operators always get level 4 here; Minecraft uses each operator's configured level.
        boolean operator = entity == null
                || entity instanceof ServerPlayer player && server.operators.contains(player.m_36316_().id());
        return (operator ? 4 : 0) >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public void m_81352_(Component message) {
        System.out.println("[chat to " + (entity == null ? "Server" : entity) + "] (failure) " + message.getString());
    }

    /**
     * broadcast is ignored; Minecraft also relays such feedback to other operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        System.out.println("[chat to " + (entity == null ? "Server" : entity) + "] " + message.get().getString());
    }
}
