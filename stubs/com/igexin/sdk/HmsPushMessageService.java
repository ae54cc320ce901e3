// Stand-in for the Getui push SDK (not on Maven Central): the members the app calls; no push
// server delivers anything to it.
package com.igexin.sdk;

import com.huawei.hms.push.HmsMessageService;

/** Getui's bridge for messages and tokens that arrive through Huawei's push service. */
public class HmsPushMessageService extends HmsMessageService {
}
