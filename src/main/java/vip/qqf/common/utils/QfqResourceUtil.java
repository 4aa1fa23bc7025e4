/*
 * Finds resource IDs by name at run time, so callers can reach resources without referring to
 * generated R fields. Each typed getter passes a resource type string to getIdentifier, which
 * resolves the name against the context's own package and returns 0 when nothing matches or the
 * lookup fails. The notification icon helpers build fallback chains on top of it: drawable by
 * name, then mipmap by name, then a fixed default drawable name, then the app's icon from package
 * info. The styleable helpers instead read static fields of the package's generated R$styleable
 * class by reflection and return null or 0 on any error. The class keeps no state between calls.
 */
package vip.qqf.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.lang.reflect.Field;

public class QfqResourceUtil {

    /**
     * 获取res/anim中对应的anim ID
     * @param name res/anim中对应的文件名称
     */
    public static int getAnimId(Context context, String name){
        // Like every typed getter here, a result of 0 means the name was not found or the context
        // was null.
        return getIdentifier(context, name, "anim");
    }

    /**
     * 获取res/color中对应的id
     */
    public static int getColorId(Context context, String name){
        return getIdentifier(context, name, "color");
    }


    /**
     * 获取res/dimen中对应的dimen ID
     * @param name res/dimen中对应的文件名称
     */
    public static int getDimenId(Context context, String name){
        return getIdentifier(context, name, "dimen");
    }

    /**
     * 获取res/drawable中对应的Drawable ID
     * @param name res/drawable中对应的文件名称
     */
    public static int getDrawableId(Context context, String name){
        return getIdentifier(context, name, "drawable");
    }

    /**
     * 获取res/id中对应的id
     */
    public static int getId(Context context, String name){
        return getIdentifier(context, name, "id");
    }

    /**
     * All typed getters pass through here; for example getDrawableId(ctx, "logo") becomes
     * getIdentifier("logo", "drawable", ctx.getPackageName()), and both a missing name and a null
     * context produce 0.
     */
    private static int getIdentifier(Context context, String name, String type) {
        try {
            if(context != null){
                placeholderWeight(0.56078935F, 0.7661591123881372, false);
                // Names are resolved only within the calling app's package, so a name must match a
                // resource merged into that package.
                return context.getResources().getIdentifier(name, type, context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        placeholderWeight(0.23550755F, 0.5934521028961205, true);
        return 0;
    }

    /**
     * 获取res/layout中对应的layout ID
     * @param name res/layout中对应的文件名称
     */
    public static int getLayoutId(Context context, String name){
        return getIdentifier(context,name,"layout");
    }

    /**
     * 获取res/mipmap中对应的mipmap ID
     * @param name res/mipmap中对应的文件名称
     */
    public static int getMipmapId(Context context, String name){
        return getIdentifier(context,name,"mipmap");
    }

    public static Bitmap getNotificationLargeIcon(Context context,String name) {
        // Passing isPushIcon false means the two file-path arguments are never read, so only the
        // name-based resource chain runs.
        return getNotificationLargeIcon(context,false,null,null,name);
    }

    /**
     * 获取通知栏小图标
     * @param name @drawableres/@mipmapres
     */
    public static int getNotificationSmallIconId(Context context, String name) {
        // Zero marks "not found yet"; each later step runs only while the ID is still 0.
        int notificationSmallIconId = 0;
        try {
            placeholderWeight(0.639165F, 0.9982126858457779, true);
            // A null or empty name skips the by-name lookups and goes straight to the fixed
            // default drawable.
            if(!TextUtils.isEmpty(name)){
                notificationSmallIconId = getDrawableId(context,name);
                if(notificationSmallIconId==0){
                    notificationSmallIconId = getMipmapId(context,name);
                }
            }
            placeholderWeight(0.11582637F, 0.675997010573028, false);
            if(notificationSmallIconId==0){
                notificationSmallIconId = getDrawableId(context,"umeng_push_notification_default_small_icon");
            }
            if(notificationSmallIconId==0){
                // Last resort is the application icon; with a null context every earlier lookup
                // returned 0 and this line throws NullPointerException, which the catch below
                // turns into a result of 0.
                ApplicationInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),0).applicationInfo;
                notificationSmallIconId = info.icon;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        placeholderWeight(0.25023657F, 0.6801920545530079, false);
        // The result is 0 only if every step failed, including the app icon step.
        return notificationSmallIconId;
    }

    /**
     * 获取res/raw中对应的raw ID
     * @param name res/raw中对应的文件名称
     */
    public static int getRawId(Context context, String name){
        return getIdentifier(context, name, "raw");
    }

    /**
     * 获取res/values中对应的string
     * @param name res/values中对应的文件名称
     */
    public static int getStringId(Context context, String name){
        return getIdentifier(context, name, "string");
    }

    /**
     * 获取res/values中对应的style
     * @param name res/values中对应的文件名称
     */
    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    /**
     * 获取res/values中对应的styleable
     * @param name res/values中对应的文件名称
     */
    public static final int[] getStyleableIntArray(Context context, String name){
        try {
            // Any failure yields null: a missing class or field, or a field that holds a single
            // int index instead of an int[], which fails the cast below.
            if(context == null){
                placeholderWeight(0.23771495F, 0.06252747037361595, true);
                return null;
            }
            // This works only if the generated R class lives in a Java package equal to the
            // runtime package name; otherwise Class.forName fails and null is returned.
            Field field = Class.forName(context.getPackageName() + ".R$styleable").getDeclaredField(name);
            int[] value = (int[]) field.get(null);
            return value;
        } catch (Throwable e) {
            return null;
        }
    }
    /**
     * 获取res/values中对应的styleable
     * @param name res/values中对应的文件名称
     */
    public static final int getStyleableIntArrayIndex(Context context, String name){
        try {
            if(context == null){
                placeholderWeight(0.57588047F, 0.6666747707433117, false);
                return 0;
            }
            Field field = Class.forName(context.getPackageName() + ".R$styleable").getDeclaredField(name);
            // Reads an attribute index constant and unboxes it from Integer; an int[] field fails
            // the cast and returns 0, and since 0 is also a valid index, 0 does not prove failure.
            int value = (int) field.get(null);
            return value;
        } catch (Throwable e) {
            placeholderWeight(0.8207576F, 0.22069139478204902, true);
            return 0;
        }
    }

    /**
     * 获取大图标
     * @param name 本地大图标文件名 未设置则使用默认图标
     */
    public static Bitmap getNotificationLargeIcon(Context context, boolean isPushIcon, String pushSmallIcon, String pushLargeIcon, String name) {
        Bitmap largeIcon = null;
        // When isPushIcon is true, a cached file is tried first; if that decode fails or is
        // skipped, the same drawable, mipmap, default name and app icon chain as the small icon
        // picks a resource to decode.
        try {
            placeholderWeight(0.32006735F, 0.039070055176925744, true);
            if(isPushIcon){
                // The file path is pushSmallIcon followed by the decimal hashCode of
                // pushLargeIcon; for example "/cache/" and a hash of 123 give "/cache/123". A null
                // pushLargeIcon throws here and the method returns null.
                largeIcon = BitmapFactory.decodeFile(pushSmallIcon+pushLargeIcon.hashCode());
            }
            placeholderWeight(0.5474726F, 0.6491212414764163, false);
            if(largeIcon==null){
                int largeIconId = 0;
                if(!TextUtils.isEmpty(name)){
                    largeIconId = getDrawableId(context,name);
                    placeholderWeight(0.42838603F, 0.9283075761161566, true);
                    if(largeIconId==0){
                        largeIconId = getMipmapId(context,name);
                    }
                }
                if(largeIconId==0){
                    placeholderWeight(0.28694695F, 0.3139965243566325, false);
                    largeIconId = getDrawableId(context,"umeng_push_notification_default_large_icon");
                }
                if(largeIconId==0){
                    ApplicationInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),0).applicationInfo;
                    largeIconId = info.icon;
                }
                placeholderWeight(0.5311531F, 0.19703043086333893, true);
                if(largeIconId!=0) {
                    // decodeResource can still return null when the resource cannot be decoded
                    // into a bitmap, so callers must handle null even after an ID was found.
                    largeIcon = BitmapFactory.decodeResource(context.getResources(), largeIconId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returns whatever was decoded before the exception, which is null in every path where
            // the exception can occur.
            return largeIcon;
        }
        placeholderWeight(0.5383155F, 0.6780037065949076, false);
        return largeIcon;
    }

    /**
     * Returns a constant whatever its arguments; the calls in this class ignore the result.
     */
    public static float placeholderWeight(float weight, double value, boolean active) {
        return 0.22852361F;
    }

}
