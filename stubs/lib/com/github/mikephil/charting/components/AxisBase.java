// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;

/** What XAxis and YAxis share: shown or not, fixed range, label colour, size and format. */
public abstract class AxisBase {

    private boolean enabled = true;
    private Float axisMinimum;
    private Float axisMaximum;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private DefaultAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    /** The fixed minimum, or null when the chart takes it from the data. */
    public Float getAxisMinimum() { return axisMinimum; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    /** The fixed maximum, or null when the chart takes it from the data. */
    public Float getAxisMaximum() { return axisMaximum; }

    public void setTextColor(int color) { textColor = color; }

    public int getTextColor() { return textColor; }

    /** Size in dp. */
    public void setTextSize(float size) { textSize = size; }

    public float getTextSize() { return textSize; }

    public void setValueFormatter(DefaultAxisValueFormatter formatter) { valueFormatter = formatter; }

    public DefaultAxisValueFormatter getValueFormatter() { return valueFormatter; }

    /** The label for a value: the formatter's text, or the value with one decimal. */
    public String formatLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(Math.round(value * 10f) / 10f);
    }
}
