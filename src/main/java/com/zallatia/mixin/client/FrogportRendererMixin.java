/*
 * Recolours frogports drawn by Create's FrogportRenderer. As renderSafe stores its body, head and
 * tongue PartialModel locals, each is swapped for the colour-specific model from
 * FrogportSignalPartialModels when the frogport's block is a ColoredZallaTiaBlock, and left
 * untouched otherwise.
 */
package com.zallatia.mixin.client;

import com.zallatia.client.FrogportSignalPartialModels;
import com.zallatia.frogport.ColoredZallaTiaBlock;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportRenderer;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = FrogportRenderer.class)
abstract class FrogportRendererMixin {
    /**
     * Ordinal 0 targets the first PartialModel local stored in renderSafe. The frogport parameter
     * is captured from renderSafe's own arguments, so its position there must match.
     */
    @ModifyVariable(method = "renderSafe", at = @At("STORE"), ordinal = 0)
    private PartialModel zallatia$swapBodyModel(PartialModel original, FrogportBlockEntity frogport) {
        Block block = frogport.getBlockState().getBlock();
        if (block instanceof ColoredZallaTiaBlock coloredFrogport) {
            return FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).body();
        }
        return original;
    }

    /**
     * Targets the second PartialModel local. The goggles flag chooses between the two coloured
     * head variants, so a coloured frogport keeps its goggles.
     */
    @ModifyVariable(method = "renderSafe", at = @At("STORE"), ordinal = 1)
    private PartialModel zallatia$swapHeadModel(PartialModel original, FrogportBlockEntity frogport) {
        Block block = frogport.getBlockState().getBlock();
        if (block instanceof ColoredZallaTiaBlock coloredFrogport) {
            return frogport.goggles
                ? FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).headGoggles()
                : FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).head();
        }
        return original;
    }

    /**
     * Targets the third PartialModel local. If renderSafe's local order changes, these ordinals
     * would attach the wrong part.
     */
    @ModifyVariable(method = "renderSafe", at = @At("STORE"), ordinal = 2)
    private PartialModel zallatia$swapTongueModel(PartialModel original, FrogportBlockEntity frogport) {
        Block block = frogport.getBlockState().getBlock();
        if (block instanceof ColoredZallaTiaBlock coloredFrogport) {
            return FrogportSignalPartialModels.get(coloredFrogport.zallatia$getColor()).tongue();
        }
        return original;
    }
}
