// Stand-in for Create's FrogportVisual: picks the body, head and tongue models and keeps them as instanced.
package com.simibubi.create.content.logistics.packagePort.frogport;

import com.simibubi.create.AllPartialModels;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;

public class FrogportVisual extends AbstractBlockEntityVisual<FrogportBlockEntity> {
    public PartialModel body;
    public PartialModel head;
    public PartialModel tongue;

    /**
     * Creates no instances and only keeps the chosen models in fields; Create's visual instances
     * them.
     */
    public FrogportVisual(VisualizationContext ctx, FrogportBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
        PartialModel bodyModel = AllPartialModels.FROGPORT_BODY;
        PartialModel headModel = blockEntity.goggles ? AllPartialModels.FROGPORT_HEAD_GOGGLES : AllPartialModels.FROGPORT_HEAD;
        PartialModel tongueModel = AllPartialModels.FROGPORT_TONGUE;
        body = bodyModel;
        head = headModel;
        tongue = tongueModel;
    }

    public void updateGoggles() {
        PartialModel headModel = blockEntity.goggles ? AllPartialModels.FROGPORT_HEAD_GOGGLES : AllPartialModels.FROGPORT_HEAD;
        head = headModel;
    }
}
