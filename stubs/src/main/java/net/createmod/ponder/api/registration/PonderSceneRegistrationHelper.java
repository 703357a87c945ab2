// Stand-in for Ponder's PonderSceneRegistrationHelper.
package net.createmod.ponder.api.registration;

import java.util.function.Function;
import net.createmod.ponder.api.scene.PonderStoryBoard;

public interface PonderSceneRegistrationHelper<T> {
    <S> PonderSceneRegistrationHelper<S> withKeyFunction(Function<S, T> keyFunction);

    MultiSceneBuilder forComponents(Iterable<? extends T> components);

    interface MultiSceneBuilder {
        MultiSceneBuilder addStoryBoard(String schematicPath, PonderStoryBoard storyBoard);
    }
}
