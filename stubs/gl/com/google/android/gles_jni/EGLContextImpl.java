package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** Renderer stand-in for tests: an EGL context with no native GL behind it. */
public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long handle) {
	}

	public GL getGL() {
		return null;
	}
}
