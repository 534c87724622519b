/*
 * Sends a message to Android's log under one fixed tag, picking the log priority from a level
 * word.
 */
package co.privotix.api;

/**
 * 日志工具类
 */
public class DSConstants {

	private static final String TAG = "ibbook1";

	/**
	 * 写日志
	 * @param message 日志内容
	 * @param level debug, info, warn 或 error
	 */
	public static void Log(String message, String level) {
		if ("error".equals(level)) {
			android.util.Log.e(TAG, message);
		} else if ("warn".equals(level)) {
			android.util.Log.w(TAG, message);
		} else if ("info".equals(level)) {
			android.util.Log.i(TAG, message);
		} else {
			// A null level, "debug", and any other word, including "Error" with a capital letter,
			// all land here.
			android.util.Log.d(TAG, message);
		}
	}
}
