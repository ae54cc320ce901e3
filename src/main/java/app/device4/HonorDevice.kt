/*
 * Device subclass with no added members, returned by Device.create for honor.
 */
package app.device4

class HonorDevice : Device()
