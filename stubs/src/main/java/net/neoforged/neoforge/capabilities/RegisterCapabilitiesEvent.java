// Stand-in for NeoForge's RegisterCapabilitiesEvent: registers a capability provider for a block entity type.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
                                                                   ICapabilityProvider<? super BE, C, T> provider) {
        // A later provider for the same type replaces this one; NeoForge keeps both.
        capability.providers.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider);
    }

    public boolean isBlockEntityRegistered(BlockCapability<?, ?> capability, BlockEntityType<?> type) {
        return capability.providers.containsKey(type);
    }
}
