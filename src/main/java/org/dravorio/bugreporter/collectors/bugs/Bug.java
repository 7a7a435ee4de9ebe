package org.dravorio.bugreporter.collectors.bugs;

import android.support.annotation.Nullable;

/**
 * The bug of a report: its message and the class to blame. Either may be null.
 */
public class Bug {
    @Nullable
    private String message = null;
    @Nullable
    private Class culprit = null;

    public Bug() {
        super();
    }

    public Bug(@Nullable String message, @Nullable Class culprit) {
        super();
        this.message = message;
        this.culprit = culprit;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public synchronized Bug setMessage(@Nullable String message) {
        this.message = message;
        return this;
    }

    @Nullable
    public Class getCulprit() {
        return culprit;
    }
}
