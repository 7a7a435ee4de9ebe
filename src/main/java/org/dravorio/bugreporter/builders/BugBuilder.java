/*
 * Holds the four parts of a bug report, namely device, OS, application and bug data, for
 * subclasses that assemble them. Parts come in either through the four-argument constructor or
 * through setters that return the builder so calls can be chained. Getters hand back the stored
 * references.
 */
package org.dravorio.bugreporter.builders;

import android.support.annotation.NonNull;

import org.dravorio.bugreporter.collectors.application.ApplicationInfo;
import org.dravorio.bugreporter.collectors.bugs.Bug;
import org.dravorio.bugreporter.collectors.device.DeviceInfo;
import org.dravorio.bugreporter.collectors.device.OSInfo;

public abstract class BugBuilder {
    public static final String TAG = "Bug Reporter: " + BugBuilder.class.getSimpleName();

    private DeviceInfo device;
    private OSInfo os;
    private ApplicationInfo application;
    private Bug bug;

    /**
     * Stores each given part as it is passed in, so later changes to those objects show through
     * the builder.
     */
    public BugBuilder(@NonNull DeviceInfo device, @NonNull OSInfo os, @NonNull ApplicationInfo application, @NonNull Bug bug){
        this.device = device;
        this.os = os;
        this.application = application;
        this.bug = bug;
    }

    /**
     * Leaves all four parts null, so callers must fill each one through the setters before reading
     * it back.
     */
    public BugBuilder(){
        super();
    }

    @NonNull
    public DeviceInfo getDeviceInfo() {
        return device;
    }

    public synchronized BugBuilder setDeviceInfo(@NonNull DeviceInfo device) {
        this.device = device;
        return this;
    }

    @NonNull
    public Bug getBugInfo() {
        return bug;
    }

    public synchronized BugBuilder setBugInfo(@NonNull Bug bug) {
        this.bug = bug;
        return this;
    }

    @NonNull
    public OSInfo getOSInfo() {
        return os;
    }

    public synchronized BugBuilder setOSInfo(@NonNull OSInfo os) {
        this.os = os;
        return this;
    }

    @NonNull
    public ApplicationInfo getAppInfo() {
        return application;
    }

    public synchronized BugBuilder setAppInfo(@NonNull ApplicationInfo application) {
        this.application = application;
        return this;
    }
}
