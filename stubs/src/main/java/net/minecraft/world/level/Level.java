// Stand-in for Minecraft's Level: holds block states and block entities by position, reads redstone power
// from the blocks, updates neighbours, ticks block entities and records the particles and sounds it would show.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(
        ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")), ResourceLocation.withDefaultNamespace("overworld"));
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {
    };
    public final boolean isClientSide;
    public final List<Shown> particles = new ArrayList<>();
    public final List<Shown> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    private final RecipeManager recipeManager;

    public Level(RecipeManager recipeManager) {
        this(false, new HashMap<>(), new LinkedHashMap<>(), recipeManager);
    }

    /**
     * Shares the same block and block-entity maps, whereas Minecraft's client level keeps its own
     * copies filled from network packets.
     */
    protected Level(Level shown) {
        this(true, shown.blocks, shown.blockEntities, shown.recipeManager);
    }

    private Level(boolean isClientSide, Map<BlockPos, BlockState> blocks, Map<BlockPos, BlockEntity> blockEntities, RecipeManager recipeManager) {
        this.isClientSide = isClientSide;
        this.blocks = blocks;
        this.blockEntities = blockEntities;
        this.recipeManager = recipeManager;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return OVERWORLD;
    }

    public HolderLookup.Provider registryAccess() {
        return REGISTRIES;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public boolean isLoaded(BlockPos pos) {
        return true;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Always returns true and always replaces the block entity, even for an unchanged state, where
     * Minecraft returns false and keeps it; only flag bit 1 has an effect here.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockEntity old = blockEntities.remove(pos);
        if (old != null)
            old.setRemoved();
        blocks.put(pos, state);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        if ((flags & 1) != 0)
            updateNeighborsAt(pos, state.getBlock());
        return true;
    }

    /**
     * Reads only the block's own signal, unlike Minecraft, which also counts power conducted
     * through a solid block.
     */
    public int getSignal(BlockPos pos, Direction direction) {
        return getBlockState(pos).getSignal(this, pos, direction);
    }

    public int getBestNeighborSignal(BlockPos pos) {
        int best = 0;
        for (Direction direction : Direction.values())
            best = Math.max(best, getSignal(pos.relative(direction), direction));
        return best;
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.relative(direction);
            getBlockState(neighbor).handleNeighborChanged(this, neighbor, block, pos, false);
        }
    }

    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
        // No comparators stand in this world, so nothing reads an output signal.
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Client and server share their block entities here, so there is nothing to send.
    }

    /**
     * Records the particle on both sides, while Minecraft's server level drops it.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Shown(particle, new Vec3(x, y, z)));
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        return capability.getCapability(this, pos, context);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            if (!blockEntity.isRemoved() && state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
                if (ticker != null)
                    ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }

    public record Shown(Object what, Vec3 at) {
    }
}
