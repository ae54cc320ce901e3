package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.view.View
import com.alrivio.base.component.MVVMComponent
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding

/**
 * The base of the room screen's child components: they work on the room fragment's binding once it
 * is attached (onBindView(binding)), and reach the screen through componentHost.
 */
abstract class MVPVideoRoomBaseChildComponent :
    MVVMComponent<FragmentPublicLiveBinding, Any, CaptainCardComponent.MyViewModel>() {

    protected val componentHost: View
        get() = requireNotNull(view).root

    open fun onBindView(viewBinding: FragmentPublicLiveBinding) {}

    override fun onBindView() {
        super.onBindView()
        view?.let { onBindView(it) }
    }
}
