package com.norviLin.AniPet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import mainSrc.MainDirector;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;

import stubs.GLSurfaceShadow;
import stubs.ScreenShadow;

/**
 * Does the host's part for the runner and the tests: starts MainActivity on the stand-in screen,
 * sends touches and keys, and creates and destroys the services that the app asks for.
 */
public class Host {

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final GameView view;
	public final MainDirector director;
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

	/** Starts MainActivity, tells GameView its surface was created, and waits for the home scene. */
	public Host() {
		ScreenShadow.screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = activity.MainGame;
		for (SurfaceHolder.Callback callback : ((ScreenShadow.Screen) view.getHolder()).getCallbacks())
			callback.surfaceCreated(view.getHolder());
		while (!view.m_logo.isCompleteLoad)
			sleep(5);
		director = view.m_director;
		nextFrame();
	}

	/** Waits until a whole frame has been drawn after this call, while the game thread runs. */
	public void nextFrame() {
		int start = ScreenShadow.frames;
		while (view.m_thread.isAlive() && ScreenShadow.frames < start + 2)
			sleep(2);
	}

	/** Ends the game thread, as a destroyed surface does. */
	public void stopScreen() {
		for (SurfaceHolder.Callback callback : ((ScreenShadow.Screen) view.getHolder()).getCallbacks())
			callback.surfaceDestroyed(view.getHolder());
	}

	/** Ends the game thread and destroys the running services. */
	public void close() {
		stopScreen();
		for (ServiceController<? extends Service> service : services.values())
			service.destroy();
		services.clear();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a screen point, and waits for the frame that shows the result, as a person would. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		sync();
		nextFrame();
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		touch(MotionEvent.ACTION_UP, x2, y2);
		sync();
		nextFrame();
	}

	private void touch(int action, float x, float y) {
		dispatch(view, action, x, y);
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		sync();
	}

	/** Drags pet k's window from screen point 1 to 2; a quick long one is a throw. */
	public void dragPet(int k, float x1, float y1, float x2, float y2) {
		touchPet(k, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++)
			touchPet(k, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		touchPet(k, MotionEvent.ACTION_UP, x2, y2);
	}

	/** Touches pet k's window at a screen point; the view gets it relative to the window. */
	public void touchPet(int k, int action, float x, float y) {
		WindowManager.LayoutParams window = petWindow(k);
		dispatch(petView(k), action, x - window.x, y - window.y);
	}

	/** Lets ms pass while the main looper runs. */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		sync();
	}

	/**
	 * Runs the main looper, destroys each service the app asked to stop and creates each one it
	 * asked to start, since Robolectric only records those intents.
	 */
	public void sync() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent intent; (intent = app.getNextStoppedService()) != null;) {
			ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
			if (service != null)
				service.destroy();
		}
		// A stopping pet's frames ask again until its window is gone.
		shadowOf(Looper.getMainLooper()).idle();
		while (app.getNextStoppedService() != null)
			;
		for (Intent intent; (intent = app.getNextStartedService()) != null;)
			services.put(intent.getComponent().getClassName(), Robolectric.buildService(serviceClass(intent), intent).create());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The running service of that class, or null. */
	public Service service(Class<? extends Service> type) {
		ServiceController<? extends Service> service = services.get(type.getName());
		return service == null ? null : service.get();
	}

	/** Pet k's window view (k = 1..3), or null while it has none. */
	public static View petView(int k) {
		for (View window : WindowManagerGlobal.getInstance().getWindowViews())
			if (window.getClass().getName().equals("service" + k + ".ser" + k + "_GLGameView"))
				return window;
		return null;
	}

	public static WindowManager.LayoutParams petWindow(int k) {
		return (WindowManager.LayoutParams) petView(k).getLayoutParams();
	}

	/** The frame pet k's renderer last uploaded. */
	public static Bitmap petFrame(int k) {
		return ((GLSurfaceShadow) Shadow.extract(petView(k))).getFrame();
	}

	/** A copy of the next whole frame on the screen. */
	public Bitmap screen() {
		nextFrame();
		synchronized (view.getHolder()) {
			return ScreenShadow.screen.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	private void dispatch(View target, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		target.dispatchTouchEvent(event);
		event.recycle();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Service> serviceClass(Intent intent) {
		try {
			return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A private field's value, for the tests of a class's inner state. */
	public static Object field(Object target, String name) {
		try {
			Field field = target.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
