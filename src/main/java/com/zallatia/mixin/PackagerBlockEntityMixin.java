/*
 * Makes Create's packager treat an adjacent frogport link as its own link. Both injections scan
 * the packager's neighbours in Iterate.directions order and act on the first
 * FrogportLinkBlockEntity that reports being linked to this packager's position. For getLinkPos,
 * that neighbour's position is returned before Create's own lookup runs; for flashLink, that
 * neighbour's effect is played as well.
 */
package com.zallatia.mixin;

import com.zallatia.frogport.FrogportLinkBlockEntity;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;

import net.createmod.catnip.data.Iterate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PackagerBlockEntity.class)
abstract class PackagerBlockEntityMixin {
    /**
     * Runs before Create's getLinkPos. Setting a return value cancels the original, so when no
     * linked frogport link is adjacent, the original lookup still decides the result.
     */
    @Inject(method = "getLinkPos", at = @At("HEAD"), cancellable = true, remap = false)
    private void zallatia$getFrogportLinkPos(CallbackInfoReturnable<BlockPos> cir) {
        PackagerBlockEntity packager = (PackagerBlockEntity) (Object) this;
        Level level = packager.getLevel();
        // A packager with no level has no neighbours to scan, so Create's lookup is left to run.
        if (level == null) return;
        BlockPos packagerPos = packager.getBlockPos();

        for (Direction direction : Iterate.directions) {
            BlockPos candidate = packagerPos.relative(direction);
            BlockEntity blockEntity = level.getBlockEntity(candidate);
            if (blockEntity instanceof FrogportLinkBlockEntity frogportLink && frogportLink.zallatia$isLinkedTo(packagerPos)) {
                cir.setReturnValue(candidate);
                return;
            }
        }
    }

    /**
     * Runs after Create's own flash, so the frogport effect is added to it rather than replacing
     * it.
     */
    @Inject(method = "flashLink", at = @At("TAIL"), remap = false)
    private void zallatia$flashFrogportLink(CallbackInfo ci) {
        PackagerBlockEntity packager = (PackagerBlockEntity) (Object) this;
        Level level = packager.getLevel();
        if (level == null) return;
        BlockPos packagerPos = packager.getBlockPos();
        for (Direction direction : Iterate.directions) {
            BlockEntity blockEntity = level.getBlockEntity(packagerPos.relative(direction));
            if (blockEntity instanceof FrogportLinkBlockEntity frogportLink
                && frogportLink.zallatia$isLinkedTo(packagerPos)) {
                frogportLink.playEffect();
                // Stops at the first linked neighbour, the same one whose position getLinkPos
                // returns.
                return;
            }
        }
    }
}
