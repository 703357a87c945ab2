/*
 * A frogport signal block that also carries one dye color, fixed at construction and returned
 * unchanged through the colored-block interface; everything else is inherited.
 */
package com.zallatia.frogport;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class VibrantFrogportSignalBlock extends FrogportSignalBlock implements ColoredZallaTiaBlock {

    private final DyeColor zallatia$color;

    public VibrantFrogportSignalBlock(BlockBehaviour.Properties properties, DyeColor color) {
        super(properties);
        this.zallatia$color = color;
    }

    @Override
    public DyeColor zallatia$getColor() {
        return zallatia$color;
    }
}
