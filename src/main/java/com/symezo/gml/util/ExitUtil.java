package com.symezo.gml.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出工具类
 */
public class ExitUtil {

	// 所有Activity对象集合
	public static List<Activity> listActivity = new ArrayList<Activity>();

	/**
	 * 功能描述 ：添加Activity对象到集合
	 *
	 * @param activity
	 */
	public static void addActivity(Activity activity) {
		// There is no duplicate check, and finished activities stay in the list, so they stay
		// referenced.
		listActivity.add(activity);
	}

	/**
	 * 功能描述 ：销毁所有Activity对象
	 */
	public static void removeAllActivity() {
		for (Activity act : listActivity) {
			// Skips activities already finishing so finish() is not repeated. The list is not
			// cleared.
			if (act != null && (!act.isFinishing())) {
				act.finish();
			}
		}
	}
}
