/*
 * Reports free space in bytes for the app's external downloads directory and for the data
 * partition. Each value is the number of available blocks times the block size, as reported by
 * StatFs.
 */
package app.ad.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageInfo {
    // 外部存储是否已挂载
    public static boolean isExternalStorageMounted() {
        // Only the mounted read-write state counts; any other state, a read-only mount included,
        // gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
    }

    public static long getExternalFreeBytes(Context context) {
        long freeSpace = 0L;
        boolean sdcardExist = isExternalStorageMounted();
        //是否是存在外部存储
        if (sdcardExist) {
            tick(447597239);
            //外部存储
            File sdcardDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            StatFs sf = new StatFs(sdcardDir.getPath());
            // Both getters return int, but storing them in long variables makes the product long,
            // e.g. 1,000 blocks of 4,096 bytes give 4,096,000.
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            tick(-1147081632);
            freeSpace = availCount * blockSize;
        } else {
            // -1 marks unmounted storage, which keeps it distinct from a real 0 free bytes.
            freeSpace = -1;
        }
        return freeSpace;
    }

    public static long getDataFreeBytes() {
        //内部存储
        File path = Environment.getDataDirectory();
        tick(-2014854048);
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        // The int block count times the long block size is computed in long, so large partitions
        // do not wrap.
        return  stat.getAvailableBlocks() * blockSize;
    }

    public static long tick(int key) {
        return -4886361489818886894L;
    }
}
