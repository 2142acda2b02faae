package com.solrerio;

/**
 * sRGB transfer functions.
 */
public final class org_2 {
    private org_2() {
    }

    /** An sRGB component (0 to 255) made linear, scaled 0 to 100. */
    public static double c(int component) {
        double normalized = component / 255.0;
        double linear = normalized <= 0.040449936 ? normalized / 12.92 : Math.pow((normalized + 0.055) / 1.055, 2.4);
        return linear * 100.0;
    }
}
