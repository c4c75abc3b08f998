/*
 * Robolectric tests of how MainActivity installs the platform hooks into Sdk, checked through what
 * the SDK classes log under their tags. Most tests start the game through App, and the lifecycle
 * test drives an ActivityController directly. Pay, ad and stats calls go through the Sdk statics
 * the activity fills.
 */
package com.calvarex.llk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.calvarex.gdx.game.sdk.Pay;
import com.calvarex.gdx.game.sdk.Sdk;
import com.calvarex.llk.screen.LevelChoose;
import com.morejoying.appservice.AppConfig;
import com.morejoying.easypay.EasyPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The messages logged under one tag, in the order they were logged.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startsTheGameOnTheLevelChoice() {
		App app = new App();
		// The launcher intent for the package must resolve to MainActivity.
		assertEquals(MainActivity.class.getName(), app.activity.getPackageManager()
				.getLaunchIntentForPackage("com.calvarex.llk").getComponent().getClassName());
		assertSame(app.activity, Sdk.mainActivity);
		assertNotNull(Sdk.utils);
		// One float ad is presented on start-up.
		assertEquals(List.of("onAdPresent"), logs("float"));
		// A few frames let the game create itself and set its first screen.
		app.frames(3);
		assertTrue(app.screen() instanceof LevelChoose);
	}

	@Test
	public void payReportsTheOrderAndAnswersOnTheNextFrameOnlyWhenPaid() {
		App app = new App();
		// Expected to match the id the activity builds; this relies on Robolectric's clock not
		// moving before the request.
		String orderId = "300005" + SystemClock.elapsedRealtime();
		List<Pay.PayResponse> responses = new ArrayList<>();
		Sdk.pay.sendPayRequest(new Pay.PayRequest(9, 2), responses::add);
		app.frames(1);
		// The first OptiInterface entry is skipped, so this checks the next two; 2 yuan is
		// reported as 200 fen.
		assertEquals(List.of("orderBegin " + orderId + " 200", "orderFailed " + orderId + " 200"),
				logs("OptiInterface").subList(1, 3));
		// A failed order never answers the listener.
		assertTrue(responses.isEmpty());
		assertEquals(List.of("onAdPresent"), logs("chaping"));

		// paid makes only the next request succeed and is cleared at once, so later orders fail
		// again; 0.1 yuan gives 10 fen.
		EasyPay.paid = true;
		Sdk.pay.sendPayRequest(new Pay.PayRequest(7, 0.1), responses::add);
		EasyPay.paid = false;
		assertTrue(logs("OptiInterface").contains("orderSuccess " + orderId + " 10"));
		// The success is logged at once, but the listener is called only on the next frame.
		assertTrue(responses.isEmpty());
		app.frames(1);
		assertEquals(List.of(Pay.PayResponse.succeeded), responses);
		assertEquals(1, logs("chaping").size());

		assertEquals("", Sdk.pay.getUserId());
		assertEquals("letu", Sdk.pay.getPayType());
		assertEquals(0, Sdk.pay.getPayLevel());
		// AppConfig.click raises the pay level from 0 to 1.
		AppConfig.click = true;
		assertEquals(1, Sdk.pay.getPayLevel());
		AppConfig.click = false;
	}

	@Test
	public void moreGamesOpensAndExitAsksFirst() {
		App app = new App();
		assertTrue(Sdk.ad.hasmoreGame());
		Sdk.ad.moreGame();
		assertTrue(logs("EasyPay").contains("more"));
		// Turns System.exit into an exception carrying its status, so the exit can be seen. Every
		// other permission is allowed.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Negative first: it must keep the game on LevelChoose. Positive must then exit with
			// status 0, which leaves the loop through the catch.
			for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
				// exitGame answers false because it asks with a dialog first.
				assertFalse(Sdk.ad.exitGame());
				ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
				app.frames(1);
				assertTrue(app.screen() instanceof LevelChoose);
			}
			// Reached only if confirming did not call System.exit.
			fail("confirm did not exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// Removes the manager so later tests can run normally.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void showEventReachesTheStats() {
		new App();
		Sdk.stats.showEvent();
		assertTrue(logs("EasyPay").contains("statsShowEvent"));
	}

	@Test
	public void interstitialShowsAtMostOnceAMinute() {
		App app = new App();
		// The stored time of the last interstitial: 0 lets the first show through, and the second
		// call right after is refused.
		PreferUtil.setTask(app.activity, 0);
		app.activity.showInAd();
		app.activity.showInAd();
		// 59 s ago is still too soon, while 60 s ago is allowed.
		PreferUtil.setTask(app.activity, System.currentTimeMillis() - 59_000);
		app.activity.showInAd();
		assertEquals(1, logs("chaping").size());
		PreferUtil.setTask(app.activity, System.currentTimeMillis() - 60_000);
		app.activity.showInAd();
		assertEquals(2, logs("chaping").size());
	}

	@Test
	public void simCardAndMetaData() {
		App app = new App();
		TelephonyManager telephony = app.activity.getApplicationContext().getSystemService(TelephonyManager.class);
		int[] states = { TelephonyManager.SIM_STATE_ABSENT, TelephonyManager.SIM_STATE_UNKNOWN, TelephonyManager.SIM_STATE_PIN_REQUIRED };
		for (int i = 0; i < 3; i++) {
			shadowOf(telephony).setSimState(states[i]);
			// Only PIN_REQUIRED, the third state, counts as having a SIM; absent and unknown do
			// not.
			assertEquals(i == 2, MainActivity.hasSimCard());
		}
		Bundle metaData = new Bundle();
		metaData.putInt("channel", 123);
		// An int in the metadata comes back as its string, and a missing key gives an empty
		// string.
		shadowOf(app.activity.getPackageManager()).getInternalMutablePackageInfo("com.calvarex.llk").applicationInfo.metaData = metaData;
		assertEquals("123", app.activity.getMetaData("channel"));
		assertEquals("", app.activity.getMetaData("absent"));
	}

	@Test
	public void lifecycleReachesTheSdksAndDestroyRecyclesBothAds() {
		// A controller is used here so that pause, resume, stop and destroy can be driven one by
		// one.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().showInAd();
		// Clears the start-up logs so that only the lifecycle calls are counted.
		ShadowLog.clear();
		controller.pause().resume();
		assertEquals(List.of("onPause", "onResume"), logs("EasyPay"));
		assertEquals(List.of("onPause", "onResume"), logs("UMGameAgent"));
		controller.pause().stop().destroy();
		// Destroy recycles both ad workers, the float ad first.
		assertEquals(List.of("recycle AD_FLOAT_AD", "recycle AD_INTERSTITIAL"), logs("mimo"));
	}
}
