// Stand-in for the device's GPU driver behind EGL: the device's com.google.android.gles_jni.EGLImpl is native code
// (libandroid_runtime + the GPU's EGL library), which this host lacks. This one, in plain Java, has one display with one
// config whose largest surface is 4096 x 4096 px, and no rendering (surfaces and contexts are refused with
// EGL_BAD_ALLOC). The image cropper (com.canhub.cropper.BitmapUtils.getMaxTextureSize) asks it for that size before it
// decodes a picture.
// Why a class and not a Robolectric shadow: Robolectric never loads javax.* classes into its sandbox, so
// javax.microedition.khronos.egl.EGLContext (whose static getEGL() makes `new EGLImpl()`) and EGLImpl are loaded
// from the android-all jar on the plain test class path, where shadows, @Config(instrumentedPackages) and
// robolectric.properties do not reach. This class comes first on that class path (test classes precede dependencies).
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
    private static final EGLDisplay DISPLAY = new EGLDisplayImpl(1);
    private static final EGLConfig CONFIG = new EGLConfigImpl(1);
    private static final int MAX_SIZE = 4096;
    private int error = EGL_SUCCESS;
    private boolean initialized;

    private boolean fail(int code) {
        error = code;
        return false;
    }

    private boolean ok(EGLDisplay display) {
        if (!DISPLAY.equals(display)) return fail(EGL_BAD_DISPLAY);
        if (!initialized) return fail(EGL_NOT_INITIALIZED);
        error = EGL_SUCCESS;
        return true;
    }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return nativeDisplay == EGL_DEFAULT_DISPLAY ? DISPLAY : EGL_NO_DISPLAY;
    }

    public boolean eglInitialize(EGLDisplay display, int[] version) {
        if (!DISPLAY.equals(display)) return fail(EGL_BAD_DISPLAY);
        initialized = true;
        if (version != null) {
            version[0] = 1;
            version[1] = 4;
        }
        return ok(display);
    }

    public boolean eglTerminate(EGLDisplay display) {
        if (!DISPLAY.equals(display)) return fail(EGL_BAD_DISPLAY);
        initialized = false;
        return true;
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
        if (!ok(display)) return false;
        if (configs != null && configSize > 0) configs[0] = CONFIG;
        numConfig[0] = 1;
        return true;
    }

    public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
        return eglGetConfigs(display, configs, configSize, numConfig);
    }

    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        if (!ok(display)) return false;
        if (config != CONFIG) return fail(EGL_BAD_CONFIG);
        switch (attribute) {
            case EGL_MAX_PBUFFER_WIDTH: case EGL_MAX_PBUFFER_HEIGHT: value[0] = MAX_SIZE; return true;
            case EGL_MAX_PBUFFER_PIXELS: value[0] = MAX_SIZE * MAX_SIZE; return true;
            default: return fail(EGL_BAD_ATTRIBUTE);
        }
    }

    public int eglGetError() {
        int e = error;
        error = EGL_SUCCESS;
        return e;
    }

    public String eglQueryString(EGLDisplay display, int name) {
        if (!ok(display)) return null;
        return name == EGL_VERSION ? "1.4" : name == EGL_VENDOR ? "host" : name == EGL_EXTENSIONS ? "" : null;
    }

    // No rendering on this host: contexts and surfaces cannot be made.
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
        fail(EGL_BAD_ALLOC);
        return EGL_NO_CONTEXT;
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) {
        fail(EGL_BAD_ALLOC);
        return EGL_NO_SURFACE;
    }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) {
        fail(EGL_BAD_ALLOC);
        return EGL_NO_SURFACE;
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
        fail(EGL_BAD_ALLOC);
        return EGL_NO_SURFACE;
    }

    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return fail(EGL_BAD_CONTEXT); }

    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return fail(EGL_BAD_SURFACE); }

    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return context == EGL_NO_CONTEXT || fail(EGL_BAD_CONTEXT);
    }

    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return fail(EGL_BAD_CONTEXT); }

    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return fail(EGL_BAD_SURFACE); }

    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return fail(EGL_BAD_SURFACE); }

    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) { return fail(EGL_BAD_SURFACE); }

    public EGLContext eglGetCurrentContext() { return EGL_NO_CONTEXT; }

    public EGLDisplay eglGetCurrentDisplay() { return EGL_NO_DISPLAY; }

    public EGLSurface eglGetCurrentSurface(int readdraw) { return EGL_NO_SURFACE; }

    public boolean eglReleaseThread() { return true; }

    public boolean eglWaitGL() { return true; }

    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
