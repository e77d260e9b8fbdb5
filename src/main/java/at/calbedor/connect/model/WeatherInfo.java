package at.calbedor.connect.model;

import at.calbedor.connect.R;

/**
 * One day of the weather forecast: time in seconds since the epoch, the day temperature in the
 * requested unit and the name of the weather icon.
 */
public class WeatherInfo {
    private long time;
    private double dayTemperature;
    private String icon;

    public long getTime() {
        return time;
    }

    public double getDayTemperature() {
        return dayTemperature;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The drawable for the icon name, e.g. "rain" gives ic_weather_rain; unknown names give
     * ic_weather_not_found.
     */
    public int getIconResourceId() {
        if (icon == null) {
            return R.drawable.ic_weather_not_found;
        }
        switch (icon) {
            case "sun": return R.drawable.ic_weather_sun;
            case "cloudy": return R.drawable.ic_weather_cloudy;
            case "very_cloudy": return R.drawable.ic_weather_very_cloudy;
            case "fog": return R.drawable.ic_weather_fog;
            case "hail": return R.drawable.ic_weather_hail;
            case "lightning": return R.drawable.ic_weather_lightning;
            case "lightning_rainy": return R.drawable.ic_weather_lightning_rainy;
            case "partly_rainy": return R.drawable.ic_weather_partly_rainy;
            case "pouring": return R.drawable.ic_weather_pouring;
            case "rain": return R.drawable.ic_weather_rain;
            case "snow": return R.drawable.ic_weather_snow;
            case "snowy_rainy": return R.drawable.ic_weather_snowy_rainy;
            case "windy": return R.drawable.ic_weather_windy;
            default: return R.drawable.ic_weather_not_found;
        }
    }
}
