// Stand-in for Create's DisplayLinkBlockItem: the item that places a display link.
package com.simibubi.create.content.redstone.displayLink;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class DisplayLinkBlockItem extends BlockItem {
    public DisplayLinkBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
