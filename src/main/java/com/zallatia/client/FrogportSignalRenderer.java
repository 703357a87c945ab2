package com.zallatia.client;

import com.simibubi.create.content.logistics.packagePort.frogport.FrogportRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * Create's frogport renderer for the frogport signal; FrogportRendererMixin swaps in the dyed models.
 */
public class FrogportSignalRenderer extends FrogportRenderer {
    public FrogportSignalRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
