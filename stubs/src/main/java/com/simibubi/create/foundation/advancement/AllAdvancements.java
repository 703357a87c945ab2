// Stand-in for Create's advancements.
package com.simibubi.create.foundation.advancement;

public enum AllAdvancements {
    DISPLAY_LINK
}
