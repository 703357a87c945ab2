// Stand-in for Create's PackagePortTarget: where a port sends its packages; here only the chain conveyor target.
package com.simibubi.create.content.logistics.packagePort;

import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public abstract class PackagePortTarget {
    public BlockPos relativePos;

    public PackagePortTarget(BlockPos relativePos) {
        this.relativePos = relativePos;
    }

    public abstract Vec3 getExactTargetLocation(PackagePortBlockEntity port, LevelAccessor level, BlockPos portPos);

    public static class ChainConveyorFrogportTarget extends PackagePortTarget {
        public float chainPos;
        public BlockPos connection;
        public boolean flipped;

        public ChainConveyorFrogportTarget(BlockPos relativePos, float chainPos, BlockPos connection, boolean flipped) {
            super(relativePos);
            this.chainPos = chainPos;
            this.connection = connection;
            this.flipped = flipped;
        }

        /**
         * Ignores chainPos, connection and flipped and gives the centre of the block at
         * relativePos; Create's target places the point along the chain.
         */
        @Override
        public Vec3 getExactTargetLocation(PackagePortBlockEntity port, LevelAccessor level, BlockPos portPos) {
            return Vec3.atCenterOf(portPos.offset(relativePos));
        }

        public boolean canSupport(BlockEntity blockEntity) {
            return blockEntity != null && blockEntity.getClass() == FrogportBlockEntity.class;
        }
    }
}
