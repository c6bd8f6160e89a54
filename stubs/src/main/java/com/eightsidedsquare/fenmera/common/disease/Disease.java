// Stand-in for Fenmera's Disease: its effects, stats, transmission, name, appearance and cure.
package com.eightsidedsquare.fenmera.common.disease;

import com.eightsidedsquare.fenmera.common.disease.effect.DiseaseEffect;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

public class Disease {
    private static final List<String> CURE_ATTRIBUTES = List.of("bitter", "sweet", "salty", "sour", "warm", "cold",
            "fizzy", "thick", "glowing", "smoky", "minty", "earthy");

    public record Stats(float strength, float transmissibility, float recovery, float mutation) {
    }

    public enum Transmission { CONTACT, AIRBORNE, INGESTION, BLOOD }

    public record Appearance(int color, int pattern) {
        public static Appearance create(UUID uuid) {
            Random random = random(uuid);
            return new Appearance(random.nextInt(0x1000000), random.nextInt(8));
        }
    }

    /** The attributes a cure must have. */
    public record Treatment(List<String> attributes) {
        public static Treatment create(UUID seed, int count) {
            List<String> attributes = new ArrayList<>(CURE_ATTRIBUTES);
            Collections.shuffle(attributes, random(seed));
            return new Treatment(List.copyOf(attributes.subList(0, count)));
        }
    }

    private final List<DiseaseEffect> effects;
    private final Stats stats;
    private final Transmission transmission;
    private final String name;
    private final Optional<Appearance> appearance;
    private final Optional<Treatment> treatment;

    public Disease(List<DiseaseEffect> effects, Stats stats, Transmission transmission, String name,
                   Optional<Appearance> appearance, Optional<Treatment> treatment, boolean discovered) {
        this.effects = List.copyOf(effects);
        this.stats = stats;
        this.transmission = transmission;
        this.name = name;
        this.appearance = appearance;
        this.treatment = treatment;
    }

    private static Random random(UUID uuid) {
        return new Random(uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits());
    }

    public List<DiseaseEffect> getEffects() {
        return effects;
    }

    public Stats getStats() {
        return stats;
    }

    public Transmission getTransmission() {
        return transmission;
    }

    public String getName() {
        return name;
    }

    /** The stored appearance, else the one the disease's uuid gives. */
    public Appearance getAppearance(UUID uuid) {
        return appearance.orElseGet(() -> Appearance.create(uuid));
    }

    /** The stored cure, else the one the disease's uuid gives. */
    public Treatment getTreatment(UUID uuid) {
        return treatment.orElseGet(() -> Treatment.create(uuid, 3));
    }
}
