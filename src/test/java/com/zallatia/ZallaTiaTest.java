/*
 * Checks what the mod leaves behind after start-up on the test host: registry entries, creative
 * tab contents, block entity types, the recipe serializer, the package port target type, network
 * payloads, item handler capabilities, mixin application and the first-login chat message. Each
 * test relies on the fresh world and joined player that ModTest sets up beforehand.
 */
package com.zallatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.zallatia.registry.ZallaTiaBlockEntityTypes;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.*;

class ZallaTiaTest extends ModTest {
    @Test
    void loadsEverythingTheModRegisters() {
        // The functional blocks tab must list exactly this order: the three plain blocks, then
        // every signal colour, then every link colour, each group in DyeColor's declared order.
        List<String> expected = new ArrayList<>(List.of("zallatia:multi_display_link", "zallatia:frogport_signal", "zallatia:frogport_link"));
        for (String kind : List.of("signal", "link")) {
            for (DyeColor color : DyeColor.values()) {
                expected.add("zallatia:" + color.getName() + "_frogport_" + kind);
            }
        }
        assertEquals(expected, host.tabs.get(CreativeModeTabs.FUNCTIONAL_BLOCKS).stream()
            .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList());
        // The expected list has 35 entries, 3 plain plus 16 colours for each of 2 kinds. The sum
        // over all tabs equals that count only if the functional blocks tab is the one tab with
        // entries.
        assertEquals(35, host.tabs.values().stream().mapToInt(List::size).sum());
        for (String id : expected) {
            assertTrue(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)).asItem() != null, id);
        }
        // 17 is the plain block plus the 16 dyed blocks of that kind, all sharing one block entity
        // type.
        assertEquals(17, ZallaTiaBlockEntityTypes.FROGPORT_SIGNAL.get().validBlocks.size());
        assertEquals(17, ZallaTiaBlockEntityTypes.FROGPORT_LINK.get().validBlocks.size());
        assertEquals(1, ZallaTiaBlockEntityTypes.MULTI_DISPLAY_LINK.get().validBlocks.size());
        assertTrue(BuiltInRegistries.RECIPE_SERIALIZER.entries().containsKey(ResourceLocation.parse("zallatia:unlink_frogport_link")));
        assertTrue(CreateBuiltInRegistries.PACKAGE_PORT_TARGET_TYPE.entries().containsKey(ResourceLocation.parse("zallatia:chain_conveyor")));
        // Exactly these two payload ids, in this order, must be registered.
        assertEquals(List.of("zallatia:frogport_settings", "zallatia:multi_display_link"),
            host.payloads.keySet().stream().map(ResourceLocation::toString).toList());
        assertTrue(host.capabilities.isBlockEntityRegistered(Capabilities.ItemHandler.BLOCK, ZallaTiaBlockEntityTypes.FROGPORT_SIGNAL.get()));
        assertTrue(host.capabilities.isBlockEntityRegistered(Capabilities.ItemHandler.BLOCK, ZallaTiaBlockEntityTypes.FROGPORT_LINK.get()));
    }

    @Test
    void appliesEveryMixin() {
        // Auditing loads the pending mixin targets, after which no mixin may be left unvisited.
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(0, Mixins.getUnvisitedCount());
        // An accessor mixin appears as an extra interface on its target class, so finding it on
        // BlockEntityBehaviour shows that mixin took effect.
        assertTrue(Arrays.stream(BlockEntityBehaviour.class.getInterfaces()).map(Class::getName)
            .anyMatch("com.zallatia.mixin.BlockEntityBehaviourAccessor"::equals));
    }

    @Test
    void welcomesAPlayerOnlyOnTheFirstLogin() {
        assertEquals(1, player.chatMessages.size());
        Component message = player.chatMessages.get(0);
        // Each of the two addresses must appear as a clickable part that opens that address and
        // shows the same address as its hover text.
        for (String url : List.of("https://patreon.example/creator", "https://coffee.example/creator")) {
            Component link = message.getSiblings().stream()
                .filter(part -> part.getStyle().getClickEvent() != null && part.getStyle().getClickEvent().getValue().equals(url))
                .findFirst().orElseThrow();
            assertEquals(ClickEvent.Action.OPEN_URL, link.getStyle().getClickEvent().getAction());
            assertEquals(url, link.getStyle().getHoverEvent().getValue(HoverEvent.Action.SHOW_TEXT).getString());
        }
        assertTrue(message.getString().contains("Patreon or Buy Me a Coffee."));
        // A second login must add no message, and the player's persistent data must hold something
        // after the welcome.
        host.login(player);
        assertEquals(1, player.chatMessages.size());
        assertFalse(player.getPersistentData().isEmpty());
    }
}
