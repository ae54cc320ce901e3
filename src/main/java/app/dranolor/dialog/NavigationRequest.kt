/*
 * Holds the settings for one page navigation: the target fragment, its tag, the back-stack and
 * animation options, and the launch mode. The chainable setters each return the same request, so a
 * caller can configure it in one expression and pass it to Navigator.navigate. A new request adds
 * to the back stack with animations on and uses STANDARD mode.
 */
package app.dranolor.dialog

import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment

class NavigationRequest {

    var fragment: Fragment? = null
    /**
     * When null, SingleContainerNavigator uses the fragment's class name as both the fragment tag
     * and the back-stack name.
     */
    var tag: String? = null
    var clearStack: Boolean = false
    var enableAnim: Boolean = true
    var addToBackStack: Boolean = true

    /**
     * Null animation fields make SingleContainerNavigator use its default animations; it applies
     * them only while enableAnim is true.
     */
    @AnimRes
    var enterAnim: Int? = null

    @AnimRes
    var exitAnim: Int? = null

    @AnimRes
    var popEnterAnim: Int? = null

    @AnimRes
    var popExitAnim: Int? = null

    var mode = LaunchMode.STANDARD

    fun enableAnim(enable: Boolean): NavigationRequest {
        enableAnim = enable
        return this
    }

    fun addToBackStack(addToBackStack: Boolean): NavigationRequest {
        this.addToBackStack = addToBackStack
        return this
    }

    /**
     * Sets all four animations at once, so none of them falls back to a default.
     */
    fun customAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): NavigationRequest {
        enterAnim = enter
        exitAnim = exit
        popEnterAnim = popEnter
        popExitAnim = popExit
        return this
    }

    fun clearStack(clearStack: Boolean): NavigationRequest {
        this.clearStack = clearStack
        return this
    }

    fun fragment(fragment: Fragment): NavigationRequest {
        this.fragment = fragment
        return this
    }

    fun mode(mode: LaunchMode): NavigationRequest {
        this.mode = mode
        return this
    }
}
