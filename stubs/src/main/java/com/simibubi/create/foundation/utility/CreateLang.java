// Stand-in for Create's CreateLang: Create's translated texts, and sending one as a status message.
package com.simibubi.create.foundation.utility;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.Player;

public final class CreateLang {
    private CreateLang() {
    }

    public static MutableComponent translateDirect(String key, Object... args) {
        return Component.translatable("create." + key, args);
    }

    public static LangBuilder translate(String key, Object... args) {
        return new LangBuilder(translateDirect(key, args));
    }

    public static final class LangBuilder {
        private final MutableComponent component;

        private LangBuilder(MutableComponent component) {
            this.component = component;
        }

        /**
         * The colour is ignored here; Create's builder applies it to the text.
         */
        public LangBuilder color(int color) {
            return this;
        }

        public MutableComponent component() {
            return component;
        }

        public void sendStatus(Player player) {
            player.displayClientMessage(component, true);
        }
    }
}
