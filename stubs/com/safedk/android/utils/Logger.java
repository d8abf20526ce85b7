// Stand-in for the ad SDK's logger, which is not served here: hands each message on to Log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
  public static void d(String message) {
    Log.d("SafeDK", message);
  }
}
