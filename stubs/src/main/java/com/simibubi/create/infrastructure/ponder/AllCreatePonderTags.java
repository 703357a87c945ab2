// Stand-in for Create's ponder tags.
package com.simibubi.create.infrastructure.ponder;

import com.simibubi.create.Create;
import net.minecraft.resources.ResourceLocation;

public final class AllCreatePonderTags {
    public static final ResourceLocation HIGH_LOGISTICS = Create.asResource("high_logistics");

    private AllCreatePonderTags() {
    }
}
