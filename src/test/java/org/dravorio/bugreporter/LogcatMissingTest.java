/*
 * Checks that a failed logcat start gives an empty log and an error carrying the IOException.
 * init(true) must come first, or Utils drops that error and ShadowLog holds nothing under
 * LogUtil's tag.
 */
package org.dravorio.bugreporter;

import org.dravorio.bugreporter.logs.LogLevel;
import org.dravorio.bugreporter.logs.LogUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Runs in its own test JVM, whose PATH has no logcat (see pom.xml). */
@RunWith(RobolectricTestRunner.class)
public class LogcatMissingTest {

    @Test
    public void givesAnEmptyLogWhenLogcatIsMissing() {
        // Clears any instance left by an earlier test.
        BugReporterTest.resetLibrary();
        BugReporter.init(true);
        assertEquals("", LogUtil.readApplicationLogs(LogLevel.WARNING).toString());
        assertTrue(ShadowLog.getLogsForTag("Bug Reporter: LogUtil").get(0).throwable instanceof IOException);
    }
}
