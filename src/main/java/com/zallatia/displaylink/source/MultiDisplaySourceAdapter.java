/*
 * Contract for splitting one display source into several selectable lines: an adapter claims a
 * source and context, lists option ids with labels, and renders one entry.
 */
package com.zallatia.displaylink.source;

import com.zallatia.displaylink.MultiDisplayEntry;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface MultiDisplaySourceAdapter {
	String id();

	boolean supports(DisplaySource source, DisplayLinkContext context);

	List<String> optionIds();

	Component optionLabel(String optionId);

	Component render(DisplayLinkContext context, MultiDisplayEntry entry);
}
