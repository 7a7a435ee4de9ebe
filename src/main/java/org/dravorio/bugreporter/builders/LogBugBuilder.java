/*
 * Assembles a bug report whose bug part carries application logs. Each build overload first checks
 * library initialization and the context. It then gathers device info from the context, OS info,
 * application info from the given arguments, and log-backed bug info read at the requested level,
 * and passes them to the parent constructor. A failed check or missing device info yields null
 * instead of a builder, and the device case is logged as an error.
 */
package org.dravorio.bugreporter.builders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.dravorio.bugreporter.collectors.application.ApplicationInfo;
import org.dravorio.bugreporter.collectors.bugs.BugWithLog;
import org.dravorio.bugreporter.collectors.device.DeviceInfo;
import org.dravorio.bugreporter.collectors.device.OSInfo;
import org.dravorio.bugreporter.logs.LogUtil;
import org.dravorio.bugreporter.utils.ErrorMessages;
import org.dravorio.bugreporter.utils.Utils;

public class LogBugBuilder extends BugBuilder {

    private String logLevel = null;
    private String appName = null;
    private String packageName = null;
    private String versionName = null;
    private int versionCode = -1;
    private String optionalMessage = null;
    private Class culprit = null;

    public LogBugBuilder() {
        super();
    }

    /**
     * Accepts only a BugWithLog, so a builder made here starts with a bug part that has a log
     * slot.
     */
    public LogBugBuilder(@NonNull DeviceInfo device, @NonNull OSInfo os, @NonNull ApplicationInfo application, @NonNull BugWithLog bug) {
        super(device, os, application, bug);
    }

    /**
     * Can return null, because DeviceInfo.getAutoDevInfo runs its own initialization and context
     * checks; this is why each build method tests the result.
     */
    static public DeviceInfo gatherDeviceInfo(Context context) {
        return DeviceInfo.getAutoDevInfo(context);
    }

    static public OSInfo gatherOSInfo() {
        return OSInfo.getAutoOSInfo();
    }

    /**
     * Wraps the arguments exactly as given, so null names pass straight through to
     * ApplicationInfo.
     */
    static public ApplicationInfo gatherAppInfo(@Nullable String name, @Nullable String packageName,
                                                 @Nullable String versionName, int versionCode) {
        return new ApplicationInfo(name, packageName, versionName, versionCode);
    }

    /**
     * Reads the logs each time this is called and stores them in a new BugWithLog with no message.
     */
    static public BugWithLog gatherBugInfo(@NonNull String logLevel) {
        return new BugWithLog(LogUtil.readApplicationLogs(logLevel));
    }

    /**
     * Does the same log read as the one-argument form and sets the message through the
     * message-and-log constructor.
     */
    static public BugWithLog gatherBugInfo(@NonNull String logLevel, @NonNull String optionalMessage) {
        return new BugWithLog(optionalMessage, LogUtil.readApplicationLogs(logLevel));
    }

    /**
     * The culprit class and message go to the Bug superclass constructor; a null message is
     * accepted here, unlike in the two-argument overload.
     */
    static public BugWithLog gatherBugInfo(@NonNull String logLevel, @Nullable String optionalMessage, @NonNull Class culprit) {
        return new BugWithLog(optionalMessage, LogUtil.readApplicationLogs(logLevel), culprit);
    }

    /**
     * The initialization and context checks run before any gathering, and device info is checked
     * before the logs are read, so a failed call never reads logs. Both failure cases return null
     * rather than throwing.
     */
    static public LogBugBuilder build(@NonNull Context context, @NonNull String logLevel,
                                    @Nullable String appName, @Nullable String packageName,
                                    @Nullable String versionName, int versionCode) {

        if (!Utils.isLibraryInitialized(TAG) || Utils.isContextNull(TAG, context)) {
            return null;
        }

        DeviceInfo dev = gatherDeviceInfo(context);
        if (dev == null) {
            Utils.logE(TAG, ErrorMessages.DEV_INFO_COULD_NOT_GATHER);
            return null;
        }
        return new LogBugBuilder(dev,
                                    gatherOSInfo(),
                                    gatherAppInfo(appName, packageName, versionName, versionCode),
                                    gatherBugInfo(logLevel));
    }

    /**
     * Follows the same flow as the basic build and adds a required message to the bug part.
     */
    static public LogBugBuilder build(@NonNull Context context, @NonNull String logLevel,
                                    @Nullable String appName, @Nullable String packageName,
                                    @Nullable String versionName, int versionCode,
                                    @NonNull String message) {

        if (!Utils.isLibraryInitialized(TAG) || Utils.isContextNull(TAG, context)) {
            return null;
        }

        DeviceInfo dev = gatherDeviceInfo(context);
        if (dev == null) {
            Utils.logE(TAG, ErrorMessages.DEV_INFO_COULD_NOT_GATHER);
            return null;
        }
        return new LogBugBuilder(dev,
                                gatherOSInfo(),
                                gatherAppInfo(appName, packageName, versionName, versionCode),
                                gatherBugInfo(logLevel, message));
    }

    /**
     * Follows the same flow and passes an optional message and a required culprit class into the
     * bug part.
     */
    static public LogBugBuilder build(@NonNull Context context, @NonNull String logLevel,
                                      @Nullable String appName, @Nullable String packageName,
                                      @Nullable String versionName, int versionCode,
                                      @Nullable String optionalMessage, @NonNull Class culprit) {

        if (!Utils.isLibraryInitialized(TAG) || Utils.isContextNull(TAG, context)) {
            return null;
        }

        DeviceInfo dev = gatherDeviceInfo(context);
        if (dev == null) {
            Utils.logE(TAG, ErrorMessages.DEV_INFO_COULD_NOT_GATHER);
            return null;
        }
        return new LogBugBuilder(dev,
                gatherOSInfo(),
                gatherAppInfo(appName, packageName, versionName, versionCode),
                gatherBugInfo(logLevel, optionalMessage, culprit));
    }

    /*
     * Standard getters and setters
     */
    public String getLogLevel() {
        return logLevel;
    }

    public synchronized LogBugBuilder setLogLevel(String logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public synchronized LogBugBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public synchronized LogBugBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public synchronized LogBugBuilder setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public synchronized LogBugBuilder setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getOptionalMessage() {
        return optionalMessage;
    }

    public synchronized LogBugBuilder setOptionalMessage(String optionalMessage) {
        this.optionalMessage = optionalMessage;
        return this;
    }

    public Class getCulprit() {
        return culprit;
    }

    public synchronized LogBugBuilder setCulprit(Class culprit) {
        this.culprit = culprit;
        return this;
    }
}
