package playlink.listener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Each method mirrors the Fragment callback of the same lifecycle stage. All of them have empty
 * default bodies except onFragmentResume and onFragmentPause, so every implementer must supply
 * those two. The last two methods report changes in user visibility and hidden state that fall
 * outside the standard lifecycle.
 */
interface FragmentLifecycleListener {
    // --- Android SDK Fragment lifecycle callbacks ---
    /**
     * Android SDK Fragment 生命周期：onAttach(Context).
     */
    fun onFragmentAttach(context: Context) {
    }

    /**
     * Android SDK Fragment 生命周期：onCreate(Bundle?).
     */
    fun onFragmentCreate(savedInstanceState: Bundle?) {
    }

    /**
     * Android SDK Fragment 生命周期：onCreateView(LayoutInflater, ViewGroup?, Bundle?).
     */
    fun onFragmentCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
    }

    /**
     * Android SDK Fragment 生命周期：onViewCreated(View, Bundle?).
     */
    fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Android SDK Fragment 生命周期：onActivityCreated(Bundle?).
     */
    fun onFragmentActivityCreated(savedInstanceState: Bundle?) {
    }

    /**
     * Android SDK Fragment 生命周期：onViewStateRestored(Bundle?).
     */
    fun onFragmentViewStateRestored(savedInstanceState: Bundle?) {
    }

    /**
     * Android SDK Fragment 生命周期：onStart().
     */
    fun onFragmentStart() {
    }

    /**
     * Android SDK Fragment 生命周期：onResume().
     */
    fun onFragmentResume()

    /**
     * Android SDK Fragment 生命周期：onSaveInstanceState(Bundle).
     */
    fun onFragmentSaveInstanceState(outState: Bundle) {
    }

    /**
     * Android SDK Fragment 生命周期：onPause().
     */
    fun onFragmentPause()

    /**
     * Android SDK Fragment 生命周期：onStop().
     */
    fun onFragmentStop() {
    }

    /**
     * Android SDK Fragment 生命周期：onDestroyView().
     */
    fun onFragmentDestroyView() {
    }

    /**
     * Android SDK Fragment 生命周期：onDestroy().
     */
    fun onFragmentDestroy() {
    }

    /**
     * Android SDK Fragment 生命周期：onDetach().
     */
    fun onFragmentDetach() {
    }

    // --- Custom Fragment event callback, supplement lifecycle callback ---
    /**
     * Fragment 用户交互改变回调
     */
    fun onFragmentUserInteractionChanged(isVisibleToUser: Boolean) {
    }

    /**
     * Fragment 显示隐藏变化回调
     */
    fun onFragmentVisibilityChanged(hidden: Boolean) {
    }

}
