/*
 * Gives image sizes: the current display width in pixels from the context's resources, and a fixed
 * avatar size of 180.
 */
package com.symezo.gml.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 图片配置获取工具
 */
public class PicConfig {

	/**
	 * 功能描述 ：获取屏幕宽度像素
	 *
	 * @param context
	 * @return
	 */
	public static int getFitScreenWidthSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
	public static int getAvatarSize(){
		return 180;
	}
}
