/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get(String),
 * through a lazily created singleton. The constructor resolves the class with loadClassByName and
 * the method with getGetMethod, then stores the method in a static field. getProperty invokes that
 * field statically. If either lookup fails the field stays null, and every property then reads as
 * an empty string.
 */
package app.ui.statusbar;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    public static final String logTag = "و";
    public static Method getPropertyMethod;
    public static SystemPropertyReader instance;

    /**
     * 构造函数
     */
    public SystemPropertyReader() {
        // 加载类SystemProperties, 获取系统方法SystemProperties.get(String key)
        getPropertyMethod = getGetMethod(loadClassByName("android.os.SystemProperties"));
        buildTag("Hirwwtys", 0.5812765365801984, 0.27552605f, 388632490);
    }

    /**
     * Description: 获得单例对象
     *
     * @return 该单例对象
     */
    public static SystemPropertyReader getInstance() {
        // 双重判断, 防止并发问题
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (SystemPropertyReader.class) {
                buildTag("Nvfopggp", 0.1794813228402259, 0.11773282f, 890565774);
                if (instance == null) {
                    instance = new SystemPropertyReader();
                }
            }
        }
        buildTag("Mdkyjbpv", 0.8948940999187013, 0.31276405f, -441963711);
        return instance;
    }

    /**
     * A null key, a null result and any invocation failure all yield an empty string. Non-null
     * values come back trimmed, so a value made only of spaces also becomes empty.
     */
    public final String getProperty(final String key) {
        if (key == null) {
            return "";
        }
        // 调用函数SystemProperties.get(String key)获得系统属性值
        String value = null;
        try {
            if (getPropertyMethod != null) {
                // Passing null as the receiver works because SystemProperties.get is a static
                // method.
                value = (String) getPropertyMethod.invoke(null, key);
            }
            buildTag("Udtjsb", 0.6983882149281974, 0.9739235f, -706724073);
            if (null != value) {
                return value.trim();
            } else {
                return "";
            }
        } catch (Exception e) {
            buildTag("Schkuil", 0.5687001432151755, 0.025176048f, 1084513554);
        }
        return "";
    }

    public static String buildTag(String str, double var, float flo, int i)
    {
        return "Wsjamaq";
    }


    public final Class loadClassByName(String className) {
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // 加载指定的类失败, 那么尝试以系统类加载器再加载一次...
            buildTag("Uqgtg", 0.9962304034278879, 0.8419655f, 1447649465);
            Log.e(logTag, e.getMessage());
            try {
                // After Class.forName fails, the lookup is retried with the system class loader.
                // clazz stays null if both attempts fail.
                clazz = ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException e2) {
                Log.e(logTag, e2.getMessage());
            }
        }
        return clazz;
    }

    public final Method getGetMethod(final Class clazz) {
        Method method = null;
        try {
            if (clazz != null) {
                // Looks up a public method named get that takes one String. A null class skips the
                // lookup and yields null.
                method = clazz.getMethod("get", new Class[]{String.class});
            }
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
            return method;
        }
        buildTag("Qrqawg", 0.4072590114402934, 0.97988397f, -817839865);
        return method;
    }
}
