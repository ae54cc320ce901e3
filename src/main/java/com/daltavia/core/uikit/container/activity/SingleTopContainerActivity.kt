package com.daltavia.core.uikit.container.activity

/**
 * Container activity for FragmentLauncher's SingleTop mode; the mode itself is the activity's launch
 * mode (or theme) in the manifest.
 */
class SingleTopContainerActivity : BaseContainerActivity()
