/*
 * Device subclass with no added members, returned by Device.create for huawei.
 */
package app.device4

class HuaweiDevice : Device()
