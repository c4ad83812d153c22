package com.dalvera.automlg.client;

import com.dalvera.automlg.AutoMlgMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2828;
import net.minecraft.class_2868;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3489;
import net.minecraft.class_3532;
import net.minecraft.class_3612;
import net.minecraft.class_3675;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AutoMlgClient implements ClientModInitializer {
	// Gate detection by both fall distance and downward speed so small bumps do not trigger MLG.
	private static final float MIN_FALL_DISTANCE = 3.0F;
	private static final double MIN_DOWNWARD_SPEED = 0.7;
	private static final double MIN_SHORT_DROP_DOWNWARD_SPEED = 0.35;
	private static final double SHORT_DROP_EARLY_TRIGGER_HEIGHT = 4.0;
	// Limit scans to a fixed max distance so the raycast stays predictable and cheap.
	private static final double MAX_SCAN_DEPTH = 96.0;
	// This cooldown prevents the client from spamming item usage every single tick.
	private static final int PLACE_RETRY_COOLDOWN = 2;
	// Recovery should only run long enough to pick up a freshly placed block, not forever.
	private static final int RECOVERY_TIMEOUT_TICKS = 30;
	// Horizontal directions tried as fallbacks after the preferred one.
	private static final class_2350[] BED_DIRECTIONS = new class_2350[]{
		class_2350.field_11043,
		class_2350.field_11035,
		class_2350.field_11039,
		class_2350.field_11034
	};

	// Mechanics are tried in this order.
	private static final MlgMechanic[] MECHANIC_PRIORITY = new MlgMechanic[]{
		MlgMechanic.WATER_BUCKET,
		MlgMechanic.POWDER_SNOW_BUCKET,
		MlgMechanic.HAY_BALE,
		MlgMechanic.BED,
		MlgMechanic.LAVA_BUCKET
	};

	private class_304 toggleKey;
	private boolean enabled = true;
	private int placeCooldown;
	private int restoreSlot = -1;
	private RecoveryState recoveryState;

	@Override
	public void onInitializeClient() {
		AutoMlgConfig.load();

		// Register the toggle key in the controls menu.
		this.toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.auto_mlg.toggle",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_V,
			class_304.class_11900.method_74698(class_2960.method_60655("auto_mlg", "general"))
		));

		// Run automation once per client tick.
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);

		AutoMlgMod.LOGGER.info("Auto MLG client ready.");
	}

	private void onClientTick(class_310 client) {
		if (client.field_1724 == null || client.field_1687 == null) {
			return;
		}

		// Every queued press is drained. Two presses in the same tick toggle twice and leave the
		// state unchanged.
		while (this.toggleKey.method_1436()) {
			this.enabled = !this.enabled;
			client.field_1724.method_7353(class_2561.method_43470("Auto MLG " + (this.enabled ? "enabled" : "disabled")), true);
		}

		// Cooldown throttles retries so a failed placement does not hammer the packet flow.
		if (this.placeCooldown > 0) {
			this.placeCooldown--;
		}

		if (this.recoveryState != null) {
			tryRecoverPlacedBlock(client);
		}

		// Restore happens here so item swaps end as soon as the player has clearly landed.
		if (this.recoveryState == null && this.restoreSlot != -1 && shouldRestoreSlot(client.field_1724)) {
			swapToSlot(client.field_1724, this.restoreSlot);
			this.restoreSlot = -1;
		}

		if (!this.enabled || client.field_1755 != null) {
			return;
		}

		// A cooldown of 2 set in one tick drops to 1 on the next tick, which returns here, and to
		// 0 on the one after. Placement attempts are therefore at least one tick apart.
		if (this.placeCooldown > 0) {
			return;
		}

		// MLG placement must check the gate before doing any heavy landing prediction or raycasting.
		if (!isAllowedByGameMode(client, client.field_1724)) {
			return;
		}

		tryAutoMlg(client);
	}

	private void tryAutoMlg(class_310 client) {
		class_746 player = client.field_1724;
		if (player == null || client.field_1761 == null) {
			return;
		}

		if (!isDangerousFall(player)) {
			return;
		}

		// Project the landing spot along the current horizontal motion instead of only reading the column below.
		LandingSpot landingSpot = predictLandingSpot(player);
		if (landingSpot == null) {
			return;
		}

		if (!isWithinReach(player, landingSpot.hitPos())) {
			return;
		}

		// A plan includes which item to use, whether we need to swap, and the final use-on-block target.
		PlacementPlan plan = findPlacementPlan(player, landingSpot);
		if (plan == null) {
			return;
		}

		if (plan.hand() == class_1268.field_5808 && player.method_31548().method_67532() != plan.slot()) {
			// Only the first swap records the slot. Later swaps during the same fall still restore
			// the slot the player had before any swap.
			if (this.restoreSlot == -1) {
				this.restoreSlot = player.method_31548().method_67532();
			}

			swapToSlot(player, plan.slot());
		}

		class_1269 result = useItemOnTarget(client, player, plan);

		// Cooldown and recovery are armed only when the use is accepted; a rejected use leaves the
		// cooldown at zero, so the next tick retries at once. The swapped hotbar slot stays
		// selected either way until the restore check passes.
		if (result.method_23665()) {
			player.method_6104(plan.hand());
			this.placeCooldown = PLACE_RETRY_COOLDOWN;

			if (shouldAutoRecover(plan.mechanic())) {
				this.recoveryState = new RecoveryState(
					plan.mechanic(),
					plan.recoverPos(),
					plan.hand(),
					RECOVERY_TIMEOUT_TICKS,
					AutoMlgConfig.get().pickupDelayTicks
				);
			}
		}
	}

	private void tryRecoverPlacedBlock(class_310 client) {
		class_746 player = client.field_1724;
		if (player == null || this.recoveryState == null) {
			return;
		}

		if (!this.enabled || !player.method_5805()) {
			finishRecovery();
			return;
		}

		RecoveryState state = this.recoveryState;
		if (state.timeoutTicks() <= 0) {
			finishRecovery();
			return;
		}

		// Timeout is checked before it is decremented, so a 30 tick timeout gives 30 recovery
		// ticks. The arm delay is clamped at zero. With a delay of 3 the first pickup attempt
		// happens on the third recovery tick, and with 0 it happens on the first.
		state = state.withTimers(state.timeoutTicks() - 1, Math.max(0, state.armDelayTicks() - 1));
		this.recoveryState = state;

		if (!isPlacedBlockStillRecoverable(player.method_73183(), state)) {
			finishRecovery();
			return;
		}

		class_1799 heldStack = player.method_5998(state.hand());
		// Only pick the placed block back up if the player is still holding an empty bucket.
		if (!isEmptyBucket(heldStack)) {
			finishRecovery();
			return;
		}

		// Returning here keeps the block tracked, so waiting for the arm delay or for the landing
		// is bounded only by the timeout.
		if (state.armDelayTicks() > 0 || !shouldRecoverPlacedBlock(player, state)) {
			return;
		}

		class_243 targetPos = class_243.method_24953(state.blockPos());

		if (!isWithinReach(player, targetPos)) {
			return;
		}

		// The hit result is synthesized to target the top of the tracked block.
		PlacementPlan recoveryPlan = new PlacementPlan(
			state.mechanic(),
			state.hand(),
			-1,
			targetPos,
			new class_3965(targetPos, class_2350.field_11036, state.blockPos(), false),
			null,
			state.blockPos()
		);

		class_1269 result = useItemOnTarget(client, player, recoveryPlan);

		// Recovery ends only on an accepted use; rejected attempts repeat each tick until the
		// timeout.
		if (result.method_23665()) {
			player.method_6104(state.hand());
			this.placeCooldown = PLACE_RETRY_COOLDOWN;
			finishRecovery();
		}
	}

	private PlacementPlan findPlacementPlan(class_746 player, LandingSpot landingSpot) {
		// The first usable mechanic in priority order wins.
		for (MlgMechanic mechanic : MECHANIC_PRIORITY) {
			if (!isMechanicEnabled(mechanic)) {
				continue;
			}

			// Offhand is preferred by the helper, which avoids unnecessary slot changes.
			InventoryChoice choice = findMechanicItem(player, mechanic);
			if (choice == null) {
				continue;
			}

			PlacementPlan plan = createPlacementPlan(player, landingSpot, mechanic, choice);
			if (plan != null) {
				return plan;
			}
		}

		return null;
	}

	private PlacementPlan createPlacementPlan(class_746 player, LandingSpot landingSpot, MlgMechanic mechanic, InventoryChoice choice) {
		class_2338 landingBlock = landingSpot.blockPos();
		class_2338 placementPos = landingSpot.placementPos();
		class_243 hitPos = landingSpot.hitPos();

		// The space above the landing block must be free for any mechanic.
		if (!canPlaceSingleBlock(player.method_73183(), placementPos)) {
			return null;
		}

		// Bucket mechanics target the top face of the landing block.
		return switch (mechanic) {
			// For buckets, recoverPos is the cell above the landing block, where the fluid or
			// powder snow ends up.
			case WATER_BUCKET, LAVA_BUCKET, POWDER_SNOW_BUCKET -> new PlacementPlan(
				mechanic,
				choice.hand(),
				choice.slot(),
				hitPos,
				new class_3965(hitPos, class_2350.field_11036, landingBlock, false),
				null,
				placementPos
			);
			case HAY_BALE -> createHayBalePlan(player, choice, landingSpot);
			case BED -> createBedPlan(player, choice, landingSpot);
		};
	}

	private PlacementPlan createHayBalePlan(class_746 player, InventoryChoice choice, LandingSpot landingSpot) {
		class_1937 world = player.method_73183();
		class_2338 basePlacementPos = landingSpot.placementPos();
		class_2350 preferred = getPreferredBedDirection(player);

		// Hay falls should prefer the block the player is already dropping onto. Only if that face is
		// unavailable should we look for a replaceable neighbor as a fallback.
		for (class_2338 placementPos : buildHayPlacementCandidates(basePlacementPos, preferred)) {
			if (!canPlaceSingleBlock(world, placementPos)) {
				continue;
			}

			if (hasSolidTop(world, placementPos.method_10074())) {
				// The top face is preferred because it places the bale directly on the support block.
				class_243 hitPos = class_243.method_24953(placementPos.method_10074()).method_1031(0.0, 0.5, 0.0);
				class_3965 topHit = new class_3965(hitPos, class_2350.field_11036, placementPos.method_10074(), false);
				// Hay plans carry no recoverPos because hay bales are never auto-recovered.
				return new PlacementPlan(MlgMechanic.HAY_BALE, choice.hand(), choice.slot(), hitPos, topHit, null, null);
			}

			// This fallback only exists for ceilings, walls, or other non-top support geometry.
			class_3965 hitResult = findBlockPlacementHit(world, placementPos);
			if (hitResult != null) {
				return new PlacementPlan(MlgMechanic.HAY_BALE, choice.hand(), choice.slot(), hitResult.method_17784(), hitResult, null, null);
			}
		}

		return null;
	}

	private PlacementPlan createBedPlan(class_746 player, InventoryChoice choice, LandingSpot landingSpot) {
		class_2350 preferred = getPreferredBedDirection(player);

		// A bed is two blocks long, so success depends both on solid support and a free facing direction.
		for (class_2350 direction : buildDirectionOrder(preferred)) {
			class_2338 footPos = landingSpot.placementPos();
			class_2338 headPos = footPos.method_10093(direction);
			if (!canPlaceBed(player.method_73183(), footPos, headPos)) {
				continue;
			}

			// Use the landing block's top face here too, so the bed is actually placed under the player.
			class_243 hitPos = landingSpot.hitPos();
			class_3965 hitResult = new class_3965(hitPos, class_2350.field_11036, landingSpot.blockPos(), false);
			// The forced yaw replaces the computed aim yaw, so the facing sent matches the
			// direction whose head cell was just checked.
			return new PlacementPlan(MlgMechanic.BED, choice.hand(), choice.slot(), hitPos, hitResult, yawForDirection(direction), null);
		}

		return null;
	}

	private boolean isDangerousFall(class_746 player) {
		if (!player.method_5805() || player.method_24828() || player.method_5799() || player.method_6101()) {
			return false;
		}

		if (player.method_31549().field_7479 || player.method_6128() || player.method_5765()) {
			return false;
		}

		// Fall distance confirms we are actually committed to a drop, not just walking off tiny steps.
		if (player.field_6017 < MIN_FALL_DISTANCE) {
			return false;
		}

		// Negated so that a falling player gives a positive value. Speeds of 0.7 or more trigger
		// immediately. Below 0.35 nothing triggers. In between, the fall triggers only when ground
		// is within 4 blocks. For example, 0.5 with ground 3.2 below triggers, while the same
		// speed with ground 6 below waits.
		double downwardSpeed = -player.method_18798().field_1351;
		if (downwardSpeed >= MIN_DOWNWARD_SPEED) {
			return true;
		}

		if (downwardSpeed < MIN_SHORT_DROP_DOWNWARD_SPEED) {
			return false;
		}

		double distanceToGround = getVerticalDistanceToGround(player);
		// A missed ray gives infinity and a hit at or above the feet gives zero or less, so both
		// are rejected.
		return distanceToGround > 0.0 && distanceToGround <= SHORT_DROP_EARLY_TRIGGER_HEIGHT;
	}

	private double getVerticalDistanceToGround(class_746 player) {
		class_3965 groundHit = castVerticalRay(player, player.method_23317(), player.method_23321());
		if (groundHit == null) {
			return Double.POSITIVE_INFINITY;
		}

		return player.method_23318() - groundHit.method_17784().field_1351;
	}

	private boolean shouldRestoreSlot(class_746 player) {
		// Slot restore waits until the player is basically back on solid ground.
		return !this.enabled
			|| !player.method_5805()
			|| player.method_24828()
			|| player.method_5799()
			|| player.method_6101()
			|| player.method_18798().field_1351 >= -0.1;
	}

	private boolean isAllowedByGameMode(class_310 client, class_746 player) {
		// Optionally restrict automation to survival mode.
		if (!AutoMlgConfig.get().onlyInSurvival) {
			return true;
		}

		// With no interaction manager, the survival-only setting blocks automation instead of
		// allowing it.
		if (client.field_1761 == null) {
			return false;
		}

		return client.field_1761.method_2920() == class_1934.field_9215 && !player.method_7325();
	}

	private LandingSpot predictLandingSpot(class_746 player) {
		class_3965 initialColumnHit = castVerticalRay(player, player.method_23317(), player.method_23321());
		if (initialColumnHit == null) {
			return null;
		}

		double dropToInitialColumn = player.method_23318() - initialColumnHit.method_17784().field_1351;
		if (dropToInitialColumn <= 0.0) {
			return null;
		}

		// Dividing the predicted drop by downward speed gives a tick-estimate we can use to project XZ motion.
		double travelTime = dropToInitialColumn / Math.max(-player.method_18798().field_1351, 0.1);
		double predictedX = player.method_23317() + player.method_18798().field_1352 * travelTime;
		double predictedZ = player.method_23321() + player.method_18798().field_1350 * travelTime;
		// If the projected column has no upward-facing ground within range, no spot is returned at
		// all; the current column is not used instead.
		class_3965 predictedHit = castVerticalRay(player, predictedX, predictedZ);
		if (predictedHit == null) {
			return null;
		}

		class_2338 landingBlock = predictedHit.method_17777();
		class_2338 placementPos = landingBlock.method_10084();
		// Keeping X/Z from the predicted hit means water lands under the predicted path, not just where the feet are right now.
		class_243 hitPos = new class_243(landingBlock.method_10263() + 0.5, landingBlock.method_10264() + 1.0, landingBlock.method_10260() + 0.5);
		return new LandingSpot(landingBlock, placementPos, hitPos);
	}

	private class_3965 castVerticalRay(class_746 player, double x, double z) {
		// The ray starts one block above the player's y so a floor level with the feet is still
		// found. It then scans MAX_SCAN_DEPTH downward from that start.
		class_243 start = new class_243(x, player.method_23318() + 1.0, z);
		class_243 end = start.method_1023(0.0, MAX_SCAN_DEPTH, 0.0);
		// Only an upward-facing block hit counts as ground.
		class_3965 blockHit = player.method_73183().method_17742(new class_3959(
			start,
			end,
			class_3959.class_3960.field_17558,
			class_3959.class_242.field_1348,
			player
		));

		// Misses and hits on any face other than the top both count as no ground, so a wall beside
		// the path is never taken for a landing block.
		if (blockHit.method_17783() != class_239.class_240.field_1332) {
			return null;
		}

		if (blockHit.method_17780() != class_2350.field_11036) {
			return null;
		}

		return blockHit;
	}

	private boolean isWithinReach(class_746 player, class_243 hitPos) {
		// Client-side geometric reach is a good enough check for basic interaction packets.
		double reach = player.method_55754();
		// Squared distances avoid a square root. For example, a reach of 4.5 is compared against
		// 20.25.
		return player.method_33571().method_1025(hitPos) <= reach * reach;
	}

	private boolean canPlaceSingleBlock(class_1937 world, class_2338 placementPos) {
		// The target position must be replaceable and free of fluid.
		class_2680 state = world.method_8320(placementPos);
		// A cell already holding fluid fails this check, so nothing is placed into existing water
		// or lava.
		return state.method_45474() && world.method_8316(placementPos).method_15769();
	}

	private boolean canPlaceBed(class_1937 world, class_2338 footPos, class_2338 headPos) {
		return canPlaceSingleBlock(world, footPos)
			&& canPlaceSingleBlock(world, headPos)
			&& hasSolidTop(world, footPos.method_10074())
			&& hasSolidTop(world, headPos.method_10074());
	}

	@Nullable
	private class_3965 findBlockPlacementHit(class_1937 world, class_2338 placementPos) {
		// We search every face generically so the same routine can place hay against walls/ceilings too.
		for (class_2350 side : new class_2350[]{class_2350.field_11036, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034, class_2350.field_11033}) {
			class_2338 supportPos = placementPos.method_10093(side.method_10153());
			class_2680 support = world.method_8320(supportPos);
			if (support.method_45474() || !support.method_26206(world, supportPos, side)) {
				continue;
			}

			// Using the chosen face center makes the hit stable enough for a basic client-side interact.
			class_243 hitPos = class_243.method_24953(supportPos).method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5);
			return new class_3965(hitPos, side, supportPos, false);
		}

		return null;
	}

	private boolean hasSolidTop(class_1937 world, class_2338 pos) {
		// Checks that the block offers a full top face to place against.
		class_2680 state = world.method_8320(pos);
		return state.method_26206(world, pos, class_2350.field_11036);
	}

	private InventoryChoice findMechanicItem(class_746 player, MlgMechanic mechanic) {
		// Offhand is checked first because it avoids a hotbar swap entirely.
		if (matchesMechanic(player.method_6079(), mechanic)) {
			return new InventoryChoice(class_1268.field_5810, -1);
		}

		// Only the hotbar is searched, so a single slot swap is enough.
		for (int slot = 0; slot < 9; slot++) {
			if (matchesMechanic(player.method_31548().method_5438(slot), mechanic)) {
				return new InventoryChoice(class_1268.field_5808, slot);
			}
		}

		return null;
	}

	private boolean matchesMechanic(class_1799 stack, MlgMechanic mechanic) {
		return switch (mechanic) {
			case WATER_BUCKET -> stack.method_31574(class_1802.field_8705);
			case LAVA_BUCKET -> stack.method_31574(class_1802.field_8187);
			case POWDER_SNOW_BUCKET -> stack.method_31574(class_1802.field_27876);
			case HAY_BALE -> stack.method_31574(class_1802.field_17528);
			case BED -> stack.method_31573(class_3489.field_16444);
		};
	}

	private boolean isEmptyBucket(class_1799 stack) {
		// Recovery should only happen if the player is actually holding an empty bucket.
		return stack.method_31574(class_1802.field_8550);
	}

	private class_1269 useItemOnTarget(class_310 client, class_746 player, PlacementPlan plan) {
		// Aim first because some item uses resolve against where the server thinks the player is looking.
		RotationSnapshot rotation = aimAt(player, plan.targetPos(), plan.forcedYaw());
		// The client's current target is replaced by the plan's hit only for this call and put
		// back afterwards, so the rest of the tick sees the player's real target.
		class_239 previousTarget = client.field_1765;
		client.field_1765 = plan.hitResult();

		// Reach check and cooldown are already handled before this method is reached.
		class_1269 primaryResult = client.field_1761.method_2896(player, plan.hand(), plan.hitResult());
		
		// Some items only respond to explicit secondary-use even when aimed at a block, so keep the
		// explicit item-use fallback for buckets and hay bales.
		class_1269 result = needsSecondaryUseFallback(plan.mechanic()) && !primaryResult.method_23665()
			? client.field_1761.method_2919(player, plan.hand())
			: primaryResult;

		restoreAim(player, rotation);
		client.field_1765 = previousTarget;
		return result;
	}

	private boolean needsSecondaryUseFallback(MlgMechanic mechanic) {
		return mechanic == MlgMechanic.WATER_BUCKET
			|| mechanic == MlgMechanic.LAVA_BUCKET
			|| mechanic == MlgMechanic.POWDER_SNOW_BUCKET
			|| mechanic == MlgMechanic.HAY_BALE;
	}

	private RotationSnapshot aimAt(class_746 player, class_243 targetPos, @Nullable Float forcedYaw) {
		// Snapshot current rotation so the player's view can be restored after the interaction.
		float previousYaw = player.method_36454();
		float previousPitch = player.method_36455();
		float previousHeadYaw = player.method_5791();
		float previousBodyYaw = player.method_73188();

		class_243 delta = targetPos.method_1020(player.method_33571());
		double horizontalDistance = Math.sqrt(delta.field_1352 * delta.field_1352 + delta.field_1350 * delta.field_1350);
		// Subtracting 90 degrees turns atan2 into game yaw. A target due +Z gives 0 and a target
		// due +X gives -90, the same values that yawForDirection uses. A target straight below
		// gives pitch 90.
		float yaw = forcedYaw != null ? forcedYaw : class_3532.method_15393((float)(Math.toDegrees(Math.atan2(delta.field_1350, delta.field_1352)) - 90.0));
		float pitch = class_3532.method_15393((float)-Math.toDegrees(Math.atan2(delta.field_1351, horizontalDistance)));

		player.method_36456(yaw);
		player.method_36457(pitch);
		player.method_5847(yaw);
		player.method_5636(yaw);

		// Only the aimed rotation is sent. restoreAim changes local values only and sends no
		// packet.
		player.field_3944.method_52787(new class_2828.class_2831(yaw, pitch, player.method_24828(), player.field_5976));
		return new RotationSnapshot(previousYaw, previousPitch, previousHeadYaw, previousBodyYaw);
	}

	private void restoreAim(class_746 player, RotationSnapshot rotation) {
		player.method_36456(rotation.yaw());
		player.method_36457(rotation.pitch());
		player.method_5847(rotation.headYaw());
		player.method_5636(rotation.bodyYaw());
	}

	private boolean isMechanicEnabled(MlgMechanic mechanic) {
		AutoMlgConfig config = AutoMlgConfig.get();
		return switch (mechanic) {
			case WATER_BUCKET -> config.enableWaterBucket;
			case LAVA_BUCKET -> config.enableLavaBucket;
			case POWDER_SNOW_BUCKET -> config.enablePowderSnowBucket;
			case HAY_BALE -> config.enableHayBale;
			case BED -> config.enableBed;
		};
	}

	private boolean shouldAutoRecover(MlgMechanic mechanic) {
		AutoMlgConfig config = AutoMlgConfig.get();
		return switch (mechanic) {
			case WATER_BUCKET -> config.autoRecoverWater;
			case LAVA_BUCKET -> config.autoRecoverLava;
			case POWDER_SNOW_BUCKET -> config.autoRecoverPowderSnow;
			// Hay bales and beds are placed blocks that are never picked back up, so they never
			// start recovery.
			case HAY_BALE, BED -> false;
		};
	}

	private boolean isPlacedBlockStillRecoverable(class_1937 world, RecoveryState state) {
		return switch (state.mechanic()) {
			// Fluids pick back up with a bucket as long as the placed source block still exists.
			case WATER_BUCKET -> world.method_8316(state.blockPos()).method_15771() && world.method_8316(state.blockPos()).method_39360(class_3612.field_15910);
			case LAVA_BUCKET -> world.method_8316(state.blockPos()).method_15771() && world.method_8316(state.blockPos()).method_39360(class_3612.field_15908);
			// Powder snow is a block rather than a fluid.
			case POWDER_SNOW_BUCKET -> world.method_8320(state.blockPos()).method_27852(class_2246.field_27879);
			case HAY_BALE, BED -> false;
		};
	}

	private boolean shouldRecoverPlacedBlock(class_746 player, RecoveryState state) {
		// This only is valid while the player is close enough to actually interact with the tracked block.
		if (!isWithinReach(player, class_243.method_24953(state.blockPos()))) {
			return false;
		}

		double topY = state.blockPos().method_10264() + 1.0;
		// Pickup waits until the player is within 0.75 above the block's top. A block at y 64 has
		// its top at 65, so pickup waits while the player is above 65.75.
		if (player.method_23318() > topY + 0.75) {
			return false;
		}

		return switch (state.mechanic()) {
			case WATER_BUCKET -> player.method_24828() || player.method_5799();
			case LAVA_BUCKET -> player.method_24828() || player.method_5771();
			case POWDER_SNOW_BUCKET -> player.method_24828() || player.field_27857;
			case HAY_BALE, BED -> false;
		};
	}

	private class_2350 getPreferredBedDirection(class_746 player) {
		class_243 velocity = player.method_18798();

		// Prefer the currently dominant horizontal velocity axis because beds align with the direction we are falling.
		if (Math.abs(velocity.field_1352) > 0.05 || Math.abs(velocity.field_1350) > 0.05) {
			if (Math.abs(velocity.field_1352) > Math.abs(velocity.field_1350)) {
				return velocity.field_1352 > 0.0 ? class_2350.field_11034 : class_2350.field_11039;
			}

			return velocity.field_1350 > 0.0 ? class_2350.field_11035 : class_2350.field_11043;
		}

		// Facing in Minecraft is where the bed head points, so horizontal direction from yaw is already correct here.
		return getHorizontalDirectionFromYaw(player.method_36454());
	}

	private class_2350[] buildDirectionOrder(class_2350 preferred) {
		// Precondition: preferred must be one of the four BED_DIRECTIONS. Otherwise all four are
		// copied after it and the fifth write overflows the array.
		var directions = new class_2350[BED_DIRECTIONS.length];
		directions[0] = preferred;

		// The remaining directions act as fallbacks if the preferred facing is blocked by the real landing column.
		int index = 1;
		for (class_2350 direction : BED_DIRECTIONS) {
			if (direction == preferred) {
				continue;
			}

			directions[index++] = direction;
		}

		return directions;
	}

	private class_2338[] buildHayPlacementCandidates(class_2338 basePlacementPos, class_2350 preferred) {
		class_2350[] directionOrder = buildDirectionOrder(preferred);
		// The result has five entries: the base cell first, then its four horizontal neighbours in
		// direction order.
		class_2338[] candidates = new class_2338[directionOrder.length + 1];
		candidates[0] = basePlacementPos;

		for (int i = 0; i < directionOrder.length; i++) {
			candidates[i + 1] = basePlacementPos.method_10093(directionOrder[i]);
		}

		return candidates;
	}

	private class_2350 getHorizontalDirectionFromYaw(float yaw) {
		// Four-quadrant conversion is enough here because beds do not support diagonal facing.
		int horizontalQuadrant = class_3532.method_15357(yaw * 4.0F / 360.0F + 0.5) & 3;
		return switch (horizontalQuadrant) {
			case 0 -> class_2350.field_11035;
			case 1 -> class_2350.field_11039;
			case 2 -> class_2350.field_11043;
			default -> class_2350.field_11034;
		};
	}

	private float yawForDirection(class_2350 direction) {
		return switch (direction) {
			case field_11035 -> 0.0F;
			case field_11039 -> 90.0F;
			case field_11043 -> 180.0F;
			case field_11034 -> -90.0F;
			// Only horizontal directions are passed in, so this default is not reached.
			default -> 0.0F;
		};
	}

	private void finishRecovery() {
		// Stop tracking the placed block.
		this.recoveryState = null;
	}

	private void swapToSlot(class_746 player, int slot) {
		// Sending the held-slot packet is mandatory because selectedSlot changes alone do not tell the server.
		player.method_31548().method_61496(slot);
		player.field_3944.method_52787(new class_2868(slot));
	}

	@Environment(EnvType.CLIENT)
	private record LandingSpot(class_2338 blockPos, class_2338 placementPos, class_243 hitPos) {
	}

	@Environment(EnvType.CLIENT)
	private record InventoryChoice(class_1268 hand, int slot) {
	}

	/**
	 * slot is -1 for offhand plans and for recovery plans. recoverPos is null for hay and bed
	 * plans.
	 */
	@Environment(EnvType.CLIENT)
	private record PlacementPlan(
		MlgMechanic mechanic,
		class_1268 hand,
		int slot,
		class_243 targetPos,
		class_3965 hitResult,
		@Nullable Float forcedYaw,
		@Nullable class_2338 recoverPos
	) {
	}

	@Environment(EnvType.CLIENT)
	private record RotationSnapshot(float yaw, float pitch, float headYaw, float bodyYaw) {
	}

	@Environment(EnvType.CLIENT)
	private record RecoveryState(MlgMechanic mechanic, class_2338 blockPos, class_1268 hand, int timeoutTicks, int armDelayTicks) {
		private RecoveryState withTimers(int timeoutTicks, int armDelayTicks) {
			return new RecoveryState(this.mechanic, this.blockPos, this.hand, timeoutTicks, armDelayTicks);
		}
	}
}
