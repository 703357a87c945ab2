// Stand-in for Create's kinetic stress display source: the share of a stress gauge's capacity in use.
package com.simibubi.create.content.redstone.displayLink.source;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.kinetics.gauge.StressGaugeBlockEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import java.util.List;
import net.minecraft.network.chat.*;

public class KineticStressDisplaySource extends DisplaySource {
    @Override
    public List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats) {
        // Always gives a whole percent; Create's source can also show a bar or raw stress values.
        if (!(context.getSourceBlockEntity() instanceof StressGaugeBlockEntity gauge) || gauge.getNetworkCapacity() <= 0)
            return List.of();
        return List.of(Component.literal(Math.round(100 * gauge.getNetworkStress() / gauge.getNetworkCapacity()) + "%"));
    }
}
