/*
 * Lists the landing mechanics, each flagged as recoverable or not: the three buckets are
 * recoverable, while hay bale and bed are not.
 */
package com.dalvera.automlg.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum MlgMechanic {
    WATER_BUCKET(true),
    LAVA_BUCKET(true),
    POWDER_SNOW_BUCKET(true),
    HAY_BALE(false),
    BED(false);

    private final boolean recoverable;

    MlgMechanic(boolean recoverable) {
        this.recoverable = recoverable;
    }

    public boolean isRecoverable() {
        return this.recoverable;
    }
}
