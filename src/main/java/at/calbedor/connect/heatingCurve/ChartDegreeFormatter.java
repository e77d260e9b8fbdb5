/*
 * Labels axis values as whole degrees truncated toward zero, with no unit: 12.7 becomes 12° and
 * -3.9 becomes -3°.
 */
package at.calbedor.connect.heatingCurve;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;

public class ChartDegreeFormatter extends DefaultAxisValueFormatter {

  public ChartDegreeFormatter(int i) {
    super(i);
  }

  @Override
  public String getFormattedValue(float value) {
    return ((int) value + "°");
  }
}
