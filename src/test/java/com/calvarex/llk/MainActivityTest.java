package com.calvarex.llk;

import static org.junit.Assert.*;


import com.calvarex.gdx.game.sdk.Sdk;
import com.calvarex.llk.screen.LevelChoose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startsTheGameOnTheLevelChoice() {
		App app = new App();
		assertEquals(MainActivity.class.getName(), app.activity.getPackageManager()
				.getLaunchIntentForPackage("com.calvarex.llk").getComponent().getClassName());
		assertSame(app.activity, Sdk.mainActivity);
		assertNotNull(Sdk.utils);
		assertEquals(List.of("onAdPresent"), logs("float"));
		app.frames(3);
		assertTrue(app.screen() instanceof LevelChoose);
	}
}
