package org.dravorio.bugreporter.utils;

import android.content.Context;
import android.util.Log;

import org.dravorio.bugreporter.BugReporter;

/**
 * Static helpers for the library. The checks log an error rather than throw, so every caller must
 * act on the returned boolean itself.
 */
public class Utils {

	/**
	 * Checks if Bug Reporter is initialized.
	 * If not there's a log message.
	 * 
	 * @param errorTag
	 *            The tag to use in the logs.
	 * @return true if the library is initialized <code>false</code> otherwise.
	 */
	public static boolean isLibraryInitialized(String errorTag) {
		// Logging is the only side effect here; nothing stops the caller, which has to return
		// early on false.
		if (!BugReporter.isInitialized()) {
			logE(errorTag, ErrorMessages.NOT_INITIALIZED);
		}
		return BugReporter.isInitialized();
	}

	/**
	 * Checks if the <b>con</b> parameter is null.
	 * If it is then there's a log message.
	 * 
	 * @param errorTag
	 *            The tag to use in the logs.
	 * @param con
	 *            The context to check.
	 * 
	 * @return true if the <b>con</b> is null <code>false</code> otherwise.
	 */
	public static boolean isContextNull(String errorTag, Context con) {
		// The sense is inverted compared with isLibraryInitialized: true means the context is
		// missing and the caller should bail out.
		if (con == null) {
			logE(errorTag, ErrorMessages.CONTEXT_NULL);
			return true;
		}
		return false;
	}

	/**
	 * Sends a verbose message. Logs with level Log.VERBOSE.
	 * 
	 * @param tag
	 *            The tag to use for logging.
	 * @param message
	 *            The message to log.
	 */
	public static void logV(String tag, String message) {
		// Overloads without a throwable pass null, so both families share the one log entry point.
		log(Log.VERBOSE, tag, message, null);
	}

	/**
	 * Sends a debug message. Logs with level Log.DEBUG.
	 * 
	 * @param tag
	 *            The tag to use for logging.
	 * @param message
	 *            The message to send.
	 */
	public static void logD(String tag, String message) {
		log(Log.DEBUG, tag, message, null);
	}

	/**
	 * Sends a info message. Logs with level Log.INFO.
	 * 
	 * @param tag
	 *            The tag to use for logging.
	 * @param message
	 *            The message to log.
	 */
	public static void logI(String tag, String message) {
		log(Log.INFO, tag, message, null);
	}

	/**
	 * Sends a warning message. Logs with level Log.WARN.
	 * 
	 * @param tag
	 *            The tag to log with.
	 * @param message
	 *            The message to log.
	 */
	public static void logW(String tag, String message) {
		log(Log.WARN, tag, message, null);
	}

	/**
	 * Sends a error message. Logs with level Log.ERROR.
	 * 
	 * @param tag
	 *            The tag to use in the log.
	 * @param message
	 *            The message to log.
	 */
	public static void logE(String tag, String message) {
		// isLibraryInitialized and isContextNull report through this overload, so their messages
		// always go out at Log.ERROR with no throwable.
		log(Log.ERROR, tag, message, null);
	}

	/**
	 * Sends a verbose message. Logs with level Log.VERBOSE.
	 * 
	 * @param tag
	 *            The tag to use for logging.
	 * 
	 * @param message
	 *            The message to log.
	 * 
	 * @param t
	 *            The throwable to log.
	 */
	public static void logV(String tag, String message, Throwable t) {
		// The throwable is passed through as given; a null here makes the call identical to the
		// two-argument overload.
		log(Log.VERBOSE, tag, message, t);
	}

	/**
	 * Sends a debug message. Logs with level Log.DEBUG.
	 * 
	 * @param tag
	 *            The tag to use for logging.
	 * @param message
	 *            The message to log.
	 * @param t
	 *            The throwable to log.
	 */
	public static void logD(String tag, String message, Throwable t) {
		log(Log.DEBUG, tag, message, t);
	}

	/**
	 * Sends a info message. Logs with level Log.INFO.
	 * 
	 * @param tag
	 *            The tag to use for logging.
	 * @param message
	 *            The message to log.
	 * @param t
	 *            The throwable to log.
	 */
	public static void logI(String tag, String message, Throwable t) {
		log(Log.INFO, tag, message, t);
	}

	/**
	 * Sends a warning message. Logs with level Log.WARN.
	 * 
	 * @param tag
	 *            The tag to log with.
	 * @param message
	 *            The message to log.
	 * @param t
	 *            The throwable to log.
	 */
	public static void logW(String tag, String message, Throwable t) {
		log(Log.WARN, tag, message, t);
	}

	/**
	 * Sends an error message. Logs with level Log.ERROR.
	 * 
	 * @param tag
	 *            The tag to log with.
	 * @param message
	 *            The message to log.
	 * @param t
	 *            The throwable to log.
	 */
	public static void logE(String tag, String message, Throwable t) {
		log(Log.ERROR, tag, message, t);
	}

	public static void log(int logLevel, String tag, String message,
			Throwable t) {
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
