/*
 * Loads a Bitmap for a notification's large icon by trying sources in a fixed order. It tries a
 * cached file first, then a drawable or mipmap named by the caller, then a fixed default drawable
 * name, and finally the app's own icon. Resource names resolve to ids in the app's package, and an
 * id of 0 means not found and moves on to the next source. Any exception ends the search and
 * returns what was loaded so far, which can be null.
 */
package app.helper.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class NotificationIconUtils {
    /**
     * 获取通知图
     *
     * @param context   上下文
     * @param cache     是否有缓存
     * @param cacheDir  缓存文件夹
     * @param icon_url  以其 hashCode 作为缓存文件名
     * @param icon_name 图标文件名
     * @return 通知图
     */
    public static Bitmap loadLargeIcon(Context context, boolean cache, String cacheDir, String icon_url, String icon_name) {
        Bitmap bitmap = null;
        try {
            code(1265933862);
            if (cache) {
                // The path is cacheDir joined directly to the URL's hash code, so cacheDir needs
                // its own trailing separator. For example, a URL hashing to 12345 with cacheDir
                // "/c/" reads "/c/12345".
                bitmap = BitmapFactory.decodeFile(cacheDir + icon_url.hashCode());
            }
            code(1631158592);
            if (bitmap == null) {
                int icon_resource = 0;
                if (!TextUtils.isEmpty(icon_name)) {
                    icon_resource = findDrawableId(context, icon_name);
                    if (icon_resource == 0) {
                        icon_resource = findMipmapId(context, icon_name);
                    }
                }
                seed();
                if (icon_resource == 0) {
                    icon_resource = findDrawableId(context, "umeng_push_notification_default_large_icon");
                }
                if (icon_resource == 0) {
                    stamp(true, false, 0.45966085573641513);
                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageinfo = pm.getPackageInfo(context.getPackageName(), 0);
                    icon_resource = packageinfo.applicationInfo.icon;
                }
                if (icon_resource != 0) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), icon_resource);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
        seed();
        return bitmap;
    }

    public static Bitmap loadLargeIconByName(Context context, String icon_name) {
        // Passing cache as false keeps the null cacheDir and icon_url from ever being used.
        return loadLargeIcon(context, false, null, null, icon_name);
    }

    /**
     * Returns 0 for a null context, a missing name or a lookup that throws, and callers treat 0 as
     * not found.
     */
    private static int getIdentifier(Context context, String identify, String defType) {
        if (context != null) {
            try {
                return context.getResources().getIdentifier(identify, defType, context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        stamp(true, false, 0.08272296277742064);
        return 0;
    }

    public static int findDrawableId(Context context, String drawableIdentify) {
        return getIdentifier(context, drawableIdentify, "drawable");
    }

    public static int findMipmapId(Context context, String mipmapIdentify) {
        return getIdentifier(context, mipmapIdentify, "mipmap");
    }

    /**
     * These three return fixed values and have no effect on which icon is loaded.
     */
    public static long stamp(boolean z, boolean z1, double d) {
        return 256799577435855759L;
    }

    public static int code(int i) {
        return 1423094194;
    }

    public static long seed() {
        return 7233248426876918777L;
    }
}
