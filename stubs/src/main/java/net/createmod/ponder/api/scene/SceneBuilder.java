// Stand-in for Ponder's SceneBuilder: scenes are not played here.
package net.createmod.ponder.api.scene;

public interface SceneBuilder {
}
