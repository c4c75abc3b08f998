package com.calvarex.llk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.View;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Starts MainActivity under Robolectric and draws the game's frames through a GL stand-in. */
public class App {
	final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	final AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
	private final GL10 gl = gl(GL10.class);

	public App() {
		graphics.setGL20(gl(GL20.class));
		graphics.onSurfaceCreated(gl, new EGLConfig() {
		});
		graphics.onSurfaceChanged(gl, 480, 800);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			graphics.onDrawFrame(gl);
		}
	}

	/** Draws frames, 10 ms apart, until done holds; fails after 5 s. */
	public void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("timed out", i < 500);
			frames(1);
			Thread.sleep(10);
		}
	}

	public Screen screen() {
		return (Screen) ((LLK) activity.getApplicationListener()).getScreen();
	}

	/** Touches the middle of the view, as a finger would, and draws the frames that take it in. */
	public void click(View view) {
		Vector2 at = view.localToStageCoordinates(new Vector2(view.getWidth() / 2, view.getHeight() / 2));
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, 800 - at.y, 0));
			frames(1);
		}
	}

	/** A GL that does nothing but hand out ids and report shaders compiled and linked. */
	static <T> T gl(Class<T> type) {
		final int[] ids = { 0 };
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			String name = method.getName();
			Class<?> result = method.getReturnType();
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				int query = (Integer) args[1];
				((IntBuffer) args[2]).put(0, query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS ? 1 : 0);
			}
			if (name.startsWith("glGen") || name.startsWith("glCreate"))
				return result == int.class ? ++ids[0] : null;
			if (result == String.class)
				return "OpenGL ES 2.0";
			return result == boolean.class ? (Object) false : result == int.class ? (Object) 0 : result == float.class ? (Object) 0f : null;
		}));
	}
}
