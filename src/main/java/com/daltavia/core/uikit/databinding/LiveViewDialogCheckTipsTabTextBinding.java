package com.daltavia.core.uikit.databinding;

import androidx.viewbinding.ViewBinding;

public final class LiveViewDialogCheckTipsTabTextBinding implements ViewBinding {}
