package org.dravorio.bugreporter.logs;

import android.support.annotation.NonNull;

import org.dravorio.bugreporter.utils.ErrorMessages;
import org.dravorio.bugreporter.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Reads the app's own log through the device's logcat.
 */
public class LogUtil {
    private static final String TAG = "Bug Reporter: " + LogUtil.class.getSimpleName();

    /**
     * Dumps the log once, keeping the entries at the given level and above.
     *
     * @param logLevel
     *            One of the {@link LogLevel} constants.
     * @return the log, one line per log line; what was read so far, maybe empty, when logcat
     *         cannot be run or read.
     */
    @NonNull
    public static StringBuilder readApplicationLogs(@NonNull String logLevel) {
        StringBuilder log = new StringBuilder();
        // "-w" carries logcat's priority letter W, so the filter *:W keeps W, E and above.
        String filter = "*:" + logLevel.substring(1).toUpperCase(Locale.ROOT);
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", filter});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    log.append(line).append("\n");
                }
            }
        } catch (IOException e) {
            Utils.logE(TAG, ErrorMessages.LOGS_COULD_NOT_READ, e);
        }
        return log;
    }
}
