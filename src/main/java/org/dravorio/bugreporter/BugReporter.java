package org.dravorio.bugreporter;

import org.dravorio.bugreporter.utils.ErrorMessages;
import org.dravorio.bugreporter.utils.Utils;

/**
 * The library's start. An app calls {@link #init(boolean)} once, before any other call, with its
 * debug flag: the library logs only in debug.
 */
public class BugReporter {
    private static final String TAG = "Bug Reporter: " + BugReporter.class.getSimpleName();

    private static BugReporter instance = null;

    private final boolean debug;

    private BugReporter(boolean debug) {
        super();
        this.debug = debug;
    }

    /**
     * Initializes the library. A second call changes nothing and logs an error.
     *
     * @param debug
     *            true to let the library write to the log.
     */
    public static synchronized void init(boolean debug) {
        if (instance != null) {
            Utils.logE(TAG, ErrorMessages.ALREADY_INITIALIZED);
            return;
        }
        instance = new BugReporter(debug);
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    /**
     * Returns null until the library is initialized.
     */
    public static synchronized BugReporter getInstance() {
        return instance;
    }

    public boolean isDebug() {
        return debug;
    }
}
