/*
 * Device subclass with no added members, returned by Device.create for oppo, oneplus and realme.
 */
package app.device4

class DefaultDevice : Device()
