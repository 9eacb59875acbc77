package com.obdenix.android.surfingeyes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.os.Environment;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.ServerConfig;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Plays the part of the Android host for the app under Robolectric: starts the activities the app
 * asks for, hands results back when one finishes, and runs the main looper while the app's
 * threads (the task engine, the SOAP calls) finish their work.
 */
public final class Host {
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	/** For each activity on the stack, the request code its starter gave, or -1. */
	private final List<Integer> requests = new ArrayList<Integer>();
	/** When set, each screen shown is saved there as a PNG and a text file of its visible texts. */
	File screens;
	private Object lastScreen;
	private int screenCount;

	/** The stand-in server of the last host started; each start gets a fresh one. */
	public static StandInServer server;

	public static Host start() {
		return new Host().launch();
	}

	Host launch() {
		if (server != null) {
			server.stop();
		}
		server = StandInServer.start(0);
		// The phone has its memory card in.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("surfingeyes.serviceUrl", server.serviceUrl());
		ServerConfig.reset();
		// On a phone the native graphics code's class references are set up before the app runs;
		// Robolectric's native runtime sets them up at the first decode of a file, and two threads
		// of the app doing that first decode at once abort the process.
		try {
			File empty = File.createTempFile("first-decode", ".png");
			android.graphics.BitmapFactory.decodeFile(empty.getPath());
			empty.delete();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return restart();
	}

	/** Starts the app again, as after it was closed, on the same server and data. */
	public Host restart() {
		while (!stack.isEmpty()) {
			stack.remove(stack.size() - 1).pause().stop().destroy();
		}
		requests.clear();
		push(MainFrontActivity.class, new Intent(), -1);
		// The splash page gives way once its check of the saved logins, run off the main thread,
		// answers; under load that can take longer than a quiet spell of the main thread.
		until(() -> !(top() instanceof BaseBusinessActivity) || ((BaseBusinessActivity) top()).curPage != null
				&& !(((BaseBusinessActivity) top()).curPage instanceof unnamed.SplashPage));
		return this;
	}

	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	public <T> T top(Class<T> type) {
		return (T) top();
	}

	private void push(Class<? extends Activity> type, Intent intent, int request) {
		stack.add(Robolectric.buildActivity(type, intent).setup());
		requests.add(request);
	}

	/** Runs the app until nothing more happens for a while, following the activities it starts and ends. */
	public Host pump() {
		long lastStep = System.currentTimeMillis();
		long quietSince = lastStep;
		// A playing video keeps the main thread busy for good, so work on it alone counts for 3 s.
		while (System.currentTimeMillis() - quietSince < 600 && System.currentTimeMillis() - lastStep < 3000) {
			boolean busy = runLooper(100);
			if (step()) {
				busy = true;
				lastStep = System.currentTimeMillis();
			}
			if (screens != null) {
				snap();
			}
			if (busy) {
				quietSince = System.currentTimeMillis();
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		return this;
	}

	/** Turns the phone to landscape or back to portrait, as its sensor would. */
	public Host rotate(boolean landscape) {
		RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
		Configuration configuration = new Configuration(top().getResources().getConfiguration());
		configuration.orientation = landscape ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
		stack.get(stack.size() - 1).configurationChange(configuration);
		return pump();
	}

	/** Runs the app until the condition holds, for at most 20 seconds; tells whether it held. */
	public boolean until(java.util.function.BooleanSupplier condition) {
		long start = System.currentTimeMillis();
		while (!condition.getAsBoolean() && System.currentTimeMillis() - start < 20000) {
			runLooper(100);
			step();
		}
		pump();
		return condition.getAsBoolean();
	}

	/**
	 * Lets ms of the app's time pass on the main thread, a millisecond at a time, running what
	 * falls due; tells whether anything ran.
	 */
	private static boolean runLooper(int ms) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		boolean ran = false;
		for (int i = 0; i < ms; i++) {
			for (int n = 0; n < 100 && !looper.isIdle(); n++) {
				looper.runOneTask();
				ran = true;
			}
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
		return ran;
	}

	private void snap() {
		Activity top = top();
		Object page = top instanceof BaseBusinessActivity ? ((BaseBusinessActivity) top).curPage : null;
		Object screen = page != null ? page : top;
		if (screen == lastScreen || top.isFinishing()) {
			return;
		}
		lastScreen = screen;
		View root = top.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String name = String.format("%02d-%s", ++screenCount, screen.getClass().getSimpleName());
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		try {
			screens.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			FileOutputStream txt = new FileOutputStream(new File(screens, name + ".txt"));
			txt.write(texts.toString().getBytes("UTF-8"));
			txt.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		System.out.println("screen " + name + ": " + texts.toString().replace('\n', ' '));
	}

	private static void collectTexts(View view, StringBuilder texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private boolean step() {
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (service != null && service.getComponent() != null) {
			try {
				Robolectric.buildService((Class<? extends Service>) Class.forName(service.getComponent().getClassName()), service)
						.create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return true;
		}
		Activity top = top();
		ShadowActivity shadow = shadowOf(top);
		if (top.isFinishing() && stack.size() > 1) {
			ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
			int request = requests.remove(requests.size() - 1);
			done.pause().stop().destroy();
			if (request >= 0) {
				shadowOf(top()).callOnActivityResult(request, shadow.getResultCode(), shadow.getResultIntent());
			}
			return true;
		}
		Intent next = shadow.peekNextStartedActivity();
		if (next == null || next.getComponent() == null) {
			return false;
		}
		ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
		shadow.getNextStartedActivity();
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			push(type, next, forResult != null && forResult.intent == next ? forResult.requestCode : -1);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		return true;
	}
}
