// Stand-in for Create's SelectionScrollInput: a scroll input over named options.
package com.simibubi.create.foundation.gui.widget;

import java.util.List;
import net.minecraft.network.chat.Component;

public class SelectionScrollInput extends ScrollInput {
    private List<? extends Component> options = List.of();

    public SelectionScrollInput(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public ScrollInput forOptions(List<? extends Component> options) {
        this.options = options;
        return withRange(0, options.size());
    }

    @Override
    protected void writeToLabel() {
        displayLabel.text = options.get(state);
    }
}
