// Stand-in for the Flutter engine's log: hands on to android.util.Log.
package io.flutter;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable error) {
        android.util.Log.d(tag, message, error);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
