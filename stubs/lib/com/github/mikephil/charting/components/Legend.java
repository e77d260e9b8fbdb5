// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.github.mikephil.charting.components;

/** The chart's legend; this stand-in keeps only whether it is shown. */
public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
