/*
 * Launch activity that publishes itself through the static s_self when created, then calls
 * MTASDK.getInstance with the application.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * 游戏启动Activity; the game engine's own activity is not part of this project
 */

public class AppActivity extends Activity {
	/**
	 * 当前Activity, used by MTASDK as the context of its statistics
	 */
	public static AppActivity s_self = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// s_self is never cleared here, so it keeps the most recently created instance until
		// something else resets it.
		s_self = this;
		// 初始化腾讯统计, after s_self is set
		MTASDK.getInstance(getApplication());
	}
}
