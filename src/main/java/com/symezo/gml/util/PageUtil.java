/*
 * Holds paging state shared by the whole process. pageReset returns to INDEX and marks a refresh.
 * pageAdd steps forward by one page. rowAdd steps forward by COUNT rows, e.g. from 1 to 11; both
 * mark a load.
 */
package com.symezo.gml.util;

public class PageUtil {
    public static int COUNT = 10;//网络读取每页默认数量
    public static int INDEX = 1;//网络读取默认从网站取第一页

    public static int page = INDEX;
    public static boolean isPullRefresh = false;//是否刷新
    public static boolean isPullLoad = false;//是否加载
    /***
     *
     * @return 重置page为规定的第一页
     */
    public static int pageReset(){ isPullRefresh = true;isPullLoad = false;page = INDEX;return page;}

    /***
     *
     * @return page+1，加一页
     */
    public static int pageAdd(){
        isPullRefresh = false;
        isPullLoad = true;
        page++;
        return page;
    }
    public static int rowAdd(){
        isPullRefresh = false;
        isPullLoad = true;
        page+=COUNT;
        return page;
    }
}
