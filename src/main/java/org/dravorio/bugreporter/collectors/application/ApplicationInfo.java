/*
 * Holds an app's name, package, version name and version code exactly as given to the constructor;
 * the getters return them unchanged and nothing validates them.
 */
package org.dravorio.bugreporter.collectors.application;

import android.support.annotation.Nullable;

/**
 * The reporting app's details, as the app gives them.
 */
public class ApplicationInfo {
    @Nullable
    private final String name;
    @Nullable
    private final String packageName;
    @Nullable
    private final String versionName;
    /**
     * A primitive, so unlike the three strings it cannot be null; zero or a negative code is kept
     * as given.
     */
    private final int versionCode;

    public ApplicationInfo(@Nullable String name, @Nullable String packageName,
                           @Nullable String versionName, int versionCode) {
        super();
        this.name = name;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getPackageName() {
        return packageName;
    }

    @Nullable
    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
