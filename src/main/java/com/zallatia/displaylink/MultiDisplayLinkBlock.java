/*
 * A display link block that uses the multi-entry block entity and, on the client, opens the
 * multi-entry configuration screen in place of the stock one.
 */
package com.zallatia.displaylink;

import com.zallatia.registry.ZallaTiaBlockEntityTypes;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlock;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlockEntity;
import com.simibubi.create.foundation.utility.CreateLang;

import net.createmod.catnip.gui.ScreenOpener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class MultiDisplayLinkBlock extends DisplayLinkBlock {
    public MultiDisplayLinkBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    protected void displayScreen(DisplayLinkBlockEntity be, Player player) {
        if (be instanceof MultiDisplayLinkBlockEntity multiDisplayLink) {
            // Only the local client player gets a screen or message; any other player instance
            // does nothing here.
            if (player instanceof LocalPlayer) {
                // A link whose target position equals its own position shows Create's invalid-link
                // message in the action bar (the true flag) instead of opening the screen.
                if (multiDisplayLink.getTargetPosition().equals(multiDisplayLink.getBlockPos())) {
                    player.displayClientMessage(CreateLang.translateDirect("display_link.invalid"), true);
                } else {
                    ScreenOpener.open(new MultiDisplayLinkScreen(multiDisplayLink));
                }
            }
        }
    }

    @Override
    public Class<DisplayLinkBlockEntity> getBlockEntityClass() {
        // The double cast through Class<?> is needed because the subclass's Class object is not
        // assignable to Class<DisplayLinkBlockEntity> under generics, while the parent fixes that
        // return type.
        return (Class<DisplayLinkBlockEntity>) (Class<?>) MultiDisplayLinkBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends MultiDisplayLinkBlockEntity> getBlockEntityType() {
        return ZallaTiaBlockEntityTypes.MULTI_DISPLAY_LINK.get();
    }
}
