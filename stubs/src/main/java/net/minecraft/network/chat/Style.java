// Stand-in for Minecraft's Style: colour, underline and click and hover events of a text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting getColor, boolean isUnderlined, ClickEvent getClickEvent, HoverEvent getHoverEvent) {
    public static final Style EMPTY = new Style(null, false, null, null);

    public Style withColor(ChatFormatting color) {
        return new Style(color, isUnderlined, getClickEvent, getHoverEvent);
    }

    public Style withUnderlined(boolean underlined) {
        return new Style(getColor, underlined, getClickEvent, getHoverEvent);
    }

    public Style withClickEvent(ClickEvent event) {
        return new Style(getColor, isUnderlined, event, getHoverEvent);
    }

    public Style withHoverEvent(HoverEvent event) {
        return new Style(getColor, isUnderlined, getClickEvent, event);
    }
}
