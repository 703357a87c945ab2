/*
 * Turns stress gauge readings sent through a display link into one labelled line per chosen
 * option. supports accepts only the kinetic stress source read from a stress gauge block entity.
 * render reads the gauge's network stress and capacity again on each call and picks the line text
 * by the entry's option id. These are the same ids listed in StressometerDisplayOptions.
 */
package com.zallatia.displaylink.source;

import com.zallatia.displaylink.MultiDisplayEntry;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.kinetics.gauge.StressGaugeBlockEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.source.KineticStressDisplaySource;

import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class StressometerMultiDisplayAdapter implements MultiDisplaySourceAdapter {
	@Override
	public String id() {
		return "zallatia:stressometer";
	}

	@Override
	public boolean supports(DisplaySource source, DisplayLinkContext context) {
		// Both checks are needed because render relies on the source block entity being a stress
		// gauge.
		return source instanceof KineticStressDisplaySource
			&& context.getSourceBlockEntity() instanceof StressGaugeBlockEntity;
	}

	@Override
	public List<String> optionIds() {
		return StressometerDisplayOptions.optionIds();
	}

	@Override
	public Component optionLabel(String optionId) {
		// The key is built from the id, e.g. "max" gives display_source.zallatia.multi_max.
		return Component.translatable("display_source.zallatia.multi_" + optionId);
	}

	@Override
	public Component render(DisplayLinkContext context, MultiDisplayEntry entry) {
		BlockEntity blockEntity = context.getSourceBlockEntity();
		// If the source block entity is not a stress gauge when rendering, an empty line is shown.
		if (!(blockEntity instanceof StressGaugeBlockEntity stressGauge)) {
			return Component.empty();
		}

		float current = stressGauge.getNetworkStress();
		float max = stressGauge.getNetworkCapacity();
		// Clamped at zero, so an overstressed network, e.g. stress 300 against capacity 256, shows
		// Free: 0 rather than -44.
		float remaining = Math.max(0.0F, max - current);

		// Ids are matched without regard to case; an unknown id yields an empty line.
		return switch (entry.optionId().toLowerCase(Locale.ROOT)) {
			case "current" -> Component.literal("Stress: " + formatNumber(current));
			case "max" -> Component.literal("Capacity: " + formatNumber(max));
			case "remaining" -> Component.literal("Free: " + formatNumber(remaining));
			case "percent_used" -> Component.literal("Used: " + formatPercent(current, max));
			case "percent_free" -> Component.literal("Free %: " + formatPercent(remaining, max));
			default -> Component.empty();
		};
	}

	private static String formatNumber(float value) {
		// Values within 0.01 of a whole number print as integers, e.g. 128.004 gives 128 while
		// 12.5 gives 12.5.
		if (Math.abs(value - Math.round(value)) < 0.01F) {
			return Integer.toString(Math.round(value));
		}
		return String.format(Locale.ROOT, "%.1f", value);
	}

	private static String formatPercent(float numerator, float denominator) {
		// A zero or negative capacity prints 0% instead of dividing by zero; otherwise the ratio
		// is rounded, e.g. 64 of 256 gives 25%.
		if (denominator <= 0.0F) {
			return "0%";
		}
		return Math.round((numerator / denominator) * 100.0F) + "%";
	}
}
