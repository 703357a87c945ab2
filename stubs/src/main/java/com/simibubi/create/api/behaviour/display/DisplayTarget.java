// Stand-in for Create's DisplayTarget: a block that shows the lines a display link sends.
package com.simibubi.create.api.behaviour.display;

import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public abstract class DisplayTarget {
    public static final Map<Block, DisplayTarget> BY_BLOCK = new HashMap<>();

    /**
     * Matches only by block, while Create also checks targets registered for the block entity's
     * type.
     */
    public static DisplayTarget get(LevelAccessor level, BlockPos pos) {
        return BY_BLOCK.get(level.getBlockState(pos).getBlock());
    }

    public abstract void acceptText(int line, List<MutableComponent> text, DisplayLinkContext context);

    public abstract DisplayTargetStats provideStats(DisplayLinkContext context);

    public Component getLineOptionText(int line) {
        return Component.translatable("create.display_target.line", line + 1);
    }
}
