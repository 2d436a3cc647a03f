/*
 * Sends debug text to Android's Log under one fixed tag.
 */
package cn.dalvotor.commonsdk.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "commonsdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
