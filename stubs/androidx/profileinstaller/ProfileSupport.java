// Stand-in for androidx.profileinstaller's ProfileInstaller.writeProfile and ProfileVersion (writes the baseline profile when its format is the one wanted, no transcoding).
package androidx.profileinstaller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executor;
import app.capacitor.CapacitorCalculator;


public final class ProfileSupport {
    public static final NoOpCallback NO_OP_CALLBACK = new NoOpCallback();
    public static final byte[] MAGIC = {'p', 'r', 'o', 0};
    public static final byte[] VERSION_N = {'0', '0', '1', 0};
    public static final byte[] VERSION_O = {'0', '0', '5', 0};
    public static final byte[] VERSION_O_MR1 = {'0', '0', '9', 0};
    public static final byte[] VERSION_P = {'0', '1', '0', 0};
    public static final byte[] VERSION_S = {'0', '1', '5', 0};
    public static final int RESULT_INSTALL_SUCCESS = 1, RESULT_ALREADY_INSTALLED = 2, RESULT_UNSUPPORTED_ART_VERSION = 3,
            RESULT_NOT_WRITABLE = 4, RESULT_DESIRED_FORMAT_UNSUPPORTED = 5, RESULT_BASELINE_PROFILE_NOT_FOUND = 6,
            RESULT_IO_EXCEPTION = 7, RESULT_PARSE_EXCEPTION = 8;

    public static void writeProfile(Context context, Executor executor, NoOpCallback diagnostics, boolean force) {
        Context app = context.getApplicationContext();
        String pkg = app.getPackageName();
        PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            diagnostics.onResult(RESULT_IO_EXCEPTION, e);
            return;
        }
        File marker = new File(app.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        String stamp = String.valueOf(info.lastUpdateTime);
        try {
            // The stamp is compared as decimal text; the library reads it back as a binary long.
            if (!force && marker.exists() && new String(Files.readAllBytes(marker.toPath())).equals(stamp)) {
                diagnostics.onResult(RESULT_ALREADY_INSTALLED, null);
                return;
            }
        } catch (IOException ignored) {
        }
        File cur = new File(new File("/data/misc/profiles/cur/0", pkg), "primary.prof");
        CapacitorCalculator writer = new CapacitorCalculator(app.getAssets(), executor, diagnostics, "dexopt/baseline.prof", cur);
        if (writer.letterValues == null) {
            writer.dispatchResult(RESULT_UNSUPPORTED_ART_VERSION, Build.VERSION.SDK_INT);
            return;
        }
        if (!cur.exists() || !cur.canWrite()) {
            writer.dispatchResult(RESULT_NOT_WRITABLE, null);
            return;
        }
        try (FileInputStream in = writer.openAssetStream(app.getAssets(), writer.valueCodes)) {
            if (in == null) {
                writer.dispatchResult(RESULT_BASELINE_PROFILE_NOT_FOUND, null);
                return;
            }
            byte[] data = in.readAllBytes();
            if (data.length < 8 || !Arrays.equals(Arrays.copyOf(data, 4), MAGIC)) {
                writer.dispatchResult(RESULT_PARSE_EXCEPTION, null);
            } else if (!Arrays.equals(Arrays.copyOfRange(data, 4, 8), (byte[]) writer.letterValues)) {
                writer.dispatchResult(RESULT_DESIRED_FORMAT_UNSUPPORTED, null);
            } else {
                Files.write(cur.toPath(), data);
                // Written as text, so a marker in the library's binary long format never matches
                // here.
                Files.write(marker.toPath(), stamp.getBytes());
                writer.dispatchResult(RESULT_INSTALL_SUCCESS, null);
            }
        } catch (IOException e) {
            writer.dispatchResult(RESULT_IO_EXCEPTION, e);
        }
    }
}
