// Stand-in for Create's FrogportRenderer: picks the body, head and tongue models and records them as drawn.
package com.simibubi.create.content.logistics.packagePort.frogport;

import com.simibubi.create.AllPartialModels;
import com.simibubi.create.foundation.blockEntity.renderer.SmartBlockEntityRenderer;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import java.util.List;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class FrogportRenderer extends SmartBlockEntityRenderer<FrogportBlockEntity> {
    public List<PartialModel> drawn = List.of();

    public FrogportRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Draws nothing, only recording the chosen models in drawn, whereas Create's renderer renders
     * them into the buffer.
     */
    @Override
    protected void renderSafe(FrogportBlockEntity blockEntity, float partialTicks) {
        PartialModel body = AllPartialModels.FROGPORT_BODY;
        PartialModel head = blockEntity.goggles ? AllPartialModels.FROGPORT_HEAD_GOGGLES : AllPartialModels.FROGPORT_HEAD;
        PartialModel tongue = AllPartialModels.FROGPORT_TONGUE;
        drawn = List.of(body, head, tongue);
    }
}
