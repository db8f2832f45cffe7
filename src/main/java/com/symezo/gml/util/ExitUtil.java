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
		// There is no duplicate check. A destroyed activity leaves the list through
		// removeActivity.
		listActivity.add(activity);
	}

	/**
	 * 功能描述 ：从集合移除已销毁的Activity对象
	 *
	 * @param activity
	 */
	public static void removeActivity(Activity activity) {
		listActivity.remove(activity);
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
