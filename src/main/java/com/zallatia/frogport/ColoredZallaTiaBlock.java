package com.zallatia.frogport;

import net.minecraft.world.item.DyeColor;

/**
 * Exposes the dye color of a colored frogport block.
 */
public interface ColoredZallaTiaBlock {
    DyeColor zallatia$getColor();
}
