// Stand-in for Ponder's SceneBuildingUtil: scenes are not played here.
package net.createmod.ponder.api.scene;

public interface SceneBuildingUtil {
}
