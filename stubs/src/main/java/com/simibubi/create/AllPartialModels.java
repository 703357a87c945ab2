// Stand-in for Create's partial models: the frogport's parts.
package com.simibubi.create;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

public final class AllPartialModels {
    public static final PartialModel FROGPORT_BODY = PartialModel.of(Create.asResource("block/package_frogport/body"));
    public static final PartialModel FROGPORT_HEAD = PartialModel.of(Create.asResource("block/package_frogport/head"));
    public static final PartialModel FROGPORT_HEAD_GOGGLES = PartialModel.of(Create.asResource("block/package_frogport/head_goggles"));
    public static final PartialModel FROGPORT_TONGUE = PartialModel.of(Create.asResource("block/package_frogport/tongue"));

    private AllPartialModels() {
    }
}
