// Stand-in for the old support library's android.support.v4.view.ViewCompat (not served here), which the progress-bar
// library com.lsjwzh:materialloadingprogressbar still calls: the two methods it uses, handed on to AndroidX and the View.
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;

public final class ViewCompat {
    private ViewCompat() { }

    public static void setElevation(View view, float elevation) {
        androidx.core.view.ViewCompat.setElevation(view, elevation);
    }

    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }
}
