/*
 * Checks device collection against Build values written by reflection in setUp, so the results
 * never depend on the host. Screen density comes from Robolectric's resource qualifiers: the
 * default configuration yields "mdpi" and a @Config qualifier changes it. Each test calls init
 * first, since collection gives null before it.
 */
package org.dravorio.bugreporter;

import android.os.Build;

import org.dravorio.bugreporter.collectors.device.DeviceInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Before
    public void setUp() {
        BugReporterTest.resetLibrary();
        // Build fields are written before each test so every test sees the same make, model,
        // board, bootloader and ABI list.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Acme");
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "Rocket");
        ReflectionHelpers.setStaticField(Build.class, "BOARD", "board-1");
        ReflectionHelpers.setStaticField(Build.class, "BOOTLOADER", "boot-2");
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a", "x86_64"});
    }

    @Test
    public void gathersThisDevice() {
        // false is enough here: collection only needs the library initialized, and it keeps the
        // log quiet.
        BugReporter.init(false);
        DeviceInfo dev = DeviceInfo.getAutoDevInfo(RuntimeEnvironment.getApplication());
        assertEquals("Acme", dev.getMake());
        assertEquals("Rocket", dev.getModel());
        assertEquals("board-1", dev.getBoard());
        assertEquals("boot-2", dev.getBootloader());
        assertArrayEquals(new String[]{"arm64-v8a", "x86_64"}, dev.getSupportedABIs());
        assertEquals("mdpi", dev.getDpi());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void labelsTheScreenDensity() {
        BugReporter.init(false);
        assertEquals("xhdpi", DeviceInfo.getAutoDevInfo(RuntimeEnvironment.getApplication()).getDpi());
    }

    @Test
    public void givesNothingUninitializedOrWithoutContext() {
        // Null both before init and, after it, for a null context.
        assertNull(DeviceInfo.getAutoDevInfo(RuntimeEnvironment.getApplication()));
        BugReporter.init(false);
        assertNull(DeviceInfo.getAutoDevInfo(null));
    }

    @Test
    public void writesTheDeviceSection() {
        BugReporter.init(false);
        String report = DeviceInfo.getAutoDevInfo(RuntimeEnvironment.getApplication()).buildTextReport().toString();
        // The expected text pins the section's layout: a boxed header, one line per field, the
        // ABIs on their own line each preceded by a tab, then two empty box rows and a closing
        // rule. Any change of spacing or order breaks the equality.
        assertEquals("|-------------------------------------------|\n"
                + "|              Device Information           |\n"
                + "|-------------------------------------------|\n"
                + "Make: Acme\n"
                + "Model: Rocket\n"
                + "Board: board-1\n"
                + "Bootloader: boot-2\n"
                + "Supported ABIs: \n"
                + "\tarm64-v8a\tx86_64\n"
                + "Screen density: mdpi\n"
                + "|                                           |\n"
                + "|                                           |\n"
                + "|-------------------------------------------|\n", report);
    }
}
