/*
 * Provides a process-wide Application instance cached in a static field. get returns the cached
 * instance or, on first use, fetches it by reflection from the current ActivityThread and stores
 * it through setApplication, which writes the field only while it is still null.
 */
package com.cydanix;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public class ApplicationUtils {
  @SuppressLint("StaticFieldLeak") public static Application application;

  /**
   * Return the context of Application object.
   *
   * @return the context of Application object
   */
  public static Application get() {
    if (application != null) {
      return application;
    }
    Application app = fetchApplication();
    setApplication(app);
    return app;
  }

  public static Application fetchApplication() {
    try {
      Class<?> activityThread = Class.forName("android.app.ActivityThread");
      Object at = activityThread.getMethod("currentActivityThread").invoke(null);
      Object app = activityThread.getMethod("getApplication").invoke(at);
      if (app == null) {
        throw new NullPointerException("u should init first");
      }
      return (Application) app;
    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
      e.printStackTrace();
    }
    // Reached only after a reflection failure whose stack trace was printed, so callers get the
    // same exception as for a null application.
    throw new NullPointerException("u should init first");
  }

  public static void setApplication(Application app) {
    if (application == null) {
      if (app == null) {
        application = fetchApplication();
      } else {
        application = app;
      }
    }
  }
}
