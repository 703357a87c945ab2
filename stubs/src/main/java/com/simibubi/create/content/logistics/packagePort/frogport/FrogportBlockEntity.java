// Stand-in for Create's FrogportBlockEntity: a package port frog that may wear goggles and counts its anticipations.
package com.simibubi.create.content.logistics.packagePort.frogport;

import com.simibubi.create.content.logistics.packagePort.PackagePortBlockEntity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FrogportBlockEntity extends PackagePortBlockEntity {
    public boolean goggles;
    public int anticipations;

    public FrogportBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void sendAnticipate() {
        anticipations++;
        sendData();
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.putBoolean("Goggles", goggles);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        goggles = tag.getBoolean("Goggles");
    }
}
