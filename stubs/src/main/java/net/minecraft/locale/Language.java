// Stand-in for Minecraft's Language: the English texts that the host reads from the lang files.
package net.minecraft.locale;

import java.util.*;

public final class Language {
    private static final Language INSTANCE = new Language();
    public final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
