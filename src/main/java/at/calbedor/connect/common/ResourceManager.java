/*
 * Wraps one Android Context and forwards each call to it, giving callers plain or formatted
 * strings, integer and boolean resources, the cache directory, and the Context itself from a
 * single held object.
 */
package at.calbedor.connect.common;

import android.content.Context;

import androidx.annotation.BoolRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;

import java.io.File;

public class ResourceManager {

    private final Context mContext;


    public ResourceManager(Context context) {
        mContext = context;
    }

    /**
     * A null resId fails with NullPointerException when the Integer is unboxed for the Context
     * call.
     */
    public String getString(@StringRes Integer resId) {
        return mContext.getString(resId);
    }

    public int getInt(@IntegerRes Integer resId) {
        return mContext.getResources().getInteger(resId);
    }

    public boolean getBoolean(@BoolRes Integer resId) {
        return mContext.getResources().getBoolean(resId);
    }

    public String getString(@StringRes Integer resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    public File getCacheDir() {
        return mContext.getCacheDir();
    }

    public Context getContext() {
        return mContext;
    }

}
