// Stand-in for Minecraft's MinecraftServer: the overworld, the online players and the operators' ids.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    public final ServerLevel overworld;
    public final List<ServerPlayer> players = new ArrayList<>();
    public final Set<UUID> operators = new HashSet<>();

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
