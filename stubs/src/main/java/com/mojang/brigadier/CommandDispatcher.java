// Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs typed lines through it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    /**
     * A repeated literal adds a second root rather than merging into the first as in Brigadier.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Walks the tree word by word and runs the command of the node the last word reaches. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<? extends ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        // Each space-separated word must match one node here; Brigadier's quoted and greedy string
        // arguments can span several words.
        for (String word : input.trim().split("\\s+")) {
            node = match(children, word, source, arguments);
            children = node.getArguments();
        }
        if (node.getCommand() == null) throw unknown();
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S, ?> match(List<? extends ArgumentBuilder<S, ?>> children, String word, S source,
                                        Map<String, Object> arguments) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> candidates = new ArrayList<>(children);
        // A matching literal wins over an argument.
        candidates.sort(Comparator.comparing(child -> !(child instanceof LiteralArgumentBuilder)));
        for (ArgumentBuilder<S, ?> child : candidates) {
            if (!child.getRequirement().test(source)) continue;
            Object value = child.parse(word);
            if (value == null) continue;
            if (!(child instanceof LiteralArgumentBuilder)) arguments.put(child.getName(), value);
            return child;
        }
        throw unknown();
    }

    private static CommandSyntaxException unknown() {
        return new CommandSyntaxException("Unknown or incomplete command, see below for error");
    }
}
