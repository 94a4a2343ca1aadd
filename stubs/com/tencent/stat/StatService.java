package com.tencent.stat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the Tencent MTA SDK, which no registry serves, and its report server, which
 * can't be had: to report is to write one log line per event under the tag "MTA".
 */

public class StatService {
	private static final String TAG = "MTA";
	/**
	 * Events tracked and not yet reported
	 */
	private static final List<String> s_kept = new ArrayList<String>();

	public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
		if(context==null){
			throw new MtaSDkException("no context to start MTA " + sdkVersion);
		}
		StatConfig.s_appKey = appKey;
	}

	/**
	 * Reports each activity's resume and pause as its page start and page end
	 */
	public static void registerActivityLifecycleCallbacks(Application application) {
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityResumed(Activity activity) {
				Log.i(TAG, "page start " + activity.getClass().getName());
			}
			public void onActivityPaused(Activity activity) {
				Log.i(TAG, "page end " + activity.getClass().getName());
			}
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
			public void onActivityDestroyed(Activity activity) {}
		});
	}

	public static void trackCustomKVEvent(Context context, String eventId, Properties prop) {
		String event = eventId + " " + prop;
		if(StatConfig.s_strategy==StatReportStrategy.INSTANT){
			Log.i(TAG, event);
		}else{
			s_kept.add(event);
		}
	}

	/**
	 * Reports up to maxNumber kept events, or all of them for -1
	 */
	public static void commitEvents(Context context, int maxNumber) {
		while(!s_kept.isEmpty() && maxNumber!=0){
			Log.i(TAG, s_kept.remove(0));
			maxNumber--;
		}
	}
}
