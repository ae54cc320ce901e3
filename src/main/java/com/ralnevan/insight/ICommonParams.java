package com.ralnevan.insight;

import java.util.List;
import java.util.Map;

/**
 * What the host app hands the crash module about itself: the common request params (aid, channel,
 * versions ...), the device and user ids, and its plugin and patch versions for the reports.
 */
public interface ICommonParams {

    Map<String, Object> getCommonParams();

    String getDeviceId();

    long getUserId();

    Map<String, Integer> getPluginInfo();

    List<String> getPatchInfo();
}
