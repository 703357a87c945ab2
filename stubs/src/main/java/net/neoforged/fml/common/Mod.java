// Stand-in for NeoForge's Mod annotation: marks the mod's entry class with its id.
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
