// Stand-in for Minecraft's MutableComponent: literal or translated text with a style and siblings.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public String getKey() {
        return args == null ? null : text;
    }

    @Override
    public String getString() {
        StringBuilder result = new StringBuilder();
        if (args == null) {
            result.append(text);
        } else {
            Object[] shown = args.clone();
            for (int i = 0; i < shown.length; i++)
                if (shown[i] instanceof Component component)
                    shown[i] = component.getString();
            String template = Language.getInstance().getOrDefault(text);
            // String.format accepts any Java conversion, whereas Minecraft reads only %s, %n$s and
            // %%; with no arguments, %% also stays doubled here, unlike in Minecraft.
            result.append(shown.length == 0 ? template : String.format(template, shown));
        }
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
