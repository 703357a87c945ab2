// Stand-in for Flywheel's VisualizationContext: nothing is instanced here.
package dev.engine_room.flywheel.api.visualization;

public interface VisualizationContext {
}
