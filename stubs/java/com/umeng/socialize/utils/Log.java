// Stand-in for the Umeng social SDK's utils.Log (com.umeng.socialize.utils): its debug switch; the
// stand-in writes no log.
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;
}
