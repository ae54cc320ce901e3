/*
 * On lifecycle creation, looks up the root component by class and by tag, looks up its own
 * instance by tag, and reads its view model and its parent's, building a log string for each.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import androidx.lifecycle.ViewModel
import app.component.context.ComponentContext
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.base.component.MVVMComponent

class TestComponent : MVVMComponent<FragmentPublicLiveBinding, Any, TestComponent.MyViewModel>() {

    override fun onAttached(componentContext: ComponentContext) {
        super.onAttached(componentContext)
    }

    /**
     * This empty ViewModel also serves as the view model type of LiveGardenGameEntryComponent.
     */
    class MyViewModel: ViewModel() {

    }

    override fun createLifecycle() {
        super.createLifecycle()
        // 日志文本仅被构建，未输出
        "onCreate: this=$this"
        val rootComponent1 = componentContext.getComponent(PublicLiveRootComponent::class.java)
        val rootComponent2 = componentContext.getComponent(PublicLiveRootComponent::class.java)
        // The cast throws ClassCastException if the tag maps to a component that is not a root
        // component; a missing tag yields null.
        val rootComponent3 =
            componentContext.getComponentByTag("PublicLiveRootComponent") as PublicLiveRootComponent?
        val rootComponent4 =
            componentContext.getComponentByTag("TestComponent") as TestComponent?
        "onCreate: rootComponent1=$rootComponent1"
        "onCreate: rootComponent2=$rootComponent2"
        "onCreate: rootComponent3=$rootComponent3"
        "onCreate: rootComponent4=$rootComponent4"
        val viewModel = this.viewModel
        "onCreate: viewModel=$viewModel"
        // This is null when the parent is not an MVVMComponent, because as? yields null.
        val parentViewModel = (parent as? MVVMComponent<*, *, *>)?.viewModel
        "onCreate: viewModel=$parentViewModel"
    }

    override fun onInit() {
        super.onInit()
        "onBuildChildComponent: this=$this"
        // Matches the string looked up for rootComponent4 in createLifecycle.
        tag = "TestComponent"
    }
}
