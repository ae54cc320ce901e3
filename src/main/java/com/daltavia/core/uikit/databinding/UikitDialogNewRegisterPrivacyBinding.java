package com.daltavia.core.uikit.databinding;

import androidx.viewbinding.ViewBinding;

public final class UikitDialogNewRegisterPrivacyBinding implements ViewBinding {}
