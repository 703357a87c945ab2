// Stand-in for Create's GUI icons.
package com.simibubi.create.foundation.gui;

public enum AllIcons {
    I_CONFIRM
}
