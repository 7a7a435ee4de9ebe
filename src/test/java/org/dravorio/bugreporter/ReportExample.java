/*
 * Walks the path an app takes: init, log through Utils, build one report, then join its parts into
 * text and print it. Each getter's value goes straight into the text, so a null release, name or
 * message prints as "null".
 */
package org.dravorio.bugreporter;

import org.dravorio.bugreporter.builders.LogBugBuilder;
import org.dravorio.bugreporter.collectors.application.ApplicationInfo;
import org.dravorio.bugreporter.collectors.bugs.BugWithLog;
import org.dravorio.bugreporter.collectors.device.OSInfo;
import org.dravorio.bugreporter.logs.LogLevel;
import org.dravorio.bugreporter.utils.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example, not a test: an app's use of the library, run under Robolectric as its
 * host by {@code mvn test -Pexample}. The test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportExample {

    @Test
    public void run() {
        // init(true) comes first; without it the log calls are dropped and build returns null.
        BugReporter.init(true);
        Utils.logD("ExampleApp", "Opening the settings screen");
        Utils.logI("ExampleApp", "Loaded 3 accounts");
        Utils.logW("ExampleApp", "Sync is slow");
        Utils.logE("ExampleApp", "Sync failed", new IllegalStateException("no network"));

        // WARNING keeps the warning and the error with its trace, not the debug or info lines.
        LogBugBuilder report = LogBugBuilder.build(RuntimeEnvironment.getApplication(), LogLevel.WARNING,
                "Example App", "org.example.app", "1.0", 1, "Sync never finishes", ReportExample.class);

        StringBuilder text = report.getDeviceInfo().buildTextReport();
        OSInfo os = report.getOSInfo();
        ApplicationInfo app = report.getAppInfo();
        // The cast expects the bug of a built report to hold its log.
        BugWithLog bug = (BugWithLog) report.getBugInfo();
        // getCulprit().getName() needs the culprit passed to build; with no culprit it would be
        // null and this chain would throw.
        text.append("Android ").append(os.getRelease()).append(", API level ").append(os.getApiLevel()).append("\n")
                .append("App: ").append(app.getName()).append(" (").append(app.getPackageName()).append(") ")
                .append(app.getVersionName()).append(" / ").append(app.getVersionCode()).append("\n")
                .append("Message: ").append(bug.getMessage()).append("\n")
                .append("Culprit: ").append(bug.getCulprit().getName()).append("\n")
                .append("Log:\n").append(bug.getLog());
        System.out.println(text);
    }
}
