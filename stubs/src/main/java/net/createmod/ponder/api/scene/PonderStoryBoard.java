// Stand-in for Ponder's PonderStoryBoard: the program of a scene.
package net.createmod.ponder.api.scene;

public interface PonderStoryBoard {
    void program(SceneBuilder scene, SceneBuildingUtil util);
}
