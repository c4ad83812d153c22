// The mod's start: it plays the host's part, what Fabric Loader, the game and Mod Menu do, on the
// stand-ins in stubs/.
//   BLOCKS ITEM             a fall of BLOCKS blocks onto stone, with ITEM (an item id such as
//                           water_bucket or red_bed) in hotbar slot 3 and slot 0 selected
//   config "ENTRY=VALUE"... sets entries of the Mod Menu config screen by their titles, and saves
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Plays the host for main and for the tests: launch brings up the entrypoints, openConfigScreen
 * and newGame build what a player would meet, and main either applies config entries or prints one
 * line per tick of a fall.
 */
public final class AutoMlgExample {
    /** As Fabric Loader does: creates the entrypoints that fabric.mod.json names, then runs main and client. */
    public static Map<String, List<Object>> launch() throws Exception {
        // END_CLIENT_TICK keeps its listeners in a static list, so without this each launch in one
        // JVM, as the tests make before every test, would add to the listeners of earlier launches
        // and all would run each tick.
        ClientTickEvents.END_CLIENT_TICK.clear();
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(AutoMlgExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        Map<String, List<Object>> loaded = new HashMap<>();
        // Each key names a list of class names; each class is loaded and built with its
        // no-argument constructor in the file's order, and any failure throws out of launch.
        for (String key : entrypoints.keySet()) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                loaded.computeIfAbsent(key, k -> new ArrayList<>()).add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        loaded.get("main").forEach(entrypoint -> ((ModInitializer) entrypoint).onInitialize());
        loaded.get("client").forEach(entrypoint -> ((ClientModInitializer) entrypoint).onInitializeClient());
        return loaded;
    }

    /** As Mod Menu does: the mod's config screen over no other screen. */
    public static ConfigScreen openConfigScreen(Map<String, List<Object>> entrypoints) {
        // Only the first modmenu entrypoint is asked; the null parent is what the screen's save
        // and close hand back.
        return (ConfigScreen) ((ModMenuApi) entrypoints.get("modmenu").get(0)).getModConfigScreenFactory().create(null);
    }

    /** A stone floor at y 64 and a player standing in the air BLOCKS blocks above it. */
    public static class_310 newGame(double blocks) {
        // The floor is 17 by 17 stone blocks, x and z from -8 to 8, with its top face at y 65, so
        // newGame(15) puts the feet at y 80.0 over block 0, 64, 0.
        class_1937 world = new class_1937();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.setBlockState(new class_2338(x, 64, z), class_2246.STONE);
            }
        }
        return new class_310(world, new class_746(world, 0.5, 65.0 + blocks, 0.5));
    }

    public static void main(String[] args) throws Exception {
        Map<String, List<Object>> entrypoints = launch();
        if (args[0].equals("config")) {
            ConfigScreen screen = openConfigScreen(entrypoints);
            for (int i = 1; i < args.length; i++) {
                // The limit of 2 keeps any later '=' inside the value.
                String[] entryAndValue = args[i].split("=", 2);
                ConfigEntry<Object> entry = screen.entry(entryAndValue[0]);
                // The entry's current value picks the parse: an Integer entry takes
                // Integer.valueOf, which throws on text that is not a number, and any other entry
                // takes Boolean.valueOf, where all text but "true" in any case gives false.
                entry.setValue(entry.getValue() instanceof Integer ? Integer.valueOf(entryAndValue[1]) : Boolean.valueOf(entryAndValue[1]));
                System.out.println(entryAndValue[0] + " = " + entry.getValue());
            }
            // Values reach the mod only here, through each entry's save consumer and then the
            // saving runnable.
            screen.save();
            return;
        }

        class_310 client = newGame(Integer.parseInt(args[0]));
        class_746 player = client.field_1724;
        player.method_31548().setStack(3, new class_1799(class_1802.byId(args[1])));
        String landedIn = null;
        // At most 400 ticks, ending once 40 grounded ticks have passed since the first landing;
        // landing at tick 30 and staying down ends the run after tick 69.
        for (int tick = 1, afterLanding = 0; tick <= 400 && afterLanding < 40; tick++) {
            // Block states, packet count and message count are taken before the tick so the line
            // reports only what that tick changed or added.
            Map<class_2338, class_2680> before = client.field_1687.blocks();
            int packets = player.field_3944.sent.size();
            int messages = player.messages.size();
            client.tick();
            StringBuilder line = new StringBuilder(String.format("tick %d: y %.2f, slot %d", tick, player.method_23318(), player.method_31548().method_67532()));
            player.field_3944.sent.subList(packets, player.field_3944.sent.size()).forEach(packet -> line.append(", sent ").append(packet));
            client.field_1687.blocks().forEach((pos, state) -> {
                // A position with no entry before counts as air, so a newly placed block shows up
                // as a change; a change to air reads as taking back the old block.
                class_2680 old = before.getOrDefault(pos, class_2246.AIR.getDefaultState());
                if (!old.equals(state)) {
                    line.append(state.method_27852(class_2246.AIR) ? ", took back " + old.block().id : ", placed " + state.block().id)
                        .append(" at ").append(pos.x()).append(' ').append(pos.y()).append(' ').append(pos.z());
                }
            });
            player.messages.subList(messages, player.messages.size()).forEach(message -> line.append(", action bar: ").append(message));
            // The header holds exactly one ", ", so after landing a line prints only when the tick
            // sent, changed or showed something; before landing every line prints.
            if (landedIn == null || line.indexOf(", ") != line.lastIndexOf(", ")) {
                System.out.println(line);
            }
            if (player.method_24828()) {
                if (landedIn == null) {
                    class_2338 feet = class_2338.ofFloored(new class_243(player.method_23317(), player.method_23318(), player.method_23321()));
                    landedIn = client.field_1687.method_8320(feet).block().id + " on " + client.field_1687.method_8320(feet.method_10074()).block().id;
                }
                afterLanding++;
            }
        }
        System.out.println("landed in " + landedIn);
        System.out.println("slot 0: " + player.method_31548().method_5438(0).item().id + ", slot 3: " + player.method_31548().method_5438(3).item().id);
    }
}
