// Stand-in for Create's redstone power display source: the power of the source block.
package com.simibubi.create.content.redstone.displayLink.source;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.*;

public class RedstonePowerDisplaySource extends DisplaySource {
    @Override
    public List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats) {
        int power = context.level().getSignal(context.blockEntity().getSourcePosition(), Direction.UP);
        return List.of(Component.literal(String.valueOf(power)));
    }
}
