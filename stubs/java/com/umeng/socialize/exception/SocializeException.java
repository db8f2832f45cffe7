// Stand-in for the Umeng social SDK's SocializeException (com.umeng.socialize.exception); the
// stand-in sign-in never fails, so nothing throws it.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
}
