// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The entries of one line and how it is drawn. */
public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private DefaultValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }

    public void setColor(int color) { this.color = color; }

    public int getColor() { return color; }

    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }

    public int getCircleColor() { return circleColor; }

    /** Radius in dp. */
    public void setCircleRadius(float circleRadius) { this.circleRadius = circleRadius; }

    public float getCircleRadius() { return circleRadius; }

    /** Radius in dp; 0 draws filled circles. */
    public void setCircleHoleRadius(float circleHoleRadius) { this.circleHoleRadius = circleHoleRadius; }

    public float getCircleHoleRadius() { return circleHoleRadius; }

    public void setValueTextColor(int valueTextColor) { this.valueTextColor = valueTextColor; }

    public int getValueTextColor() { return valueTextColor; }

    /** Size in dp. */
    public void setValueTextSize(float valueTextSize) { this.valueTextSize = valueTextSize; }

    public float getValueTextSize() { return valueTextSize; }

    public void setValueFormatter(DefaultValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }

    public DefaultValueFormatter getValueFormatter() { return valueFormatter; }
}
