/* Stand-in for Sensors Analytics (com.sensorsdata.analytics.android.sdk): a plain in-memory placeholder that sends nothing, not the real SDK. */
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The title a fragment's screen views are reported under. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SensorsDataFragmentTitle {
    String title() default "";
}
