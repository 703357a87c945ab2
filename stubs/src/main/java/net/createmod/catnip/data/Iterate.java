// Stand-in for Catnip's Iterate: the six directions.
package net.createmod.catnip.data;

import net.minecraft.core.Direction;

public final class Iterate {
    public static final Direction[] directions = Direction.values();

    private Iterate() {
    }
}
