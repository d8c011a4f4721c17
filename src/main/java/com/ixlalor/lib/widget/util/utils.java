/*
 * Chooses whether a widget keeps its default style attribute, based on what the current theme
 * resolves it to.
 */
package com.ixlalor.lib.widget.util;

import android.content.Context;
import android.util.TypedValue;

public class utils {
    public static int resolveDefStyleAttr(Context context, int defStyleAttr) {
        TypedValue out = new TypedValue();
        context.getTheme().resolveAttribute(defStyleAttr, out, true);
        // The top byte of a resource id is its package; 0x01 is the Android framework, so
        // framework styles give 0, while other or unresolved results keep defStyleAttr.
        return out.resourceId >>> 24 == 1 ? 0 : defStyleAttr;
    }
}
