// Stand-in for Create's ScrollInput: a number chosen by scrolling within a range; a change is written to its
// label, and onChanged, which a scroll calls, also calls its callback.
package com.simibubi.create.foundation.gui.widget;

import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class ScrollInput extends AbstractWidget {
    public Component title = Component.empty();
    protected Label displayLabel;
    protected int min;
    protected int max = 1;
    protected int state;
    private Consumer<Integer> onScroll;
    private boolean inverted;

    public ScrollInput(int x, int y, int width, int height) {
        super(x, y, width, height, Component.empty());
    }

    public ScrollInput withRange(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public ScrollInput titled(Component title) {
        this.title = title;
        return this;
    }

    public ScrollInput calling(Consumer<Integer> onScroll) {
        this.onScroll = onScroll;
        return this;
    }

    public ScrollInput inverted() {
        inverted = true;
        return this;
    }

    public ScrollInput writingTo(Label label) {
        displayLabel = label;
        writeToLabel();
        return this;
    }

    public ScrollInput setState(int state) {
        this.state = Math.max(min, Math.min(max - 1, state));
        if (displayLabel != null)
            writeToLabel();
        return this;
    }

    public int getState() {
        return state;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        int prior = state;
        // Steps by exactly one a scroll here; Create's step can be larger, such as with shift
        // held.
        setState(state + (int) Math.signum(inverted ? -scrollY : scrollY));
        if (prior == state)
            return false;
        onChanged();
        return true;
    }

    public void onChanged() {
        if (displayLabel != null)
            writeToLabel();
        if (onScroll != null)
            onScroll.accept(state);
    }

    protected void writeToLabel() {
        displayLabel.text = Component.literal(String.valueOf(state));
    }
}
