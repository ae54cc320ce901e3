// Stand-in for the Baidu location SDK's BDLocation (the SDK is not on Maven Central): a place and
// its coordinates.
package com.baidu.location

class BDLocation {
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var latitude = 0.0
    var longitude = 0.0
}
