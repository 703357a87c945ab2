/*
 * Mod entry point. On construction it registers the mod's deferred registries for blocks, items,
 * recipe serializers, block entity types and target types on the mod bus. It then adds the network
 * payload and creative tab listeners there, and the login and block right-click listeners on the
 * game event bus. A nested subscriber attaches the block-entity capabilities when the capability
 * registration event fires.
 */
package com.zallatia;

import com.zallatia.displaylink.MultiDisplayLinkBlockEntity;
import com.zallatia.frogport.FrogportLinkBlockEntity;
import com.zallatia.frogport.FrogportLinkInteractionHandler;
import com.zallatia.frogport.FrogportSignalBlockEntity;
import com.zallatia.network.FrogportNetwork;
import com.zallatia.registry.ZallaTiaBlockEntityTypes;
import com.zallatia.registry.ZallaTiaBlocks;
import com.zallatia.registry.ZallaTiaCreativeTab;
import com.zallatia.registry.ZallaTiaItems;
import com.zallatia.registry.ZallaTiaRecipeSerializers;
import com.zallatia.registry.ZallaTiaTargetTypes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(ZallaTia.MOD_ID)
public final class ZallaTia {
    /**
     * The mod id is used as the namespace for registrations and as the prefix of the welcome flag
     * key.
     */
    public static final String MOD_ID = "zallatia";

    public ZallaTia(IEventBus modBus) {
        ZallaTiaBlocks.BLOCKS.register(modBus);
        ZallaTiaItems.ITEMS.register(modBus);
        ZallaTiaRecipeSerializers.register(modBus);
        ZallaTiaBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modBus);
        ZallaTiaTargetTypes.register(modBus);
        // Listeners added with addListener take their event type from the parameter of the method
        // reference.
        modBus.addListener(FrogportNetwork::register);
        modBus.addListener(ZallaTiaCreativeTab::addToCreativeTabs);
        NeoForge.EVENT_BUS.addListener(FrogportWelcomeHandler::onPlayerLogin);
        NeoForge.EVENT_BUS.addListener(FrogportLinkInteractionHandler::onRightClickBlock);
    }

    @EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD)
    public static final class ModEvents {
        private ModEvents() {
        }

        @SubscribeEvent
        public static void registerCapabilities(RegisterCapabilitiesEvent event) {
            // Each block entity class attaches its own capabilities. This event fires on the mod
            // bus, which is why this class subscribes with Bus.MOD.
            FrogportSignalBlockEntity.registerCapabilities(event);
            FrogportLinkBlockEntity.registerCapabilities(event);
            MultiDisplayLinkBlockEntity.registerCapabilities(event);
        }
    }
}
