// Stand-in for Create's frogport ponder scene: scenes are not played here, so the program is empty.
package com.simibubi.create.infrastructure.ponder.scenes.highLogistics;

import net.createmod.ponder.api.scene.*;

public final class FrogAndConveyorScenes {
    private FrogAndConveyorScenes() {
    }

    public static void frogPort(SceneBuilder scene, SceneBuildingUtil util) {
    }
}
