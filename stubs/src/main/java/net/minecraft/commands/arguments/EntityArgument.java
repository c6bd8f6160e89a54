// Stand-in for Minecraft's EntityArgument: a player's name or @a, resolved to the online players it names.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        // Only @a and player names match in this stub; Minecraft also takes @p, @r, @s, @e, UUIDs
        // and filters.
        List<ServerPlayer> players = context.getSource().server.players.stream()
                .filter(p -> selector.equals("@a") || p.m_36316_().getName().equalsIgnoreCase(selector))
                .toList();
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
