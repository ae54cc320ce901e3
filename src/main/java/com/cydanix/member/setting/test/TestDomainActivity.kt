/*
 * An activity that sets up seven buttons, each opening a TestDomainDialog bound to a different
 * domain manager object. The layout is inflated and set as content first, then content_layout is
 * registered as the navigation root. Each click then goes through getNavigator() to show a dialog
 * inside that root. The buttons differ only in which manager is passed, so adding another target
 * means copying one listener block with a new manager.
 */
package com.cydanix.member.setting.test

import com.cydanix.member.setting.test.R

import android.os.Bundle
import com.cydanix.member.setting.databinding.ActivityTestDomainBinding
import com.daltavia.core.navigation.container.NavHostActivity
import app.domain2.ApiDomainManager
import app.domain2.ImgResDomainManager
import app.domain2.MembersResDomainManager
import app.domain2.MessagesResDomainManager
import app.domain2.SensorsDomainManager
import app.domain2.WebviewDomainManager
import app.domain2.WssDomainManager

class TestDomainActivity: NavHostActivity() {

    /**
     * Assigned in onCreate before any listener is attached, so the click handlers can use it
     * without a null check.
     */
    private lateinit var bingding: ActivityTestDomainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bingding = ActivityTestDomainBinding.inflate(layoutInflater)
        setContentView(bingding.root)
        // Called after setContentView so that content_layout from the inflated layout is already
        // part of the view hierarchy.
        setNavRoot(R.id.content_layout)

        bingding.firstButton.setOnClickListener {
            // A new dialog instance is built on every click, and the manager is set inside apply
            // before navigateTo, so the dialog holds it before its view is created.
            getNavigator().navigateTo(TestDomainDialog().apply {
                setDomainManager(ApiDomainManager)
            })
        }
        bingding.secondButton.setOnClickListener {
            getNavigator().navigateTo(TestDomainDialog().apply {
                setDomainManager(SensorsDomainManager)
            })
        }
        bingding.thirdButton.setOnClickListener {
            getNavigator().navigateTo(TestDomainDialog().apply {
                setDomainManager(WebviewDomainManager)
            })
        }
        bingding.fourthButton.setOnClickListener {
            getNavigator().navigateTo(TestDomainDialog().apply {
                setDomainManager(WssDomainManager)
            })
        }
        bingding.fifthButton.setOnClickListener {
            getNavigator().navigateTo(TestDomainDialog().apply {
                setDomainManager(ImgResDomainManager)
            })
        }
        bingding.sixthButton.setOnClickListener {
            getNavigator().navigateTo(TestDomainDialog().apply {
                setDomainManager(MembersResDomainManager)
            })
        }
        bingding.seventhButton.setOnClickListener {
            getNavigator().navigateTo(TestDomainDialog().apply {
                setDomainManager(MessagesResDomainManager)
            })
        }
    }

}
