// Stand-in for Minecraft's MinecraftServer: the overworld and the online players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    public final ServerLevel overworld;
    public final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer(long seed) {
        overworld = new ServerLevel(this, seed);
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public ServerPlayer player(String name) {
        return players.stream().filter(p -> p.m_36316_().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
