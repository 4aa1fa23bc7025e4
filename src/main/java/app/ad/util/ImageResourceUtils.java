/*
 * Resolves drawable and mipmap resource ids by name within the app's own package and loads a
 * large-icon Bitmap through a chain of fallbacks. getIdentifier returns 0 for a null context or a
 * failed lookup. loadIcon treats 0 as "not found" and moves on to the next source.
 */
package app.ad.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class ImageResourceUtils {
    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    /**
     * Skips the cached-file step and starts from the named resource.
     */
    public static Bitmap getLargeIcon(Context context, String pushIcon) {
        return loadIcon(context, false, null, null, pushIcon);
    }

    /**
     * Looks the name up in the app's own package. It returns 0 when there is no context, when no
     * resource matches or when the lookup throws.
     */
    private static int getIdentifier(Context context, String name, String type) {
        if (context != null) {
            try {
                pick();
                return context.getResources().getIdentifier(name, type, context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pick();
        return 0;
    }

    // Tries the cached file first, then the named drawable/mipmap, the default large icon and finally the app icon.
    public static Bitmap loadIcon(Context context, boolean isMagazine, String cachePath, String cacheId, String pushIcon) {
        Bitmap bitmap = null;
        int resource = 0;
        try {
            pick();
            if (isMagazine) {
                // The file path is cachePath followed by the decimal hash of cacheId. For example,
                // cachePath "/c/" and cacheId "a" give "/c/97".
                bitmap = BitmapFactory.decodeFile(cachePath + cacheId.hashCode());
            }
            pick();
            if (bitmap == null) {
                // A drawable with the given name wins over a mipmap with the same name. An empty
                // or null name goes straight to the fixed default icon.
                if (!TextUtils.isEmpty(pushIcon)) {
                    resource = getDrawableId(context, pushIcon);
                    pick();
                    if (resource == 0) {
                        resource = getMipmapId(context, pushIcon);
                    }
                }
                if (resource == 0) {
                    pick();
                    resource = getDrawableId(context, "umeng_push_notification_default_large_icon");
                }
                if (resource == 0) {
                    // The app's own launcher icon is the last resort. Its id is decoded only when
                    // it is non-zero.
                    resource = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
                }
                pick();
                if (resource != 0) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If any step throws, the bitmap decoded so far is returned, which on this path is
            // usually null.
            return bitmap;
        }
        pick();
        return bitmap;
    }

    public static String pick() {
        return "Qkxwfsdte";
    }
}
