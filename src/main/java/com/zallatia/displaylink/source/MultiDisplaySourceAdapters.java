/*
 * A fixed registry of adapters, looked up either by asking each one whether it supports a source
 * and context or by matching its id string.
 */
package com.zallatia.displaylink.source;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;

import java.util.List;
import java.util.Optional;

public final class MultiDisplaySourceAdapters {
	/**
	 * Order matters for find, because the first adapter whose supports returns true wins.
	 */
	private static final List<MultiDisplaySourceAdapter> ADAPTERS = List.of(
		new StressometerMultiDisplayAdapter()
	);

	private MultiDisplaySourceAdapters() {
	}

	public static Optional<MultiDisplaySourceAdapter> find(DisplaySource source, DisplayLinkContext context) {
		return ADAPTERS.stream()
			.filter(adapter -> adapter.supports(source, context))
			.findFirst();
	}

	public static Optional<MultiDisplaySourceAdapter> byId(String adapterId) {
		// Gives empty for an unknown id, and also for a null id, since equals is called on each
		// adapter's own id.
		return ADAPTERS.stream().filter(adapter -> adapter.id().equals(adapterId)).findFirst();
	}
}
