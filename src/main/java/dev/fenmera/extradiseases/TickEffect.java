package dev.fenmera.extradiseases;

import com.eightsidedsquare.fenmera.api.DiseaseEffectRegister;
import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

/** A DiseaseEffect that runs its action on each tick with a one-in-N chance (every tick when N is 1 or less). */
public class TickEffect extends DiseaseEffect {
    private final int oneIn;
    private final Consumer<ServerPlayer> action;

    public TickEffect(String id, int oneIn, Consumer<ServerPlayer> action) {
        super(id);
        this.oneIn = oneIn;
        this.action = action;
    }

    public void tick(ServerPlayer p) {
        // Values of 1, 0 or below skip the roll and run every tick, so they never reach the random
        // call as a bound.
        if (oneIn <= 1 || p.m_217043_().m_188503_(oneIn) == 0) action.accept(p);
    }

    public static void add(DiseaseEffectRegister r, String id, int oneIn,
                           Consumer<ServerPlayer> action) {
        // The factory receives the register's key, and every effect it builds shares this one
        // action instance.
        r.register(id, key -> new TickEffect(key, oneIn, action));
    }
}
