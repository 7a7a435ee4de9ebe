/*
 * Checks the one-time init and the debug gate in Utils.log, with Robolectric's ShadowLog catching
 * each android.util.Log call. The library state is a static field, so setUp clears it and every
 * test starts uninitialized; entries reach ShadowLog only after init(true).
 */
package org.dravorio.bugreporter;

import android.util.Log;

import org.dravorio.bugreporter.utils.ErrorMessages;
import org.dravorio.bugreporter.utils.Utils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BugReporterTest {
    /**
     * Must match the tag BugReporter builds from its class name, or the ALREADY_INITIALIZED lookup
     * finds nothing.
     */
    private static final String TAG = "Bug Reporter: BugReporter";

    /** The library lives in a static field that Robolectric keeps between tests. */
    static void resetLibrary() {
        // Reflection by field name, so renaming the field breaks every test class that calls this.
        ReflectionHelpers.setStaticField(BugReporter.class, "instance", null);
    }

    @Before
    public void setUp() {
        resetLibrary();
    }

    @Test
    public void initializesOnceAndRefusesASecondInit() {
        assertFalse(BugReporter.isInitialized());
        BugReporter.init(true);
        BugReporter first = BugReporter.getInstance();
        assertTrue(first.isDebug());

        // The second call keeps the first instance, so debug stays true and its error is logged;
        // it is entry 0 because the first init logs nothing.
        BugReporter.init(false);
        assertSame(first, BugReporter.getInstance());
        assertTrue(BugReporter.getInstance().isDebug());
        assertEquals(ErrorMessages.ALREADY_INITIALIZED, ShadowLog.getLogsForTag(TAG).get(0).msg);
    }

    @Test
    public void logsEveryLevelWhenInitializedInDebug() {
        Throwable t = new IllegalStateException("boom");
        BugReporter.init(true);
        Utils.logV("T", "v");
        Utils.logV("T", "v", t);
        Utils.logD("T", "d");
        Utils.logD("T", "d", t);
        Utils.logI("T", "i");
        Utils.logI("T", "i", t);
        Utils.logW("T", "w");
        Utils.logW("T", "w", t);
        Utils.logE("T", "e");
        Utils.logE("T", "e", t);
        // Log.ASSERT hits the default branch and logs nothing, which is why ten entries are
        // expected rather than eleven.
        Utils.log(Log.ASSERT, "T", "a", null);

        int[] levels = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(10, logs.size());
        // Entries come in pairs, plain then with throwable: for i = 3, levels[1] is DEBUG and the
        // odd index expects t.
        for (int i = 0; i < logs.size(); i++) {
            assertEquals(levels[i / 2], logs.get(i).type);
            assertEquals(i % 2 == 0 ? null : t, logs.get(i).throwable);
        }

        Utils.logI(null, null);
        ShadowLog.LogItem blank = ShadowLog.getLogsForTag("").get(0);
        assertEquals("", blank.msg);
    }

    @Test
    public void logsNothingWhenNotInitializedOrNotInDebug() {
        // Dropped before init; after init(false) the instance is not in debug, so the next error
        // and the second init's ALREADY_INITIALIZED are dropped too.
        Utils.logE("T", "e", new IllegalStateException());
        BugReporter.init(false);
        assertFalse(BugReporter.getInstance().isDebug());
        Utils.logE("T", "e");
        BugReporter.init(true);
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());
        assertTrue(ShadowLog.getLogsForTag(TAG).isEmpty());
    }
}
