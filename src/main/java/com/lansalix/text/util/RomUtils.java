/*
 * Wraps the device's Build.BRAND in an immutable RomInfo holder; each getRomInfo call builds a new
 * one.
 */
package com.lansalix.text.util;

import android.os.Build;

public class RomUtils {

    public static RomInfo getRomInfo() {
        return new RomInfo(Build.BRAND);
    }

    public static class RomInfo {
        private final String name;

        RomInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
