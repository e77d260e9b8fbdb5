// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common;

/** A colour, kept as an ARGB int. */
public class HIColor {

    private final int argb;

    private HIColor(int argb) {
        this.argb = argb;
    }

    /** "RRGGBB" or "RRGGBBAA" (CSS order), with or without a leading '#'. */
    public static HIColor initWithHexValue(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        long v = Long.parseLong(h, 16);
        int argb = h.length() == 8
                ? (int) (((v & 0xFF) << 24) | (v >>> 8))
                : (int) (0xFF000000L | v);
        return new HIColor(argb);
    }

    /** Red, green, blue 0..255 and alpha 0..1. */
    public static HIColor initWithRGBA(int red, int green, int blue, double alpha) {
        int a = (int) Math.round(Math.max(0, Math.min(1, alpha)) * 255);
        return new HIColor((a << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }

    /** The colour as an Android ARGB int. */
    public int toArgb() {
        return argb;
    }
}
