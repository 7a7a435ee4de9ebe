package org.dravorio.bugreporter.utils;

import android.content.Context;
import android.util.Log;

import org.dravorio.bugreporter.BugReporter;

public class Utils {

    /** BugReporter **/

    public static boolean isLibraryInitialized(String errorTag) {
        if (!BugReporter.isInitialized()) logE(errorTag, "Bug Reporter: Not initialized.");
        return BugReporter.isInitialized();
    }

    /**
     * Returns true when the context is null, so callers should bail out on true; the error is
     * logged under the caller's tag.
     */
    public static boolean isContextNull(String errorTag, Context con) {
        if (con == null) logE(errorTag, "Bug Reporter: Context cannot be null.");
        return (con == null);
    }


    /** LOGGING **/
    public static void logV(String tag, String message) {
        log(Log.VERBOSE, tag, message, null);
    }

    public static void logD(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void logI(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    public static void logW(String tag, String message) {
        log(Log.WARN, tag, message, null);
    }

    public static void logE(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    public static void logV(String tag, String message, Throwable t) {
        log(Log.VERBOSE, tag, message, t);
    }

    public static void logD(String tag, String message, Throwable t) {
        log(Log.DEBUG, tag, message, t);
    }

    public static void logI(String tag, String message, Throwable t) {
        log(Log.INFO, tag, message, t);
    }

    public static void logW(String tag, String message, Throwable t) {
        log(Log.WARN, tag, message, t);
    }

    public static void logE(String tag, String message, Throwable t) {
        log(Log.ERROR, tag, message, t);
    }

    public static void log(int logLevel, String tag, String message, Throwable t) {
        // Output appears only when the library is initialized and its instance is in debug mode;
        // otherwise every level is dropped silently, including the error in isLibraryInitialized.
        if (!BugReporter.isInitialized()) return;
        if (!BugReporter.getInstance().isDebug()) return;

        // Null tag or message becomes an empty string before reaching android.util.Log.
        if (tag == null) tag = "";
        if (message == null) message = "";

        // A non-null throwable selects the overload that also logs its stack trace.
        switch (logLevel) {
            case Log.VERBOSE:
                if (t != null) Log.v(tag, message, t);
                else Log.v(tag, message);
                break;
            case Log.DEBUG:
                if (t != null) Log.d(tag, message, t);
                else Log.d(tag, message);
                break;
            case Log.INFO:
                if (t != null) Log.i(tag, message, t);
                else Log.i(tag, message);
                break;
            case Log.WARN:
                if (t != null) Log.w(tag, message, t);
                else Log.w(tag, message);
                break;
            case Log.ERROR:
                if (t != null) Log.e(tag, message, t);
                else Log.e(tag, message);
                break;
            // Any level other than the five handled, such as Log.ASSERT, logs nothing.
            default:
        }
    }
}
