/*
 * Builds a fixed table that maps each disease-effect id to a Profile holding its display name,
 * severity, category and a transmissibility chance worked out from the severity. The static block
 * fills the map once through add, which calls transmissibilityFor, so every entry's chance follows
 * from its severity through that one switch. ExtraDiseases walks all() to create one disease per
 * entry, so the order and ids here decide which diseases exist and their keys. get gives single
 * lookups by id, and diseaseTransmissibility folds a set of ids down to the lowest chance among
 * them.
 */
package dev.fenmera.extradiseases;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Authority for per-effect infection data derived from severity. Lower severity
 * diseases spread easily (high chance); severe ones are contracted less often.
 */
public final class EffectProfiles {

    /**
     * @param category "original" = one of the effects registered directly in
     * {@link ExtraDiseaseEffects}; otherwise "stat", "sensory", "chaos" or "harmful".
     */
    public record Profile(String id, String name, int severity, double transmissibility, String category) {}

    /**
     * Insertion-ordered, so all() yields profiles in the order they are added below. Adding an id
     * a second time would replace its profile but keep the position of the first add.
     */
    private static final Map<String, Profile> ALL = new LinkedHashMap<>();

    static {
        // --- original ---
        add("slippery_hands", "Slippery Hands", 2, "original");
        add("hiccups", "Hiccups", 1, "original");
        add("wrong_slot", "Wrong Slot", 2, "original");
        add("ravenous", "Ravenous", 2, "original");
        add("phantom_hiss", "Phantom Hiss", 1, "original");
        add("twitchy", "Twitchy", 2, "original");
        add("contagious", "Contagious", 1, "original");
        add("molasses_legs", "Molasses Legs", 3, "original");
        add("glass_bones", "Glass Bones", 3, "original");
        add("stubby_arms", "Stubby Arms", 2, "original");
        add("weak_grip", "Weak Grip", 3, "original");

        // --- stat ---
        add("lead_boots", "Lead Boots", 2, "stat");
        add("paper_skin", "Paper Skin", 3, "stat");
        add("limp_wrist", "Limp Wrist", 2, "stat");
        add("sluggish_swing", "Sluggish Swing", 2, "stat");
        add("pudgy_fists", "Pudgy Fists", 2, "stat");
        add("black_cat_syndrome", "Black Cat Syndrome", 2, "stat");
        add("trip_hazard", "Trip Hazard", 2, "stat");
        add("frail", "Frail", 3, "stat");
        add("hollow_heart", "Hollow Heart", 4, "stat");
        add("quicksand_blood", "Quicksand Blood", 3, "stat");
        add("petrified_legs", "Petrified Legs", 4, "stat");
        add("stiff_knees", "Stiff Knees", 2, "stat");
        add("shatter_shins", "Shatter Shins", 3, "stat");
        add("fear_of_heights", "Fear of Heights", 2, "stat");
        add("rubber_hands", "Rubber Hands", 3, "stat");

        // --- sensory ---
        add("sneezing_fit", "Sneezing Fit", 1, "sensory");
        add("burp_fever", "Burp Fever", 1, "sensory");
        add("moo_syndrome", "Moo Syndrome", 1, "sensory");
        add("oink_flu", "Oink Flu", 1, "sensory");
        add("cluck_fever", "Cluck Fever", 1, "sensory");
        add("ghost_whispers", "Ghost Whispers", 1, "sensory");
        add("rattling_bones", "Rattling Bones", 1, "sensory");
        add("dead_mans_moan", "Dead Man's Moan", 1, "sensory");
        add("skittering", "Skittering", 1, "sensory");
        add("night_terrors", "Night Terrors", 1, "sensory");
        add("pounding_heart", "Pounding Heart", 1, "sensory");
        add("glowworm", "Glowworm", 1, "sensory");
        add("coal_cough", "Coal Cough", 1, "sensory");
        add("phantom_symptoms", "Phantom Symptoms", 1, "sensory");
        add("creeping_dread", "Creeping Dread", 2, "sensory");
        add("static_shock", "Static Shock", 1, "sensory");
        add("phantom_footsteps", "Phantom Footsteps", 1, "sensory");
        add("poltergeist", "Poltergeist", 1, "sensory");
        add("moon_madness", "Moon Madness", 1, "sensory");
        add("false_hope", "False Hope", 1, "sensory");
        add("ear_bells", "Ear Bells", 1, "sensory");
        add("nether_calling", "Nether Calling", 1, "sensory");
        add("villager_voice", "Villager Voice", 1, "sensory");
        add("pocket_lint", "Pocket Lint", 1, "sensory");

        // --- chaos ---
        add("wrong_hand", "Wrong Hand", 2, "chaos");
        add("drunk_stumble", "Drunk Stumble", 2, "chaos");
        add("jumping_beans", "Jumping Beans", 2, "chaos");
        add("scrambled_pockets", "Scrambled Pockets", 2, "chaos");
        add("leaky_pockets", "Leaky Pockets", 3, "chaos");
        add("armor_shedding", "Armor Shedding", 3, "chaos");
        add("drowsy_fever", "Drowsy Fever", 3, "chaos");
        add("spin_cycle", "Spin Cycle", 2, "chaos");
        add("cold_feet", "Cold Feet", 2, "chaos");
        add("ender_itch", "Ender Itch", 3, "chaos");
        add("roulette_fever", "Roulette Fever", 2, "chaos");
        add("coin_flip_fever", "Coin Flip Fever", 3, "chaos");
        add("mood_swings", "Mood Swings", 2, "chaos");
        add("bug_infestation", "Bug Infestation", 3, "chaos");
        add("meat_scent", "Meat Scent", 3, "chaos");
        add("phantom_swing", "Phantom Swing", 1, "chaos");
        add("night_blindness", "Night Blindness", 2, "chaos");
        add("queasy_stomach", "Queasy Stomach", 2, "chaos");
        add("wobbly_arms", "Wobbly Arms", 2, "chaos");
        add("tunnel_vision", "Tunnel Vision", 3, "chaos");
        add("floaty_spells", "Floaty Spells", 3, "chaos");
        add("hot_flashes", "Hot Flashes", 3, "chaos");
        add("chill_flashes", "Chill Flashes", 2, "chaos");
        add("leg_cramps", "Leg Cramps", 2, "chaos");
        add("sudden_shove", "Sudden Shove", 2, "chaos");
        add("hexed", "Hexed", 3, "chaos");

        // --- harmful ---
        add("bleeding_gums", "Bleeding Gums", 3, "harmful");
        add("venom_veins", "Venom Veins", 4, "harmful");
        add("necrosis", "Necrosis", 4, "harmful");
        add("starving_maw", "Starving Maw", 4, "harmful");
        add("spontaneous_combustion", "Spontaneous Combustion", 4, "harmful");
        add("tremor_fever", "Tremor Fever", 4, "harmful");
        add("frostbite", "Frostbite", 4, "harmful");
        add("withering_rot", "Withering Rot", 5, "harmful");
        add("dry_drowning", "Dry Drowning", 5, "harmful");
        add("cardiac_flutter", "Cardiac Flutter", 5, "harmful");
        add("life_leech", "Life Leech", 5, "harmful");
        add("sudden_collapse", "Sudden Collapse", 5, "harmful");
        add("rusty_blood", "Rusty Blood", 3, "harmful");

        // The fourth argument, not the section heading above, sets the category, so these trailing
        // entries are a mix of "chaos" and "harmful".
        add("gurgling_gut", "Gurgling Gut", 2, "chaos");
        add("brain_drain", "Brain Drain", 3, "harmful");
        add("heavy_pockets", "Heavy Pockets", 2, "chaos");
        add("itchy_scalp", "Itchy Scalp", 2, "chaos");
        add("blistered_feet", "Blistered Feet", 3, "harmful");
        add("rooted_feet", "Rooted Feet", 3, "chaos");
        add("goldfish_memory", "Goldfish Memory", 3, "chaos");
        add("squeaky_joints", "Squeaky Joints", 2, "chaos");
        add("slot_spinner", "Slot Spinner", 2, "chaos");
        add("sleepwalker", "Sleepwalker", 2, "chaos");
        add("itchy_eyes", "Itchy Eyes", 2, "chaos");
        add("food_poisoning", "Food Poisoning", 3, "harmful");
        add("tired_hands", "Tired Hands", 2, "chaos");
        add("full_scramble", "Full Scramble", 3, "chaos");
        add("sweaty_palms", "Sweaty Palms", 2, "chaos");
        add("spoiled_touch", "Spoiled Touch", 3, "harmful");
        add("creepy_crawlies", "Creepy Crawlies", 4, "harmful");
        add("stubbed_toe", "Stubbed Toe", 2, "chaos");
        add("flammable_skin", "Flammable Skin", 3, "chaos");
        add("tiptoe_trouble", "Tiptoe Trouble", 1, "chaos");
        add("clumsy_ankles", "Clumsy Ankles", 2, "chaos");
    }

    private EffectProfiles() {
    }

    /**
     * Severities 1 to 4 get fixed chances, and anything else falls to 0.05, including 0, negative
     * values and 5 or more. For example, severity 3 gives 0.35 and severity 7 gives 0.05.
     */
    public static double transmissibilityFor(int severity) {
        return switch (severity) {
            case 1 -> 0.80;
            case 2 -> 0.60;
            case 3 -> 0.35;
            case 4 -> 0.15;
            default -> 0.05;
        };
    }

    /**
     * An id with no entry gives an empty Optional rather than null. Because the map is a
     * LinkedHashMap, a null id is also just a miss and does not throw.
     */
    public static Optional<Profile> get(String effectId) {
        return Optional.ofNullable(ALL.get(effectId));
    }

    /**
     * Gives a read-only view of the live map, not a copy. Callers cannot add or remove profiles
     * through it, and it iterates in insertion order.
     */
    public static Map<String, Profile> all() {
        return Collections.unmodifiableMap(ALL);
    }

    /** The least transmissible known effect decides; 1.0 if none is known. */
    public static double diseaseTransmissibility(Collection<String> effectIds) {
        // Starting at 1.0 means an empty collection, or one holding only unknown ids, returns 1.0,
        // and each known id can only lower the value. For example, {"hiccups" (0.80), "necrosis"
        // (0.15), an unknown id} gives 0.15.
        double min = 1.0;
        for (String id : effectIds) {
            Profile p = ALL.get(id);
            if (p != null) min = Math.min(min, p.transmissibility());
        }
        return min;
    }

    /**
     * The chance is computed from severity here, so for every entry added through this method,
     * transmissibility and severity cannot disagree.
     */
    private static void add(String id, String name, int severity, String category) {
        ALL.put(id, new Profile(id, name, severity, transmissibilityFor(severity), category));
    }
}
