/*
 * Exercises report assembly: OS and app values, the log read back at a chosen level, and the three
 * build overloads. Log tests first write one entry per level through Utils, which reaches the log
 * only after init(true), then read it back and expect lines shaped "W/tag: message", with a
 * throwable's trace on the lines after its entry. Each test resets the library in setUp so build
 * and gather start uninitialized.
 */
package org.dravorio.bugreporter;

import android.content.Context;

import org.dravorio.bugreporter.builders.LogBugBuilder;
import org.dravorio.bugreporter.collectors.application.ApplicationInfo;
import org.dravorio.bugreporter.collectors.bugs.BugWithLog;
import org.dravorio.bugreporter.collectors.device.OSInfo;
import org.dravorio.bugreporter.logs.LogLevel;
import org.dravorio.bugreporter.utils.ErrorMessages;
import org.dravorio.bugreporter.utils.Utils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogBugBuilderTest {
    /**
     * Lines from logEveryLevel carry this tag, which the assertions search for.
     */
    private static final String TAG = "LogBugBuilderTest";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BugReporterTest.resetLibrary();
    }

    @Test
    public void reportsTheRunningSystem() {
        OSInfo os = OSInfo.getAutoOSInfo();
        // These are the release and API level of the SDK Robolectric emulates for the run; another
        // SDK changes them.
        assertEquals("15", os.getRelease());
        assertEquals(35, os.getApiLevel());
    }

    @Test
    public void keepsTheAppValues() {
        // The values come back unchanged; nothing is checked or filled in.
        ApplicationInfo app = LogBugBuilder.gatherAppInfo("Demo", "org.example.demo", "1.2", 12);
        assertEquals("Demo", app.getName());
        assertEquals("org.example.demo", app.getPackageName());
        assertEquals("1.2", app.getVersionName());
        assertEquals(12, app.getVersionCode());
    }

    @Test
    public void readsTheLogAtTheLevelAndAbove() {
        // Without debug mode Utils drops every entry, so there would be nothing to read back.
        BugReporter.init(true);
        logEveryLevel("read");

        // WARNING keeps the warning and error entries and drops debug and info.
        String log = LogBugBuilder.gatherBugInfo(LogLevel.WARNING).getLog().toString();
        assertTrue(log.contains("W/" + TAG + ": warning read\n"));
        assertTrue(log.contains("E/" + TAG + ": error read\njava.lang.IllegalStateException: cause read\n"));
        assertFalse(log.contains("debug read"));
        assertFalse(log.contains("info read"));

        BugWithLog withMessage = LogBugBuilder.gatherBugInfo(LogLevel.WARNING, "it broke");
        assertEquals("it broke", withMessage.getMessage());
        assertTrue(withMessage.getLog().toString().contains("warning read"));

        // ERROR is stricter than WARNING, so the warning line must be absent.
        BugWithLog withCulprit = LogBugBuilder.gatherBugInfo(LogLevel.ERROR, "it broke", LogBugBuilderTest.class);
        assertEquals("it broke", withCulprit.getMessage());
        assertSame(LogBugBuilderTest.class, withCulprit.getCulprit());
        assertTrue(withCulprit.getLog().toString().contains("error read"));
        assertFalse(withCulprit.getLog().toString().contains("warning read"));
    }

    @Test
    public void buildsAWholeReportInEachForm() {
        BugReporter.init(true);
        // A distinct marker keeps this test's lines apart from those another test wrote with the
        // same tag.
        logEveryLevel("build");

        LogBugBuilder plain = LogBugBuilder.build(context, LogLevel.INFO, "Demo", "org.example.demo", "1.2", 12);
        LogBugBuilder withMessage = LogBugBuilder.build(context, LogLevel.INFO, "Demo", "org.example.demo", "1.2", 12,
                "it broke");
        LogBugBuilder withCulprit = LogBugBuilder.build(context, LogLevel.INFO, "Demo", "org.example.demo", "1.2", 12,
                "it broke", LogBugBuilderTest.class);
        for (LogBugBuilder report : new LogBugBuilder[]{plain, withMessage, withCulprit}) {
            assertEquals("mdpi", report.getDeviceInfo().getDpi());
            assertEquals(35, report.getOSInfo().getApiLevel());
            assertEquals("org.example.demo", report.getAppInfo().getPackageName());
            // The bug of a built report is expected to be a BugWithLog, read at the level passed
            // to build.
            String log = ((BugWithLog) report.getBugInfo()).getLog().toString();
            assertTrue(log.contains("I/" + TAG + ": info build\n"));
            assertFalse(log.contains("debug build"));
        }
        // The overload without a message leaves it null.
        assertNull(plain.getBugInfo().getMessage());
        assertEquals("it broke", withMessage.getBugInfo().getMessage());
        assertEquals("it broke", withCulprit.getBugInfo().getMessage());
        assertSame(LogBugBuilderTest.class, withCulprit.getBugInfo().getCulprit());
    }

    @Test
    public void buildsNothingUninitializedOrWithoutContext() {
        // Before init build gives null and logs nothing, since logging is off; the two
        // null-context calls after init each log CONTEXT_NULL under LogBugBuilder's tag, hence a
        // count of two.
        assertNull(LogBugBuilder.build(context, LogLevel.INFO, "Demo", "org.example.demo", "1.2", 12));
        BugReporter.init(true);
        assertNull(LogBugBuilder.build(null, LogLevel.INFO, "Demo", "org.example.demo", "1.2", 12, "it broke"));
        assertNull(LogBugBuilder.build(null, LogLevel.INFO, "Demo", "org.example.demo", "1.2", 12, "it broke",
                LogBugBuilderTest.class));
        assertEquals(2, ShadowLog.getLogsForTag(LogBugBuilder.TAG).size());
        assertEquals(ErrorMessages.CONTEXT_NULL, ShadowLog.getLogsForTag(LogBugBuilder.TAG).get(1).msg);
    }

    /**
     * One entry at each of four levels, the error with a throwable, so both the level filter and
     * the stack trace show in the read log.
     */
    private static void logEveryLevel(String marker) {
        Utils.logD(TAG, "debug " + marker);
        Utils.logI(TAG, "info " + marker);
        Utils.logW(TAG, "warning " + marker);
        Utils.logE(TAG, "error " + marker, new IllegalStateException("cause " + marker));
    }
}
