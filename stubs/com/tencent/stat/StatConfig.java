package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for the Tencent MTA SDK, which no registry serves: its settings.
 */

public class StatConfig {
	static StatReportStrategy s_strategy = null;
	static String s_appKey = null;

	/**
	 * The stand-in has no debug output, so there is nothing to switch.
	 */
	public static void setDebugEnable(boolean enable) {}

	public static void setStatSendStrategy(StatReportStrategy strategy) {
		s_strategy = strategy;
	}

	/**
	 * The app key that the service was started with
	 */
	public static String getAppKey(Context context) {
		return s_appKey;
	}
}
