/*
 * Mixin accessor exposing the blockEntity field of BlockEntityBehaviour, so other mixins can cast
 * a behaviour to this interface and read its owning block entity.
 */
package com.zallatia.mixin;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BlockEntityBehaviour.class)
interface BlockEntityBehaviourAccessor {

    @Accessor("blockEntity")
    SmartBlockEntity zallatia$getBlockEntity();
}
