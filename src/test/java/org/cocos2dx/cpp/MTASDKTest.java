/*
 * Tests MTASDK end to end by starting AppActivity under Robolectric and reading back the lines
 * written under the log tag "MTA". reset clears the static instances first, because each test
 * needs a fresh startup. start brings the activity up and then clears the log, so each event test
 * sees only its own calls. Each event line is the event id, a space, then the Properties text, as
 * in "HomePayTask {task_id=5}".
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 腾讯统计: startup, page reports and every statistic, read from the "MTA" log
 */
@RunWith(RobolectricTestRunner.class)
public class MTASDKTest {
	/**
	 * The leading space matters: the logged line is "page start " plus the class name, so "page
	 * start" + PAGE rebuilds it exactly.
	 */
	private static final String PAGE = " org.cocos2dx.cpp.AppActivity";

	@Before
	public void reset() throws Exception {
		// MTASDK and AppActivity keep their instances between tests
		Field self = MTASDK.class.getDeclaredField("s_self");
		self.setAccessible(true);
		// With both fields null, every test begins with no MTASDK instance and no activity, which
		// the failure test needs for its first getInstance call.
		self.set(null, null);
		AppActivity.s_self = null;
	}

	private static List<String> reported() {
		List<String> messages = new ArrayList<String>();
		// Keeps log order and drops lines under other tags, so assertions compare the exact
		// sequence of reports.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MTA")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Starts AppActivity as the launcher does, then forgets what its start reported
	 */
	private static void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Drops the startup and first page-start lines, so later assertions list only the calls
		// under test.
		ShadowLog.clear();
	}

	@Test
	public void startReportsStartupAndPages() {
		// Trace: setup ends resumed (page start), pause gives page end, resume gives page start
		// again; the startup line comes first because onCreate runs before any resume.
		Robolectric.buildActivity(AppActivity.class).setup().pause().resume();
		assertEquals(Arrays.asList("MTA初始化成功YOUR_MTA_APP_KEY",
				"page start" + PAGE, "page end" + PAGE, "page start" + PAGE), reported());
	}

	@Test
	public void getInstanceBeforeActivityLogsFailureAndStillReportsPages() {
		// No activity exists yet, so this first call is the one expected to log the startup
		// failure.
		MTASDK first = MTASDK.getInstance(RuntimeEnvironment.getApplication());
		Robolectric.buildActivity(AppActivity.class).setup();
		// The call made from AppActivity.onCreate must return the same instance rather than start
		// again.
		assertSame(first, MTASDK.getInstance(RuntimeEnvironment.getApplication()));
		List<String> reported = reported();
		// Only the prefix is fixed; passing the text as the message shows the actual line if it
		// differs.
		assertTrue(reported.get(0), reported.get(0).startsWith("MTA初始化失败"));
		// Pages are still reported after the failed startup, and there is only one page line
		// because setup ends resumed and nothing pauses.
		assertEquals(Arrays.asList("page start" + PAGE), reported.subList(1, reported.size()));
	}

	@Test
	public void loginAndConnection() {
		start();
		MTASDK.onLogin(42);
		MTASDK.onDisconnect(42);
		MTASDK.onConnectGateFalied(42);
		MTASDK.onConnectLogicFalied(43);
		MTASDK.onConnectBalanceFalied(44);
		assertEquals(Arrays.asList("Login {login=success}", "Disconnect {disconnect=onDisconnect}",
				"ConnectGateFalied {id=42}", "ConnectLogicFalied {id=43}", "ConnectBalanceFalied {id=44}"), reported());
	}

	@Test
	public void tutorial() {
		start();
		MTASDK.onTeach(3, 42);
		// onTeach(3, 42) puts only its first argument into the key, teach_3; the 42 never appears.
		assertEquals(Arrays.asList("Teach {teach_3=compiled}"), reported());
	}

	@Test
	public void levels() {
		start();
		MTASDK.onLevelEnter(7);
		MTASDK.onLevelCompiled(7);
		MTASDK.onLevelFalied(8);
		MTASDK.onLevelAddTime(9);
		assertEquals(Arrays.asList("LevelEnter {level_7=enter}", "LevelCompiled {level_7=compiled}",
				"LevelFalide {level_8=falied}", "LevelAddTime {level_id=9}"), reported());
	}

	@Test
	public void homeScreen() {
		start();
		MTASDK.onHomeDaliyTask(42);
		MTASDK.onHomePayTask(5);
		MTASDK.onHomeSpritePower(42, 6);
		MTASDK.onHomeStarCount(12);
		MTASDK.onHomeUnlockGround(42, 3);
		MTASDK.onHomeDaliyTrade(42);
		// onHomeSpritePower(42, 6) and onHomeUnlockGround(42, 3) put the first argument into the
		// key and the second into the value, while onHomeDaliyTask and onHomeDaliyTrade log fixed
		// text that ignores their argument.
		assertEquals(Arrays.asList("HomeDaliyTask {HomeTask=compilied}", "HomePayTask {task_id=5}",
				"HomeSpritePower {power_42=6}", "HomeStarCount {star_count=12}",
				"HomeUnlockGround {unlock_42=3}", "HomeDaliyTrade {HomeDaliyTrade=compiled}"), reported());
	}

	@Test
	public void purchases() {
		start();
		MTASDK.onChargeInfo("gem_60");
		MTASDK.onChargeInfo(null);
		// A null goods id must still be reported, as the text "null", rather than fail.
		assertEquals(Arrays.asList("ChargeInfo {goods_id=gem_60}", "ChargeInfo {goods_id=null}"), reported());
	}

	@Test
	public void resources() {
		start();
		MTASDK.onRescource();
		assertEquals(Arrays.asList("Rescource {rescource=loaded}"), reported());
	}
}
