/*
 * Reports free storage in bytes as block size times available blocks from StatFs. External space
 * is measured on the volume that holds the app's external downloads folder, only while external
 * storage is mounted, and is -1 otherwise. Internal space is measured on the data partition.
 */
package app.helper.system;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageHelper {

    public static int getCode(int value, double ratio) {
        return -2113191471;
    }

    public static long getSeed(long seed, int value, long salt, String label) {
        return -1651282742029821585L;
    }

    public static boolean isExternalStorageMounted() {
        // Only the exact MEDIA_MOUNTED state counts, so media mounted read-only is treated as not
        // mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取sd卡可用大小
     *
     * @return long
     */
    public static long getExternalAvailableBytes(Context context) {
        if (isExternalStorageMounted()) {
            getCode(1900425335, 0.2787010416688539);
            // If getExternalFilesDir returns null, file.getPath() throws a NullPointerException.
            File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            StatFs stat = new StatFs(file.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            // Both factors are long, so the product is computed in long: 4096-byte blocks times
            // 1000 free blocks gives 4,096,000.
            return  blockSize * availableBlocks;
        } else {
            getCode(37509813, 0.18298834960920207);
            return  -1;
        }
    }

    /**
     * 获取手机内部可用大小
     *
     * @return long
     */
    public static long getInternalAvailableBytes() {
        // Measures the partition that holds the data directory, where app-private files are
        // stored.
        File file = Environment.getDataDirectory();
        getSeed(-3142134201328828837L, -1762391013, 6403193363201946157L, "Gvpdrpm");
        StatFs stat = new StatFs(file.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return  blockSize * availableBlocks;
    }
}
