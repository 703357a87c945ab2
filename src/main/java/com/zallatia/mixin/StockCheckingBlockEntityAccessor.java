/*
 * Exposes the behaviour field of Create's StockCheckingBlockEntity through a generated getter, so
 * other code can read that block entity's LogisticallyLinkedBehaviour.
 */
package com.zallatia.mixin;

import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "com.simibubi.create.content.logistics.stockTicker.StockCheckingBlockEntity")
public interface StockCheckingBlockEntityAccessor {
    @Accessor("behaviour")
    LogisticallyLinkedBehaviour zallatia$getBehaviour();
}
