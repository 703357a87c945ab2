/*
 * Widens Create's chain conveyor frogport target so it also accepts frogport signal and link block
 * entities. The head injection forces true for those two types; for any other block entity it
 * leaves the original check to decide.
 */
package com.zallatia.mixin;

import com.zallatia.frogport.FrogportLinkBlockEntity;
import com.zallatia.frogport.FrogportSignalBlockEntity;
import com.simibubi.create.content.logistics.packagePort.PackagePortTarget;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PackagePortTarget.ChainConveyorFrogportTarget.class)
abstract class PackagePortChainTargetMixin {

    @Inject(method = "canSupport", at = @At("HEAD"), cancellable = true)
    private void zallatia$allowZallaTiaFrogports(BlockEntity be, CallbackInfoReturnable<Boolean> cir) {
        if (be instanceof FrogportSignalBlockEntity
                || be instanceof FrogportLinkBlockEntity) {
            cir.setReturnValue(true);
        }
    }
}
