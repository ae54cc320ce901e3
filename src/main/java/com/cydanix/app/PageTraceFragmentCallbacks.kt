package com.cydanix.app

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.init.PageTracer

class PageTraceFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    // Traces the fragment and, for dialog fragments, their dialog as well
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        PageTracer.trace("Fragment", f)
        if (f is DialogFragment) {
            // dialog stays null until the DialogFragment builds it, and then only the fragment is
            // traced.
            f.dialog?.let {
                PageTracer.trace("Dialog", it)
            }
        }
    }
}
