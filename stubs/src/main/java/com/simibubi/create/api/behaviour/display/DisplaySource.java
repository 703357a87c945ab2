// Stand-in for Create's DisplaySource: text gathered from the block a display link is attached to.
package com.simibubi.create.api.behaviour.display;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public abstract class DisplaySource {
    public static final Map<Block, List<DisplaySource>> BY_BLOCK = new HashMap<>();

    public static DisplaySource get(ResourceLocation id) {
        return CreateBuiltInRegistries.DISPLAY_SOURCE.get(id);
    }

    /**
     * Only the block at pos is matched here, while Create's getAll also includes sources
     * registered for the block entity's type.
     */
    public static List<DisplaySource> getAll(Level level, BlockPos pos) {
        return new ArrayList<>(BY_BLOCK.getOrDefault(level.getBlockState(pos).getBlock(), List.of()));
    }

    public abstract List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats);

    public void transferData(DisplayLinkContext context, DisplayTarget target, int line) {
        target.acceptText(line, provideText(context, target.provideStats(context)), context);
    }

    public Component getName() {
        ResourceLocation id = CreateBuiltInRegistries.DISPLAY_SOURCE.getKey(this);
        return Component.translatable(id.getNamespace() + ".display_source." + id.getPath());
    }
}
