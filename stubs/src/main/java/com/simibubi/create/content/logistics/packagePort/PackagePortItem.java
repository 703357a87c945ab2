// Stand-in for Create's PackagePortItem: the item that places a package port.
package com.simibubi.create.content.logistics.packagePort;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class PackagePortItem extends BlockItem {
    public PackagePortItem(Block block, Properties properties) {
        super(block, properties);
    }
}
