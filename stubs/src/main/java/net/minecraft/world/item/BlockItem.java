// Stand-in for Minecraft's BlockItem: places its block against the clicked face and applies its block entity data.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (!level.getBlockState(pos).canBeReplaced())
            pos = pos.relative(context.getClickedFace());
        if (!level.getBlockState(pos).canBeReplaced())
            return InteractionResult.FAIL;
        // Always places the default state and shrinks the stack, unlike Minecraft, which uses the
        // block's placement state, checks survival and collisions, and leaves a creative player's
        // stack whole.
        BlockState state = block.defaultBlockState();
        level.setBlock(pos, state, 3);
        ItemStack stack = context.getItemInHand();
        CustomData data = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (data != null && blockEntity != null) {
            CompoundTag tag = data.copyTag();
            if (tag.getString("id").equals(String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(blockEntity.getType()))))
                blockEntity.loadWithComponents(tag, level.registryAccess());
        }
        block.setPlacedBy(level, pos, state, context.getPlayer(), stack);
        stack.shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
