/*
 * Tests how a frogport link offers a packager's inventory to a logistics network. Each test starts
 * with a chest holding 40 iron and 3 gold, a packager on the chest and a link on the packager,
 * then ticks once. Summaries and requests go through the link's behaviour, and request asks for up
 * to 64 of an item sent to Depot. Single tests ignore the chest, power the link, swap in a
 * repackager or remove the packager, and check that placed links register with the network and
 * that the packager flashes its link.
 */
package com.zallatia.frogport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.*;
import com.simibubi.create.api.packager.InventoryIdentifier;
import com.simibubi.create.content.logistics.packager.*;
import com.simibubi.create.content.logistics.packagerLink.WiFiParticle;
import com.zallatia.ModTest;
import com.zallatia.registry.*;

import net.createmod.catnip.data.Pair;
import net.createmod.catnip.math.BlockFace;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.Vec3;

import org.apache.commons.lang3.mutable.MutableBoolean;
import org.junit.jupiter.api.*;

class FrogportLinkTest extends ModTest {
    private static final BlockPos PACKAGER = new BlockPos(0, 2, 0);
    /**
     * The link sits directly above the packager, and the packager directly above the chest.
     */
    private static final BlockPos LINK = PACKAGER.above();
    private static final ItemStack IRON = new ItemStack(Items.IRON_INGOT);
    private ChestBlockEntity chest;
    private PackagerBlockEntity packager;
    private FrogportLinkBlockEntity link;

    @BeforeEach
    void linkOnAPackagerOverAChest() {
        chest = place(PACKAGER.below(), Blocks.CHEST);
        chest.items.setStackInSlot(0, new ItemStack(Items.IRON_INGOT, 40));
        chest.items.setStackInSlot(5, new ItemStack(Items.GOLD_INGOT, 3));
        packager = place(PACKAGER, AllBlocks.PACKAGER);
        link = place(LINK, ZallaTiaBlocks.FROGPORT_LINK.get());
        tick(1);
    }

    /**
     * Asks the link for up to 64 of the item, addressed to Depot. The other arguments are zeros, a
     * fresh flag and null, and ignored is passed through as the inventory to leave out.
     */
    private Pair<PackagerBlockEntity, PackagingRequest> request(ItemStack item, IdentifiedInventory ignored) {
        return link.behaviour.processRequest(item, 64, "Depot", 0, new MutableBoolean(), 0, null, ignored);
    }

    /**
     * A link that offers nothing gives an empty summary and no packager for an iron request.
     */
    private void assertOffersNothing() {
        assertTrue(link.behaviour.getSummary(null).isEmpty());
        assertNull(request(IRON, null));
    }

    @Test
    void offersThePackagersItemsToSummariesAndRequests() {
        // The summary counts the chest's iron and gold separately.
        assertEquals(40, link.behaviour.getSummary(null).getCountOf(IRON));
        assertEquals(3, link.behaviour.getSummary(null).getCountOf(new ItemStack(Items.GOLD_INGOT)));
        // An iron request names the packager above the chest and a count of 40, although 64 was
        // asked for.
        Pair<PackagerBlockEntity, PackagingRequest> result = request(IRON, null);
        assertSame(packager, result.getFirst());
        assertEquals(40, result.getSecond().count());
        // An item the chest lacks gives no request at all.
        assertNull(request(new ItemStack(Items.STONE), null));

        // Once the chest under the packager is emptied, the summary reports the 7 iron of a chest
        // placed north of the link instead.
        chest.items.setStackInSlot(0, ItemStack.EMPTY);
        chest.items.setStackInSlot(5, ItemStack.EMPTY);
        ChestBlockEntity beside = place(LINK.relative(Direction.NORTH), Blocks.CHEST);
        beside.items.setStackInSlot(3, new ItemStack(Items.IRON_INGOT, 7));
        assertEquals(7, link.behaviour.getSummary(null).getCountOf(IRON));
    }

    @Test
    void aSummaryOrRequestIgnoringThePackagersInventoryGetsNothing() {
        // The ignored inventory is the one on the packager's down face, the chest under it, so
        // leaving it out leaves nothing to offer.
        IdentifiedInventory ignored = new IdentifiedInventory(
            InventoryIdentifier.get(level, new BlockFace(PACKAGER, Direction.DOWN)), chest.items);
        assertTrue(link.behaviour.getSummary(ignored).isEmpty());
        assertNull(request(IRON, ignored));
    }

    @Test
    void fullRedstonePowerDisablesTheLink() {
        // A redstone block beside the link gives it power 15, and at that power the link offers
        // nothing.
        place(LINK.relative(Direction.EAST), Blocks.REDSTONE_BLOCK);
        assertEquals(15, link.behaviour.redstonePower);
        assertOffersNothing();
    }

    @Test
    void aRepackagerOffersNothing() {
        // A repackager placed where the packager stood offers nothing either.
        place(PACKAGER, AllBlocks.REPACKAGER);
        assertOffersNothing();
    }

    @Test
    void theFallbackSkipsTheSideBelow() {
        // With the packager gone and a second link in its place, the only inventory touching that
        // link is the chest right below it. Its summary stays empty, so the fallback search leaves
        // out the downward side.
        level.setBlock(PACKAGER, Blocks.AIR.defaultBlockState(), 3);
        link = place(PACKAGER, ZallaTiaBlocks.FROGPORT_LINK.get());
        assertTrue(link.behaviour.getSummary(null).isEmpty());
    }

    @Test
    void registersOnItsFrequencyWithThePlayerWhoPlacedIt() {
        // Stone under both spots gives the clicks something to place on, and clicking the stone
        // below pos puts the link at pos.
        BlockPos pos = new BlockPos(5, 1, 0);
        place(pos.below(), Blocks.STONE);
        place(pos.relative(Direction.EAST).below(), Blocks.STONE);
        click(player, ZallaTiaItems.FROGPORT_LINK.get(), pos.below());
        FrogportLinkBlockEntity placed = (FrogportLinkBlockEntity) level.getBlockEntity(pos);
        // After a tick, the network's link table maps this block's global position to the UUID of
        // the player who placed it.
        tick(1);
        assertEquals(player.getUUID(), Create.LOGISTICS.links.get(placed.behaviour.freqId).get(GlobalPos.of(Level.OVERWORLD, pos)));

        // A link tuned to the setup link's frequency and placed east of pos is registered under
        // that same frequency.
        ItemStack tuned = new ItemStack(ZallaTiaItems.FROGPORT_LINK.get());
        FrogportLinkItem.assignFrequency(tuned, player, link.behaviour.freqId);
        click(player, tuned, pos.relative(Direction.EAST).below());
        tick(1);
        assertTrue(Create.LOGISTICS.links.get(link.behaviour.freqId).containsKey(GlobalPos.of(Level.OVERWORLD, pos.relative(Direction.EAST))));
    }

    @Test
    void thePackagerFindsAndFlashesTheLink() {
        // The packager finds the link directly above it. Flashing plays the stock link sound at
        // the link's centre and a WiFi particle a quarter block above that centre.
        assertEquals(LINK, packager.getLinkPos());
        packager.flashLink();
        Vec3 centre = Vec3.atCenterOf(LINK);
        Level.Shown sound = level.sounds.get(0);
        assertEquals(Create.asResource("stock_link"), sound.what());
        assertEquals(0, sound.at().distanceTo(centre));
        Level.Shown particle = level.particles.get(0);
        assertInstanceOf(WiFiParticle.Data.class, particle.what());
        assertEquals(0, particle.at().distanceTo(centre.add(0, 0.25, 0)));
    }
}
