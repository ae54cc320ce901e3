package com.daltavia.core.uikit.container.activity

/**
 * Container activity for FragmentLauncher's AutoRotate mode; the mode itself is the activity's launch
 * mode (or theme) in the manifest.
 */
class AutoRotateContainerActivity : BaseContainerActivity()
