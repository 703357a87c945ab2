package com.zallatia.client;

import com.zallatia.frogport.FrogportSignalBlockEntity;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportVisual;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;

/**
 * Create's frogport visual for the frogport signal; FrogportVisualMixin swaps in the dyed models.
 */
public class FrogportSignalVisual extends FrogportVisual {
    public FrogportSignalVisual(VisualizationContext ctx, FrogportSignalBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
    }
}
