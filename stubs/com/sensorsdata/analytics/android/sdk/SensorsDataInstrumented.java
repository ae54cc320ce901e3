// Stand-in for the Sensors Analytics SDK's marker annotation (Maven Central's 5.x lacks members the app calls; its 6.x artifacts hold none of these classes):
// the SDK's build plugin marks the click handlers it has instrumented with it.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface SensorsDataInstrumented {
}
