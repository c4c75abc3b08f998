package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Renderer stand-in for tests: Android's EGL entry point, whose native EGL does not load on the JVM.
 * Its EGL reports one OpenGL ES 2 config and success, and holds nothing.
 */
public abstract class EGLContext {
	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] { EGL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("eglChooseConfig"))
						((int[]) args[4])[0] = 1;
					Class<?> result = method.getReturnType();
					return result == boolean.class ? (Object) true : result == int.class ? (Object) 0 : null;
				});
	}

	public abstract GL getGL();
}
