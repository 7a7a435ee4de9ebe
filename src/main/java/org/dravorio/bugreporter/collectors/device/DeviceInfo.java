/*
 * Describes the device hardware a report came from and renders it as a plain-text block.
 * getAutoDevInfo fills an instance from the platform Build constants and the system display
 * density. buildTextReport writes the stored fields between boxed header and footer lines. All
 * fields are nullable, and setters return this for chaining.
 */
package org.dravorio.bugreporter.collectors.device;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import org.dravorio.bugreporter.R;
import org.dravorio.bugreporter.utils.Utils;

public class DeviceInfo {
    private static final String TAG = "Bug Reporter: " + DeviceInfo.class.getSimpleName();
    @Nullable
    private String make = null;
    @Nullable
    private String model = null;
    @Nullable
    private String board = null;
    @Nullable
    private String bootloader = null;
    @Nullable
    private String supportedABIs[] = null;
    /**
     * Holds a density bucket label, not a number; it is empty when getAutoDevInfo found no
     * matching bucket.
     */
    @Nullable
    private String dpi = null;

    public DeviceInfo(){
        super();
    }

    public DeviceInfo(@Nullable String make, @Nullable String model, @Nullable String board,
                      @Nullable String bootloader, @Nullable String[] supportedABIs, @Nullable String dpi) {
        super();
        this.make = make;
        this.model = model;
        this.board = board;
        this.bootloader = bootloader;
        this.supportedABIs = supportedABIs;
        this.dpi = dpi;
    }

    /**
     * Starts a fresh buffer; use the overload to append the device block onto an existing report.
     */
    public StringBuilder buildTextReport() {
        return buildTextReport(new StringBuilder());
    }

    /**
     * Appends to the given buffer and returns that same buffer, so several sections can be chained
     * into one report. Null fields print as empty values rather than as "null".
     */
    public StringBuilder buildTextReport(StringBuilder report) {
        report.append("|-------------------------------------------|").append("\n");
        report.append("|              Device Information           |").append("\n");
        report.append("|-------------------------------------------|").append("\n");
        report.append("Make: ").append(getMake() == null ? "" : getMake()).append("\n");
        report.append("Model: ").append(getModel() == null ? "" : getModel()).append("\n");
        report.append("Board: ").append(getBoard() == null ? "" : getBoard()).append("\n");
        report.append("Bootloader: ").append(getBootloader() == null ? "" : getBootloader()).append("\n");
        report.append("Supported ABIs: ").append("\n");
        // All ABIs go on one line, each preceded by a tab: for example,
        // {"arm64-v8a","armeabi-v7a"} gives "\tarm64-v8a\tarmeabi-v7a". When the array is null
        // only the label line is written, and an empty array still adds a blank line.
        if (getSupportedABIs() != null) {
            for (String supportedABI : getSupportedABIs()) {
                report.append("\t").append(supportedABI);
            }
            report.append("\n");
        }
        report.append("Screen density: ").append(getDpi() == null ? "" : getDpi()).append("\n");
        report.append("|                                           |").append("\n");
        report.append("|                                           |").append("\n");
        report.append("|-------------------------------------------|").append("\n");
        return report;
    }

    @Nullable
    public String getMake() {
        return make;
    }

    public synchronized DeviceInfo setMake(@Nullable String make) {
        this.make = make;
        return this;
    }

    @Nullable
    public String getModel() {
        return model;
    }

    public synchronized DeviceInfo setModel(@Nullable String model) {
        this.model = model;
        return this;
    }

    @Nullable
    public String getBoard() {
        return board;
    }

    public synchronized DeviceInfo setBoard(@Nullable String board) {
        this.board = board;
        return this;
    }

    @Nullable
    public String getBootloader() {
        return bootloader;
    }

    public synchronized DeviceInfo setBootloader(@Nullable String bootloader) {
        this.bootloader = bootloader;
        return this;
    }

    @Nullable
    public String[] getSupportedABIs() {
        return supportedABIs;
    }

    public synchronized DeviceInfo setSupportedABIs(@Nullable String[] supportedABIs) {
        this.supportedABIs = supportedABIs;
        return this;
    }

    @Nullable
    public String getDpi() {
        return dpi;
    }

    public synchronized DeviceInfo setDpi(@Nullable String dpi) {
        this.dpi = dpi;
        return this;
    }

    /**
     * Returns null when the library or context check fails, before any platform values are read.
     */
    @Nullable
    public static DeviceInfo getAutoDevInfo(@NonNull Context context) {
        if (!Utils.isLibraryInitialized(TAG) || Utils.isContextNull(TAG, context)) {
            return null;
        }

        // Reads the density from the system resources rather than from the given context.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        String dpi = "";
        int densityDpi = displayMetrics.densityDpi;
        // Only the six standard buckets map to a label, which is looked up from the library's
        // string resources. For example, 240 equals DENSITY_HIGH and yields the dpi_high string. A
        // density between buckets, such as 420, falls to default and leaves dpi as the empty
        // string.
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                dpi = context.getString(R.string.dpi_low);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                dpi = context.getString(R.string.dpi_medium);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                dpi = context.getString(R.string.dpi_high);
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                dpi = context.getString(R.string.dpi_xhigh);
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                dpi = context.getString(R.string.dpi_xxhigh);
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                dpi = context.getString(R.string.dpi_xxxhigh);
                break;
            default:
                break;
        }
        // Each setter returns the same instance, so the chain builds and returns a single object.
        return new DeviceInfo()
                .setBoard(Build.BOARD)
                .setBootloader(Build.BOOTLOADER)
                .setDpi(dpi)
                .setMake(Build.MANUFACTURER)
                .setModel(Build.MODEL)
                .setSupportedABIs(Build.SUPPORTED_ABIS);
    }
}
