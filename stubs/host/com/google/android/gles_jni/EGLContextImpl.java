// Stand-in for the device's EGL context handle, beside the stand-in EGLImpl (see there why these are classes on the test
// class path and not Robolectric shadows). The device's EGLContextImpl makes a GLImpl, the native OpenGL ES binding, for
// every handle, even EGL10.EGL_NO_CONTEXT, which is made as soon as EGL10 is loaded; this host has no OpenGL ES, so this
// one holds the handle only.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        throw new UnsupportedOperationException("no OpenGL ES on this host");
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o != null && getClass() == o.getClass() && mEGLContext == ((EGLContextImpl) o).mEGLContext;
    }

    @Override
    public int hashCode() {
        return 31 * 17 + (int) (mEGLContext ^ (mEGLContext >>> 32));
    }
}
