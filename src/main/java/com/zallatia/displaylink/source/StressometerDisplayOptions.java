/*
 * Holds the fixed, ordered list of option ids that the stressometer adapter offers and that its
 * render switch matches.
 */
package com.zallatia.displaylink.source;

import java.util.List;

public final class StressometerDisplayOptions {
	private static final List<String> OPTION_IDS = List.of(
		"current",
		"max",
		"remaining",
		"percent_used",
		"percent_free"
	);

	private StressometerDisplayOptions() {
	}

	public static List<String> optionIds() {
		return OPTION_IDS;
	}
}
