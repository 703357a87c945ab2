// Stand-in for Flywheel's VisualizerRegistry: keeps the visualizer of each block entity type.
package dev.engine_room.flywheel.api.visualization;

import java.util.*;
import net.minecraft.world.level.block.entity.*;

public final class VisualizerRegistry {
    private static final Map<BlockEntityType<?>, BlockEntityVisualizer<?>> VISUALIZERS = new HashMap<>();

    private VisualizerRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityVisualizer<? super T> getVisualizer(BlockEntityType<T> type) {
        return (BlockEntityVisualizer<? super T>) VISUALIZERS.get(type);
    }

    public static <T extends BlockEntity> void setVisualizer(BlockEntityType<T> type, BlockEntityVisualizer<? super T> visualizer) {
        VISUALIZERS.put(type, visualizer);
    }
}
