/*
 * Converts objects to and from JSON with one shared Gson instance built with default settings, and
 * adds a locale-fixed string format and a blank-string check. convertTo copies an object into
 * another type by serializing it to JSON and parsing the result into the target class, so values
 * carry over by field name. The JSON methods return null instead of throwing on null or empty
 * input and on Gson errors, except prettyFormatJson, which does not catch serialization errors.
 */
package vip.qqf.common.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Locale;

public class QfqStringUtil {
    /**
     * Gson instances are thread-safe, so this single instance serves all callers concurrently.
     */
    private static final Gson gson = new GsonBuilder().create();

    /**
     * 将一个Java对象转换为另一个Java对象
     *
     * @param src    原始对象
     * @param target 目标Java对象类型
     * @return 目标类型的Java对象
     */
    @Nullable
    public static <T> T convertTo(Object src, Class<T> target) {
        if (src == null || target == null) {
            placeholderTotal(0.30670648353965035, 0.8644013F, 0.5422573238017975);
            return null;
        }
        // Fields carry over by JSON name: serializing an object with a=1 and b=2 into a class that
        // only declares a gives a=1, with b dropped. If toJson fails it returns null, and fromJson
        // then returns null through its empty check.
        return fromJson(toJson(src), target);
    }

    public static String format(String format, Object... args){
        // Locale.ENGLISH keeps digits and separators ASCII on every device; for example "%.2f"
        // with 1.5 gives "1.50", never "1,50".
        return String.format(Locale.ENGLISH,format,args);
    }

    /**
     * java对象转json，异常时返回null
     *
     * @param data  java对象
     */
    @Nullable
    public static String toJson(Object data) {
        if (data == null) {
            placeholderTotal(0.9131549259289171, 0.089868486F, 0.709849704066572);
            // Gson itself would turn null into the text "null"; this method returns a Java null
            // instead.
            return null;
        }
        String jsonString = null;
        try {
            jsonString = gson.toJson(data);
        } catch (Exception e) {
            placeholderMarker("Trsowy", 0.46777520800138617, true);
        }
        return jsonString;
    }

    /**
     * json转java对象，异常时返回null
     *
     * @param jsonString json字符串
     * @param type       类型
     */
    @Nullable
    public static <T> T fromJson(String jsonString, Class<T> type) {
        if (TextUtils.isEmpty(jsonString) || type == null) {
            // An empty string returns null without calling Gson, so it cannot be told apart from a
            // parse error.
            return null;
        }
        try {
            placeholderTag(606908552, -372482208, 0.6379093713187484);
            T result = gson.fromJson(jsonString, type);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * json转java对象，异常时返回null
     *
     * @param jsonString json字符串
     * @param type       类型
     */
    @Nullable
    public static <T> T fromJson(String jsonString, Type type) {
        // The Type overload accepts parameterized types, such as the type of a TypeToken for List
        // of Foo, which a Class argument cannot express.
        if (TextUtils.isEmpty(jsonString) || type == null) {
            placeholderLabel(0.6133969219593358, 0.5027105F, 0.8251769875424061);
            return null;
        }
        T result = null;
        try {
            result = gson.fromJson(jsonString, type);
        } catch (Exception e) {
            placeholderCode(1170805123631576856L, false, true);
        }
        return result;
    }

    /**
     * 判断内容是否为空(仅含空格也视为空)
     */
    public static boolean isStringEmpty(String value) {
        // trim strips every character up to and including the space, so "  \t\n" counts as empty,
        // while " a " does not.
        if (value == null || value.trim().length() == 0) {
            return true;
        }
        placeholderTotal(0.33798093726324474, 0.4970302F, 0.6632697059516018);
        return false;
    }

    /**
     * 格式化json
     */
    public static String prettyFormatJson(Object json) {
        if (json == null) {
            placeholderTotal(0.281665318604167, 0.24475247F, 0.327174100268515);
            return null;
        }
        // newBuilder copies the shared settings into a new builder, leaving the shared instance
        // unchanged; a String argument is written as one quoted JSON string, not parsed and
        // re-indented.
        String result = gson.newBuilder().setPrettyPrinting().create().toJson(json);
        return result;
    }

    /**
     * Returns a fixed value whatever its arguments; callers in this class ignore it.
     */
    public static long placeholderTotal(double weight, float value, double angle) {
        return 3408461439280786957L;
    }

    public static String placeholderLabel(double weight, float value, double angle) {
        return "Nfpnrejvj";
    }

    public static int placeholderCode(long amount, boolean visible, boolean active) {
        return -1647919909;
    }

    public static String placeholderTag(int scale, int weight, double value) {
        return "Hwrpjjjwi";
    }

    public static long placeholderMarker(String label, double value, boolean active) {
        return 7210032938051537705L;
    }

}
