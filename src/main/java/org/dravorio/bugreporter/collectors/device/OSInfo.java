package org.dravorio.bugreporter.collectors.device;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The running system's Android release and API level.
 */
public class OSInfo {
    @Nullable
    private final String release;
    private final int apiLevel;

    public OSInfo(@Nullable String release, int apiLevel) {
        super();
        this.release = release;
        this.apiLevel = apiLevel;
    }

    /**
     * Needs no initialization, so it always returns an OSInfo.
     */
    @NonNull
    public static OSInfo getAutoOSInfo() {
        return new OSInfo(Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
    }

    @Nullable
    public String getRelease() {
        return release;
    }

    public int getApiLevel() {
        return apiLevel;
    }
}
