// Stand-in for the display targets of Create's display board and nixie tube: writes lines into a board's rows.
package com.simibubi.create.content.redstone.displayLink.target;

import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import java.util.List;
import net.minecraft.network.chat.MutableComponent;

public class DisplayBoardTarget extends DisplayTarget {
    private final int rows;

    public DisplayBoardTarget(int rows) {
        this.rows = rows;
    }

    @Override
    public void acceptText(int line, List<MutableComponent> text, DisplayLinkContext context) {
        if (!(context.getTargetBlockEntity() instanceof DisplayBoardBlockEntity board))
            return;
        for (int i = 0; i < text.size() && line + i < rows; i++)
            board.rows.set(line + i, text.get(i).getString());
    }

    @Override
    public DisplayTargetStats provideStats(DisplayLinkContext context) {
        // The column count is fixed at 32 here, while Create sizes it from the actual board or
        // tube.
        return new DisplayTargetStats(rows, 32);
    }
}
