package com.zallatia.displaylink;

import java.util.List;

/**
 * The rotation and joining rules of the multi display link.
 */
public final class MultiDisplayLinkLogic {
    private MultiDisplayLinkLogic() {
    }

    /**
     * The next index, back to 0 after the last; 0 when there are no entries.
     */
    public static int advanceRotationIndex(int currentIndex, int validEntryCount) {
        if (validEntryCount <= 0) {
            return 0;
        }
        return (currentIndex + 1) % validEntryCount;
    }

    public static String joinLines(List<String> lines) {
        return String.join(" | ", lines);
    }
}
