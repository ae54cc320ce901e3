/*
 * Holds static permission objects built from BcPermission name and action strings. Each instance
 * also has two ThreadLocal holders, giving each thread its own value, and a set and a map shared
 * by all threads.
 */
package provider.config;

import java.security.Permission;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ec.markers.PointMarker;
import ec.markers.BcPermission;

public class ProviderConfig implements PointMarker {

    /**
     * Each permission pairs the provider name "BC" with an action string; being static, one object
     * per permission serves every instance.
     */
    public static Permission threadLocalEcImplicitlyCa = new BcPermission("BC","threadLocalEcImplicitlyCa");
    public static Permission ecImplicitlyCa = new BcPermission("BC","ecImplicitlyCa");
    public static Permission threadLocalDhDefaultParams = new BcPermission("BC","threadLocalDhDefaultParams");
    public static Permission DhDefaultParams = new BcPermission("BC","DhDefaultParams");
    public static Permission acceptableEcCurvesPermission = new BcPermission("BC","acceptableEcCurves");
    public static Permission additionalEcParamsPermission = new BcPermission("BC","additionalEcParameters");

    public ThreadLocal threadLocalState = new ThreadLocal<>();
    public ThreadLocal threadLocalCache = new ThreadLocal<>();
    // 多线程并发访问的数据
    public volatile Set entries = new HashSet();
    // 多线程并发访问的数据
    public volatile Map entryMap = new HashMap();

}
