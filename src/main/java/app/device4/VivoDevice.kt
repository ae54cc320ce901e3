/*
 * Device subclass with no added members, returned by Device.create for vivo.
 */
package app.device4

class VivoDevice : Device()
