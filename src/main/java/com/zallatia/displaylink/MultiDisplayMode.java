/*
 * The two output modes of a multi display link; byName maps any unknown or missing name to
 * MULTI_LINE.
 */
package com.zallatia.displaylink;

public enum MultiDisplayMode {
    MULTI_LINE,
    ROTATE;

    public static MultiDisplayMode byName(String name) {
        for (MultiDisplayMode mode : values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return MULTI_LINE;
    }
}
