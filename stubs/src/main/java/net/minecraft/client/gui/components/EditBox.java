// Stand-in for Minecraft's EditBox: a text field that applies its filter and length cap as it takes text,
// deletes with Backspace while focused, and tells its responder of each change.
package net.minecraft.client.gui.components;

import java.util.function.*;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private static final int KEY_BACKSPACE = 259;
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = text -> true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void setFilter(Predicate<String> filter) {
        this.filter = filter;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String text) {
        if (!filter.test(text))
            return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null)
            responder.accept(value);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!isFocused())
            return false;
        setValue(value + codePoint);
        return true;
    }

    /**
     * Only Backspace is handled here, and it always deletes the last character; Minecraft's box
     * also moves a cursor and handles other keys.
     */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!isFocused() || keyCode != KEY_BACKSPACE || value.isEmpty())
            return false;
        setValue(value.substring(0, value.length() - 1));
        return true;
    }
}
