// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.github.mikephil.charting.components;

/** The chart's description label; the app only passes null to LineChart.setDescription, so it has no members. */
public class Description {
}
