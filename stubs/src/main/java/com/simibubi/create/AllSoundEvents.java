// Stand-in for Create's sounds: playing one records it on the level.
package com.simibubi.create;

import java.util.Locale;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public enum AllSoundEvents {
    STOCK_LINK;

    public void playAt(Level level, BlockPos pos, float volume, float pitch, boolean fade) {
        level.sounds.add(new Level.Shown(Create.asResource(name().toLowerCase(Locale.ROOT)), Vec3.atCenterOf(pos)));
    }
}
