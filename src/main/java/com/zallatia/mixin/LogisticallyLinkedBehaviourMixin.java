/*
 * Redirects two logistics queries of Create's LogisticallyLinkedBehaviour to the frogport link
 * block entity when the behaviour belongs to one. Both head injections read the owning block
 * entity through the accessor mixin; for a FrogportLinkBlockEntity they set the return value,
 * which cancels the original method, and for any other owner they do nothing so Create's own logic
 * runs.
 */
package com.zallatia.mixin;

import com.zallatia.frogport.FrogportLinkBlockEntity;
import com.simibubi.create.content.logistics.packager.IdentifiedInventory;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;
import com.simibubi.create.content.logistics.packager.PackagingRequest;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;
import com.simibubi.create.content.logistics.stockTicker.PackageOrderWithCrafts;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.createmod.catnip.data.Pair;
import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.mutable.MutableBoolean;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LogisticallyLinkedBehaviour.class)
abstract class LogisticallyLinkedBehaviourMixin {

    /**
     * Passes every argument through unchanged, so the link alone decides which packager handles
     * the request; its result, null included, replaces the original.
     */
    @Inject(method = "processRequest", at = @At("HEAD"), cancellable = true)
    private void zallatia$processRequestForFrogportLink(
            ItemStack stack,
            int amount,
            String address,
            int linkIndex,
            MutableBoolean finalLink,
            int orderContext,
            PackageOrderWithCrafts packageOrder,
            IdentifiedInventory ignoredInventory,
            CallbackInfoReturnable<Pair<PackagerBlockEntity, PackagingRequest>> cir) {
        // Only the owning block entity type is checked here, not the behaviour's own state.
        SmartBlockEntity blockEntity = ((BlockEntityBehaviourAccessor) this).zallatia$getBlockEntity();
        if (blockEntity instanceof FrogportLinkBlockEntity frogportLink) {
            cir.setReturnValue(frogportLink.processRequest(stack, amount, address, linkIndex, finalLink, orderContext, packageOrder, ignoredInventory));
        }
    }

    @Inject(method = "getSummary", at = @At("HEAD"), cancellable = true)
    private void zallatia$getSummaryForFrogportLink(IdentifiedInventory ignoredInventory,
                                                        CallbackInfoReturnable<InventorySummary> cir) {
        // The same owner check as for requests, so any other linked block still gets Create's
        // original summary.
        SmartBlockEntity blockEntity = ((BlockEntityBehaviourAccessor) this).zallatia$getBlockEntity();
        if (blockEntity instanceof FrogportLinkBlockEntity frogportLink) {
            // The link leaves out the ignored inventory itself, and the original summary logic is
            // skipped.
            cir.setReturnValue(frogportLink.fetchSummaryFromPackager(ignoredInventory));
        }
    }
}
