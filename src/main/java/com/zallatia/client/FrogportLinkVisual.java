package com.zallatia.client;

import com.zallatia.frogport.FrogportLinkBlockEntity;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportVisual;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;

/**
 * Create's frogport visual for the frogport link; FrogportVisualMixin swaps in the dyed models.
 */
public class FrogportLinkVisual extends FrogportVisual {
    public FrogportLinkVisual(VisualizationContext ctx, FrogportLinkBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
    }
}
