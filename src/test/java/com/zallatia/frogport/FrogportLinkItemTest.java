/*
 * Tests the frogport link item by clicking blocks on a small test level. A plain click on a block
 * that has a logistics link copies that link's frequency into the item's block entity data, and
 * nothing is placed. A click elsewhere places a link block and reports whether it started a new
 * network or joined one. Crafting a single tuned link on its own returns an untuned copy. Every
 * test starts from the stock link and stone placed by stockLinkAndStone. Tuning is read back
 * through data and frequency, and status messages are compared by the translation key of the last
 * one the player received.
 */
package com.zallatia.frogport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.*;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.zallatia.ModTest;
import com.zallatia.registry.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

class FrogportLinkItemTest extends ModTest {
    private static final BlockPos STOCK_LINK = new BlockPos(0, 1, 0);
    private static final BlockPos STONE = new BlockPos(4, 1, 0);
    private UUID network;
    private ItemStack linkItem;

    @BeforeEach
    void stockLinkAndStone() {
        place(STOCK_LINK, AllBlocks.STOCK_LINK);
        // The frequency the new stock link got, read from its logistics behaviour; a tuned item
        // must end up holding this value.
        network = BlockEntityBehaviour.get(level, STOCK_LINK, LogisticallyLinkedBehaviour.TYPE).freqId;
        place(STONE, Blocks.STONE);
        linkItem = new ItemStack(ZallaTiaItems.FROGPORT_LINK.get());
    }

    /**
     * Returns a copy of the stack's block entity data, or an empty tag when the stack has none, so
     * reading it never changes the stack.
     */
    private static CompoundTag data(ItemStack stack) {
        return stack.getOrDefault(DataComponents.BLOCK_ENTITY_DATA, CustomData.EMPTY).copyTag();
    }

    /**
     * Null means an untuned item; a UUID is read only when the Freq key holds one.
     */
    private static UUID frequency(ItemStack stack) {
        return data(stack).hasUUID("Freq") ? data(stack).getUUID("Freq") : null;
    }

    /**
     * Translation key of the newest status message; throws if the player has received none, and
     * the cast assumes the message is a MutableComponent.
     */
    private String lastStatus() {
        return ((MutableComponent) player.statusMessages.get(player.statusMessages.size() - 1)).getKey();
    }

    @Test
    void tunesToTheLinkedBlockClickedInsteadOfUsingIt() {
        // A plain click on the stock link tunes the item. Its data gets the link's frequency and
        // the frogport link's id, no block appears above the stock link, and the item then glints.
        click(player, linkItem, STOCK_LINK);
        assertEquals(network, frequency(linkItem));
        assertEquals("zallatia:frogport_link", data(linkItem).getString("id"));
        assertTrue(level.getBlockState(STOCK_LINK.above()).is(Blocks.AIR));
        assertEquals("logistically_linked.tuned", lastStatus());
        assertTrue(linkItem.getItem().isFoil(linkItem));
        List<Component> tooltip = new ArrayList<>();
        // A tuned item's tooltip has two lines: the tuning hint and how to clear it.
        linkItem.getItem().appendHoverText(linkItem, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of("logistically_linked.tooltip", "logistically_linked.tooltip_clear"),
            tooltip.stream().map(line -> ((MutableComponent) line).getKey()).toList());

        // A frogport link block also counts as a linked block: clicking it retunes the already
        // tuned item to that block's frequency.
        FrogportLinkBlockEntity frogportLink = place(new BlockPos(2, 1, 0), ZallaTiaBlocks.FROGPORT_LINK.get());
        click(player, linkItem, frogportLink.getBlockPos());
        assertEquals(frogportLink.behaviour.freqId, frequency(linkItem));

        // Calling useOn directly on a fresh held stack, without the click helper, tunes it to the
        // stock link's network in the same way.
        ItemStack used = new ItemStack(ZallaTiaItems.FROGPORT_LINK.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, used);
        used.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
            new BlockHitResult(Vec3.atCenterOf(STOCK_LINK), Direction.UP, STOCK_LINK, false)));
        assertEquals(network, frequency(used));
    }

    @Test
    void crouchingAnotherItemOrABlockWithoutALinkLeaveTheClickAlone() {
        // Sneaking turns the click into an ordinary placement: no frequency is taken and a
        // frogport link block appears on top of the stock link.
        player.setShiftKeyDown(true);
        click(player, linkItem, STOCK_LINK);
        assertNull(frequency(linkItem));
        assertTrue(level.getBlockEntity(STOCK_LINK.above()) instanceof FrogportLinkBlockEntity);

        player.setShiftKeyDown(false);
        // Other items still place normally, so stone ends up on top of the stone.
        click(player, Items.STONE, STONE);
        assertTrue(level.getBlockState(STONE.above()).is(Blocks.STONE));

        // The stone placed above has no logistics link, so a fresh link clicked on it is placed
        // one block higher and stays untuned.
        linkItem = new ItemStack(ZallaTiaItems.FROGPORT_LINK.get());
        click(player, linkItem, STONE.above());
        assertNull(frequency(linkItem));
        assertTrue(level.getBlockEntity(STONE.above().above()) instanceof FrogportLinkBlockEntity);
    }

    @Test
    void aPlayerTheNetworkRefusesIsNotTuned() {
        // When the network is locked, tuning is refused: the item stays untuned and the player is
        // told the network is protected.
        Create.LOGISTICS.lockedNetworks.add(network);
        click(player, linkItem, STOCK_LINK);
        assertNull(frequency(linkItem));
        assertEquals("create.logistically_linked.protected", lastStatus());
    }

    @Test
    void placingTellsWhichNetworkTheLinkJoins() {
        // An untuned link placed on plain stone reports that it started a new network.
        click(player, linkItem, STONE);
        assertEquals("logistically_linked.new_network_started", lastStatus());

        // A link tuned in code and placed east of the stone reports that it connected, and the
        // placed block entity carries the stock link's frequency.
        ItemStack tuned = new ItemStack(ZallaTiaItems.FROGPORT_LINK.get());
        FrogportLinkItem.assignFrequency(tuned, player, network);
        click(player, tuned, STONE.relative(Direction.EAST));
        assertEquals("logistically_linked.connected", lastStatus());
        FrogportLinkBlockEntity placed = (FrogportLinkBlockEntity) level.getBlockEntity(STONE.relative(Direction.EAST));
        assertEquals(network, placed.behaviour.freqId);

        // Using a held tuned link this way, rather than clicking a block, removes its block entity
        // data completely.
        ItemStack cleared = new ItemStack(ZallaTiaItems.FROGPORT_LINK.get());
        FrogportLinkItem.assignFrequency(cleared, player, network);
        player.setItemInHand(InteractionHand.MAIN_HAND, cleared);
        host.use(player, InteractionHand.MAIN_HAND);
        assertNull(cleared.get(DataComponents.BLOCK_ENTITY_DATA));
    }

    @Test
    void createStockItemsTakeAFrogportLinksFrequencyWhileSneaking() {
        // While the player sneaks, Create's stock link and stock ticker items each copy the
        // frogport link's frequency instead of being placed; a plain item still places on top of
        // the link.
        BlockPos frogport = new BlockPos(2, 1, 0);
        FrogportLinkBlockEntity frogportLink = place(frogport, ZallaTiaBlocks.FROGPORT_LINK.get());
        player.setShiftKeyDown(true);
        for (Item item : List.of(AllBlocks.STOCK_LINK_ITEM, AllBlocks.STOCK_TICKER_ITEM)) {
            ItemStack stack = new ItemStack(item);
            click(player, stack, frogport);
            assertEquals(frogportLink.behaviour.freqId, frequency(stack));
            assertTrue(level.getBlockState(frogport.above()).is(Blocks.AIR));
        }
        click(player, Items.STONE, frogport);
        assertTrue(level.getBlockState(frogport.above()).is(Blocks.STONE));
    }

    /**
     * Fills a 2 by 2 grid row by row from the four stacks and returns the assembled result of the
     * first matching recipe, or null when none matches.
     */
    private ItemStack craft(ItemStack... grid) {
        CraftingInput input = CraftingInput.of(2, 2, List.of(grid));
        return level.getRecipeManager().getRecipeFor(input, level)
            .map(recipe -> recipe.assemble(input, level.registryAccess())).orElse(null);
    }

    @Test
    void craftingATunedLinkAloneUnlinksIt() {
        // A stack of two red vibrant links, so a result count of one can be told apart from the
        // input count.
        ItemStack tuned = new ItemStack(ZallaTiaItems.getVibrantFrogportLinks().stream().toList().get(DyeColor.RED.ordinal()).get(), 2);
        FrogportLinkItem.assignFrequency(tuned, player, network);
        // The tuned stack alone in the grid, in the second slot, crafts into one untuned link of
        // the same item.
        ItemStack result = craft(ItemStack.EMPTY, tuned, ItemStack.EMPTY, ItemStack.EMPTY);
        assertEquals(tuned.getItem(), result.getItem());
        assertEquals(1, result.getCount());
        assertNull(frequency(result));

        // No recipe matches an untuned link, two tuned links, or a tuned link next to another
        // item, and crafting leaves the tuned input's frequency in place.
        assertNull(craft(linkItem, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY));
        assertNull(craft(tuned, tuned.copy(), ItemStack.EMPTY, ItemStack.EMPTY));
        assertNull(craft(tuned, new ItemStack(Items.STONE), ItemStack.EMPTY, ItemStack.EMPTY));
        assertFalse(frequency(tuned) == null);
    }
}
