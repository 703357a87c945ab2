// Stand-in for Create's SmartBlockEntityRenderer: render hands on to renderSafe.
package com.simibubi.create.foundation.blockEntity.renderer;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.client.renderer.blockentity.*;

public class SmartBlockEntityRenderer<T extends SmartBlockEntity> implements BlockEntityRenderer<T> {
    public SmartBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Only hands on to renderSafe here; Create also draws behaviour overlays.
     */
    @Override
    public void render(T blockEntity, float partialTick) {
        renderSafe(blockEntity, partialTick);
    }

    protected void renderSafe(T blockEntity, float partialTicks) {
    }
}
