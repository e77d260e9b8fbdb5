// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean drawLimitLinesBehindData;
    private boolean centerAxisLabels;

    public void setPosition(XAxisPosition position) { this.position = position; }

    public void setDrawLimitLinesBehindData(boolean value) { drawLimitLinesBehindData = value; }

    public void setCenterAxisLabels(boolean value) { centerAxisLabels = value; }
}
