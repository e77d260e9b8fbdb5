/*
 * Labels chart point values as whole numbers truncated toward zero, with the unit chosen by the
 * facility detail given at construction; for example, 45.9 becomes 45°C.
 */
package at.calbedor.connect.heatingCurve;

import at.calbedor.connect.model.FacilityDetail;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

public class ChartValueFormatter extends DefaultValueFormatter {

  private final FacilityDetail globalFacilityDetail;

  public ChartValueFormatter(int i, FacilityDetail globalFacilityDetail) {
    super(i);
    this.globalFacilityDetail = globalFacilityDetail;
  }

  @Override
  public String getFormattedValue(float value) {
    // A null detail gives °C, the same default ChartHelper uses when converting the axis.
    if (this.globalFacilityDetail == null || !this.globalFacilityDetail.isFahrenheit()) {

      return ((int) value + "°C");
    } else {

      return ((int) value + "°F");
    }
  }
}
