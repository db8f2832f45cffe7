/*
 * Returns fixed label lists for the filter menus: distances, beauty service categories and sort
 * orders. Each call builds a new list, so a caller may change its copy.
 */
package com.symezo.gml.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚假数据生产工具
 */
public class FakeDataUtil {

	// 生产模拟筛选数据 - 附近
		public static List<String> getFilterNear() {
			List<String> list = new ArrayList<String>();

			list.add("500米");
			list.add("1000米");
			list.add("5000米");
			list.add("10000米");
			list.add("全部");

			return list;
		}

		// 生产模拟筛选数据 - 类美种类
		public static List<String> getFilterHair() {
			List<String> list = new ArrayList<String>();

			list.add("美发");
			list.add("美容");
			list.add("美体");
			list.add("美甲");
			return list;
		}

		public static List<String> getFilterAuto() {
			List<String> list = new ArrayList<String>();
			list.add("离我最近");
			list.add("环境最佳");
			list.add("守时最佳");
			list.add("服务最佳");
			list.add("总评最佳");
			return list;
		}
}
