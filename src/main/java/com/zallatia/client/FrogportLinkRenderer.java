package com.zallatia.client;

import com.simibubi.create.content.logistics.packagePort.frogport.FrogportRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * Create's frogport renderer for the frogport link; FrogportRendererMixin swaps in the dyed models.
 */
public class FrogportLinkRenderer extends FrogportRenderer {
    public FrogportLinkRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
