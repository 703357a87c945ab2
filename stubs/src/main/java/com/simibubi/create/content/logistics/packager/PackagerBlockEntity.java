// Stand-in for Create's packager: offers the items of the inventory below it and finds its stock link.
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.api.packager.InventoryIdentifier;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.createmod.catnip.data.Iterate;
import net.createmod.catnip.math.BlockFace;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

public class PackagerBlockEntity extends SmartBlockEntity {
    public boolean linked;

    public PackagerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    /**
     * Always reads the inventory directly below and ignores the packager's facing, whereas
     * Create's packager reads the inventory it is attached to.
     */
    public InventorySummary getAvailableItems() {
        InventorySummary summary = new InventorySummary();
        IItemHandler inventory = level.getCapability(Capabilities.ItemHandler.BLOCK, worldPosition.below(), Direction.UP);
        for (int slot = 0; inventory != null && slot < inventory.getSlots(); slot++)
            if (!inventory.getStackInSlot(slot).isEmpty())
                summary.add(inventory.getStackInSlot(slot));
        return summary;
    }

    public boolean isTargetingSameInventory(IdentifiedInventory inventory) {
        InventoryIdentifier target = InventoryIdentifier.get(level, new BlockFace(worldPosition, Direction.DOWN));
        return target != null && target.equals(inventory.identifier());
    }

    public void recheckIfLinksPresent() {
        linked = getLinkPos() != null;
    }

    public BlockPos getLinkPos() {
        for (Direction direction : Iterate.directions)
            if (level.getBlockState(worldPosition.relative(direction)).is(AllBlocks.STOCK_LINK))
                return worldPosition.relative(direction);
        return null;
    }

    public void flashLink() {
        // Create lights its stock link up here; the stand-in stock link has no lit state.
    }
}
