/*
 * Runs the mod through the example host and checks what it does during and after a fall: each test
 * deletes the settings file and launches afresh, fall builds a new game with an item in hotbar
 * slot 3, ticks and tickUntilLanded advance the client, and the asserts read blocks through holds,
 * the selected slot, the packets in field_3944.sent and the action-bar messages.
 */
package com.dalvera.automlg.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvera.automlg.AutoMlgMod;

import example.AutoMlgExample;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2828;
import net.minecraft.class_2868;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class AutoMlgClientTest {
    /**
     * The block over the stone at 0, 64, 0, straight under a player that newGame puts at x 0.5, z
     * 0.5.
     */
    private static final class_2338 ABOVE_FLOOR = new class_2338(0, 65, 0);
    private class_310 client;
    private class_746 player;

    @BeforeEach
    void launch() throws Exception {
        // Deleting the file first keeps settings saved by an earlier test out of this one.
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve(AutoMlgMod.MOD_ID + ".json"));
        AutoMlgExample.launch();
    }

    /** A player BLOCKS above the floor with ITEM in hotbar slot 3 and slot 0 selected. */
    private void fall(double blocks, class_1792 item) {
        this.client = AutoMlgExample.newGame(blocks);
        this.player = this.client.field_1724;
        this.player.method_31548().setStack(3, new class_1799(item));
    }

    private void tickUntilLanded() {
        // The 200-tick cap turns a fall that never lands into a failed assert rather than an
        // endless loop.
        for (int tick = 0; tick < 200 && !this.player.method_24828(); tick++) {
            this.client.tick();
        }
        assertTrue(this.player.method_24828());
    }

    private void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            this.client.tick();
        }
    }

    private boolean holds(class_2338 pos, class_2248 block) {
        return this.client.field_1687.method_8320(pos).method_27852(block);
    }

    @Test
    void longFallPlacesWaterUnderThePlayerBeforeLanding() {
        fall(15, class_1802.field_8705);
        // Every tick before the water appears must still find the player in the air, so the water
        // comes before landing; then slot 3 must be selected, with its selection packet and a
        // pitch-90 look packet sent.
        while (!holds(ABOVE_FLOOR, class_2246.WATER)) {
            this.client.tick();
            assertFalse(this.player.method_24828());
        }

        assertEquals(3, this.player.method_31548().method_67532());
        assertTrue(this.player.field_3944.sent.contains(new class_2868(3)));
        assertTrue(this.player.field_3944.sent.stream().anyMatch(packet -> packet instanceof class_2828.class_2831 look && look.pitch() == 90.0F));
        tickUntilLanded();
        assertTrue(this.player.method_5799());
    }

    @Test
    void waterIsTakenBackAfterThePickupDelayThenTheSlotIsRestored() {
        fall(15, class_1802.field_8705);
        tickUntilLanded();
        // With the default pickupDelayTicks of 8, five ticks after landing the water and the slot
        // 3 selection remain; by ten the water is gone, slot 3 holds a water bucket, and slot 0 is
        // selected by the last packet.
        ticks(5);
        assertTrue(holds(ABOVE_FLOOR, class_2246.WATER));
        assertEquals(3, this.player.method_31548().method_67532());

        ticks(5);
        assertTrue(holds(ABOVE_FLOOR, class_2246.AIR));
        assertTrue(this.player.method_31548().method_5438(3).method_31574(class_1802.field_8705));
        assertEquals(0, this.player.method_31548().method_67532());
        assertEquals(new class_2868(0), this.player.field_3944.sent.get(this.player.field_3944.sent.size() - 1));
    }

    @Test
    void waterStaysWhenAutoRecoverIsOff() {
        // With recovery off the water stays and slot 3 keeps field_8550, the "bucket" item, yet
        // the selection still returns to slot 0.
        AutoMlgConfig.get().autoRecoverWater = false;
        fall(15, class_1802.field_8705);
        tickUntilLanded();
        ticks(40);

        assertTrue(holds(ABOVE_FLOOR, class_2246.WATER));
        assertTrue(this.player.method_31548().method_5438(3).method_31574(class_1802.field_8550));
        assertEquals(0, this.player.method_31548().method_67532());
    }

    @Test
    void keyVTogglesAutoMlg() {
        fall(15, class_1802.field_8705);
        // The toggle outlives the game newGame builds: one press gives a first fall with no block
        // and no packet, and two more presses show enabled then disabled, leaving it off.
        class_304.onKeyPressed(GLFW.GLFW_KEY_V);
        tickUntilLanded();
        assertEquals(List.of("Auto MLG disabled"), this.player.messages);
        assertTrue(holds(ABOVE_FLOOR, class_2246.AIR));
        assertTrue(this.player.field_3944.sent.isEmpty());

        fall(15, class_1802.field_8705);
        class_304.onKeyPressed(GLFW.GLFW_KEY_V);
        class_304.onKeyPressed(GLFW.GLFW_KEY_V);
        tickUntilLanded();
        assertEquals(List.of("Auto MLG enabled", "Auto MLG disabled"), this.player.messages);
        assertTrue(holds(ABOVE_FLOOR, class_2246.AIR));
    }

    @Test
    void onlyInSurvivalLeavesACreativePlayerFalling() {
        AutoMlgConfig.get().onlyInSurvival = true;
        fall(15, class_1802.field_8705);
        // Set after fall because each fall builds a new client; the second fall's client is left
        // as built and gets its water.
        this.client.field_1761.gameMode = class_1934.CREATIVE;
        tickUntilLanded();
        assertTrue(holds(ABOVE_FLOOR, class_2246.AIR));

        fall(15, class_1802.field_8705);
        tickUntilLanded();
        assertTrue(holds(ABOVE_FLOOR, class_2246.WATER));
    }

    @Test
    void offhandIsUsedBeforeTheHotbar() {
        fall(15, class_1802.field_8705);
        // The offhand water bucket is emptied instead of the one in slot 3, and no slot-selection
        // packet goes out since the selection stays at 0.
        this.player.offHand = new class_1799(class_1802.field_8705);
        tickUntilLanded();

        assertTrue(holds(ABOVE_FLOOR, class_2246.WATER));
        assertTrue(this.player.method_6079().method_31574(class_1802.field_8550));
        assertEquals(0, this.player.method_31548().method_67532());
        assertFalse(this.player.field_3944.sent.stream().anyMatch(packet -> packet instanceof class_2868));
    }

    @Test
    void enableSettingsDecideTheMechanicAndBedsFaceTheMotion() {
        AutoMlgConfig.get().enableWaterBucket = false;
        AutoMlgConfig.get().enableHayBale = true;
        fall(15, class_1802.field_8705);
        // Water is disabled, so the hay block in slot 5 is used despite the water bucket in slot
        // 3; the player lands on the hay at y 66.
        this.player.method_31548().setStack(5, new class_1799(class_1802.field_17528));
        tickUntilLanded();
        assertTrue(holds(ABOVE_FLOOR, class_2246.HAY_BLOCK));
        assertEquals(66.0, this.player.method_23318());

        AutoMlgConfig.get().enableBed = true;
        fall(15, class_1802.RED_BED);
        // A motion of 0.1 along x lays the two bed halves side by side along x, and a look packet
        // with yaw -90 is sent.
        this.player.velocity = new class_243(0.1, 0.0, 0.0);
        tickUntilLanded();
        List<class_2338> bed = this.client.field_1687.blocks().entrySet().stream()
            .filter(entry -> entry.getValue().method_27852(class_2246.RED_BED)).map(entry -> entry.getKey()).sorted((a, b) -> a.x() - b.x()).toList();
        assertEquals(2, bed.size());
        assertEquals(bed.get(0).method_10093(class_2350.field_11034), bed.get(1));
        assertTrue(this.player.field_3944.sent.stream().anyMatch(packet -> packet instanceof class_2828.class_2831 look && look.yaw() == -90.0F));
    }

    /** One tick of a drop 2.5 blocks above the floor that has already fallen 5 blocks. */
    private void slowDrop(double horizontalSpeed, double downwardSpeed, boolean pit) {
        fall(2.5, class_1802.field_8705);
        if (pit) {
            this.client.field_1687.setBlockState(new class_2338(0, 64, 0), class_2246.AIR);
            this.client.field_1687.setBlockState(new class_2338(0, 58, 0), class_2246.STONE);
        }
        // Feet start at y 67.5; with a pit the column at x 0, z 0 has its first solid block at y
        // 58, while x 1 keeps the floor at y 64.
        this.player.field_6017 = 5.0;
        this.player.velocity = new class_243(horizontalSpeed, -downwardSpeed, 0.0);
        this.client.tick();
    }

    @Test
    void slowDropsTriggerOnlyWithGroundWithinFourBlocks() {
        // Straight down, 0.45 blocks a tick with ground 2.5 below triggers and 0.2 does not; over
        // the pit 0.45 places nothing, while 0.75 places water at 1, 65, 0 beside the pit.
        slowDrop(0.0, 0.45, false);
        assertTrue(holds(ABOVE_FLOOR, class_2246.WATER));
        slowDrop(0.0, 0.2, false);
        assertTrue(holds(ABOVE_FLOOR, class_2246.AIR));

        // Over a pit whose floor is 9 blocks down, moving toward the floor's edge within reach.
        slowDrop(0.1, 0.45, true);
        assertFalse(this.client.field_1687.blocks().containsValue(class_2246.WATER.getDefaultState()));
        slowDrop(0.1, 0.75, true);
        assertTrue(holds(new class_2338(1, 65, 0), class_2246.WATER));
    }
}
