/*
 * Registers the mod's blocks: a plain frogport signal, a plain frogport link and a multi display
 * link, plus a signal and a link for every DyeColor, all sharing one properties object. The dyed
 * holders are kept in two EnumMaps filled by the static block and exposed read-only, either by
 * color or as a whole. The two list builders resolve the holders into real blocks for the block
 * entity types, so they can only run after block registration.
 */
package com.zallatia.registry;

import com.zallatia.displaylink.MultiDisplayLinkBlock;
import com.zallatia.frogport.FrogportLinkBlock;
import com.zallatia.frogport.FrogportSignalBlock;
import com.zallatia.frogport.VibrantFrogportLinkBlock;
import com.zallatia.frogport.VibrantFrogportSignalBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ZallaTiaBlocks {
    public static final String VIBRANT_VAULTS_MOD_ID = "create_vibrant_vaults";
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("zallatia");
    /**
     * Shared by every block here: 1.5 hardness and blast resistance, and noOcclusion so the block
     * is not treated as a full cube that hides neighbouring faces.
     */
    private static final BlockBehaviour.Properties BLOCK_PROPERTIES =
        BlockBehaviour.Properties.of().strength(1.5F).noOcclusion();
    /**
     * Declared before the static block so the map exists when the loop fills it. EnumMap iterates
     * in DyeColor order, which fixes the order of every list and collection built from it.
     */
    private static final Map<DyeColor, DeferredBlock<VibrantFrogportSignalBlock>> VIBRANT_FROGPORT_SIGNALS =
        new EnumMap<>(DyeColor.class);
    private static final Map<DyeColor, DeferredBlock<VibrantFrogportLinkBlock>> VIBRANT_FROGPORT_LINKS =
        new EnumMap<>(DyeColor.class);

    public static final DeferredBlock<FrogportSignalBlock> FROGPORT_SIGNAL =
        BLOCKS.register("frogport_signal", () -> new FrogportSignalBlock(BLOCK_PROPERTIES));

    public static final DeferredBlock<FrogportLinkBlock> FROGPORT_LINK =
        BLOCKS.register("frogport_link", () -> new FrogportLinkBlock(BLOCK_PROPERTIES));

    public static final DeferredBlock<MultiDisplayLinkBlock> MULTI_DISPLAY_LINK =
        BLOCKS.register("multi_display_link", () -> new MultiDisplayLinkBlock(BLOCK_PROPERTIES));

    static {
        for (DyeColor color : DyeColor.values()) {
            // Each name is the color's name plus a suffix, so red gives red_frogport_signal. The
            // loop variable is a fresh final on each pass, so each lambda builds the block for its
            // own color.
            VIBRANT_FROGPORT_SIGNALS.put(color, BLOCKS.register(color.getName() + "_frogport_signal",
                () -> new VibrantFrogportSignalBlock(BLOCK_PROPERTIES, color)));
            VIBRANT_FROGPORT_LINKS.put(color, BLOCKS.register(color.getName() + "_frogport_link",
                () -> new VibrantFrogportLinkBlock(BLOCK_PROPERTIES, color)));
        }
    }

    private ZallaTiaBlocks() {
    }

    public static boolean hasVibrantVaultsCompat() {
        return true;
    }

    public static Collection<DeferredBlock<VibrantFrogportSignalBlock>> getVibrantFrogportSignals() {
        return Collections.unmodifiableCollection(VIBRANT_FROGPORT_SIGNALS.values());
    }

    public static DeferredBlock<VibrantFrogportSignalBlock> getVibrantFrogportSignal(DyeColor color) {
        return VIBRANT_FROGPORT_SIGNALS.get(color);
    }

    public static Collection<DeferredBlock<VibrantFrogportLinkBlock>> getVibrantFrogportLinks() {
        return Collections.unmodifiableCollection(VIBRANT_FROGPORT_LINKS.values());
    }

    public static DeferredBlock<VibrantFrogportLinkBlock> getVibrantFrogportLink(DyeColor color) {
        return VIBRANT_FROGPORT_LINKS.get(color);
    }

    /**
     * Calls get() on every holder, so it works only after blocks are registered. With the 16 dye
     * colors the list holds 17 blocks, with the plain signal first.
     */
    public static List<Block> getSignalBlockEntityBlocks() {
        List<Block> blocks = new ArrayList<>();
        blocks.add(FROGPORT_SIGNAL.get());
        for (DeferredBlock<VibrantFrogportSignalBlock> block : VIBRANT_FROGPORT_SIGNALS.values())
            blocks.add(block.get());
        return blocks;
    }

    public static List<Block> getLinkBlockEntityBlocks() {
        List<Block> blocks = new ArrayList<>();
        blocks.add(FROGPORT_LINK.get());
        for (DeferredBlock<VibrantFrogportLinkBlock> block : VIBRANT_FROGPORT_LINKS.values())
            blocks.add(block.get());
        return blocks;
    }
}
