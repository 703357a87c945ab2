// Stand-in for Create's DisplayTargetStats: how much text a target shows.
package com.simibubi.create.content.redstone.displayLink.target;

public record DisplayTargetStats(int maxRows, int maxColumns) {
}
