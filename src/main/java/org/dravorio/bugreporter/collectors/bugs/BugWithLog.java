/*
 * Extends Bug with a nullable log buffer, set through one of the constructors or through the
 * chained setLog.
 */
package org.dravorio.bugreporter.collectors.bugs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class BugWithLog extends Bug {

    @Nullable
    private StringBuilder log = null;

    public BugWithLog() {
    }

    public BugWithLog(@NonNull StringBuilder log) {
        super();
        this.log = log;
    }

    /**
     * Sets the message through the inherited setter because this path uses the no-argument Bug
     * constructor.
     */
    public BugWithLog(@Nullable String message, @Nullable StringBuilder log) {
        super();
        setMessage(message);
        this.log = log;
    }

    public BugWithLog(@Nullable String message, @Nullable StringBuilder log, @Nullable Class culprit) {
        super(message, culprit);
        this.log = log;
    }

    @Nullable
    public StringBuilder getLog() {
        return log;
    }

    public synchronized BugWithLog setLog(@Nullable StringBuilder log) {
        this.log = log;
        return this;
    }
}
