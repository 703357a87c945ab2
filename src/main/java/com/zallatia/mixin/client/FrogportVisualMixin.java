/*
 * Applies the same colour swap to the instanced frogport visual. While FrogportVisual's
 * constructor stores its body, head and tongue PartialModel locals, each is replaced by the model
 * for a ColoredZallaTiaBlock's colour. The head chosen inside updateGoggles is swapped the same
 * way, so a rebuilt head stays coloured. Blocks of other types keep Create's models.
 */
package com.zallatia.mixin.client;

import com.zallatia.client.FrogportSignalPartialModels;
import com.zallatia.frogport.ColoredZallaTiaBlock;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportVisual;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;

import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = FrogportVisual.class)
abstract class FrogportVisualMixin extends AbstractBlockEntityVisual<FrogportBlockEntity> {
    /**
     * This constructor only satisfies the superclass constructor so the class compiles. Extending
     * AbstractBlockEntityVisual is what gives updateGoggles access to the inherited blockEntity
     * field.
     */
    private FrogportVisualMixin(VisualizationContext context, FrogportBlockEntity blockEntity, float partialTick) {
        super(context, blockEntity, partialTick);
    }

    /**
     * Captures the constructor's first two arguments after the original value. Ordinal 0 is the
     * first PartialModel local stored in the constructor.
     */
    @ModifyVariable(method = "<init>", at = @At("STORE"), ordinal = 0)
    private PartialModel zallatia$swapBodyModel(PartialModel original, VisualizationContext context, FrogportBlockEntity frogport) {
        Block block = frogport.getBlockState().getBlock();
        if (block instanceof ColoredZallaTiaBlock coloredFrogport) {
            return FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).body();
        }
        return original;
    }

    /**
     * For the head slot, the frogport's goggles flag at construction time selects headGoggles or
     * head.
     */
    @ModifyVariable(method = "<init>", at = @At("STORE"), ordinal = 1)
    private PartialModel zallatia$swapHeadModel(PartialModel original, VisualizationContext context, FrogportBlockEntity frogport) {
        Block block = frogport.getBlockState().getBlock();
        if (block instanceof ColoredZallaTiaBlock coloredFrogport) {
            return frogport.goggles
                ? FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).headGoggles()
                : FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).head();
        }
        return original;
    }

    @ModifyVariable(method = "<init>", at = @At("STORE"), ordinal = 2)
    private PartialModel zallatia$swapTongueModel(PartialModel original, VisualizationContext context, FrogportBlockEntity frogport) {
        Block block = frogport.getBlockState().getBlock();
        if (block instanceof ColoredZallaTiaBlock coloredFrogport) {
            return FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).tongue();
        }
        return original;
    }

    /**
     * updateGoggles has no block entity argument to capture, so the colour and goggles flag are
     * read from the visual's own blockEntity. The first PartialModel stored there is the head.
     */
    @ModifyVariable(method = "updateGoggles", at = @At("STORE"), ordinal = 0)
    private PartialModel zallatia$swapUpdateGogglesHeadModel(PartialModel original) {
        Block block = this.blockEntity.getBlockState().getBlock();
        if (block instanceof ColoredZallaTiaBlock coloredFrogport) {
            return this.blockEntity.goggles
                ? FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).headGoggles()
                : FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).head();
        }
        return original;
    }
}
