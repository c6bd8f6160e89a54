/*
 * Holds the one server that all test classes share: the static SERVER field builds it on first use
 * of the class, and the helpers drive it with console lines. run and printed swap System.out for
 * an in-memory stream around an action and put the console back in finally, so the text those
 * lines print can be checked with assertPrinted. join and admin create or fetch players by name,
 * while storage and hasActive read diseases from the same server.
 */
package dev.fenmera.extradiseases;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eightsidedsquare.fenmera.common.cca.DiseaseStorageComponent;
import com.eightsidedsquare.fenmera.common.cca.DiseasesComponent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;

/** The stand-in server with the mod loaded, shared by all tests, as a game loads a mod once. */
final class TestServer {
    static final Main SERVER = start();

    private TestServer() {
    }

    interface Action {
        void run() throws Exception;
    }

    private static Main start() {
        try {
            return new Main(ExtraDiseasesMod.class.getName(), 42L);
        } catch (Exception e) {
            // Wrapping the checked exception lets start run from a static initializer; a failure
            // then shows up as an initialization error of TestServer.
            throw new IllegalStateException(e);
        }
    }

    /** What a call printed. */
    static String printed(Action action) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // Restoring in finally keeps later output on the console even when the action throws.
            System.setOut(console);
        }
        // Decodes with the same UTF-8 the PrintStream wrote in.
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs console lines and returns what they printed. */
    static String run(String... lines) throws Exception {
        return printed(() -> {
            for (String line : lines) SERVER.run(line);
        });
    }

    static ServerPlayer join(String name) throws Exception {
        run("join " + name);
        return SERVER.server.player(name);
    }

    static void admin() throws Exception {
        // Joins and ops example_admin only when no such player exists yet, so a test that takes
        // away the op must restore it itself.
        if (SERVER.server.player("example_admin") == null) run("join example_admin", "op example_admin");
    }

    static DiseaseStorageComponent storage() {
        return DiseaseStorageComponent.get(SERVER.server);
    }

    static boolean hasActive(ServerPlayer player, String effectId) {
        return DiseasesComponent.get(player).getActive().containsKey(ExtraDiseases.uuidFor(effectId));
    }

    static void assertPrinted(String output, String... expected) {
        // The message is built only on failure and shows the whole output that lacked the line.
        for (String line : expected) assertTrue(output.contains(line), () -> "no '" + line + "' in:\n" + output);
    }
}
