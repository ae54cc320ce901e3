// Stand-in for the FaceUnity demo's beauty-control listener (vendor SDK not on Maven Central): what
// the beauty panel tells the renderer.
package com.faceunity

import com.faceunity.entity.Filter

interface OnFUControlListener {
    fun onFilterNameSelected(filterName: Filter?)
    fun onFilterLevelSelected(level: Float)
    fun onMakeupOverallLevelChanged(level: Float)
    fun onBatchMakeupSelected(makeupItems: List<String>?)
    fun onHeavyBlurSelected(level: Float)
    fun onBlurLevelSelected(level: Float)
    fun onColorLevelSelected(level: Float)
    fun onFaceShapeSelected(level: Float)
    fun onEyeEnlargeSelected(level: Float)
    fun onCheekThinningSelected(level: Float)
    fun onIntensityChinSelected(level: Float)
    fun onIntensityForeheadSelected(level: Float)
}
