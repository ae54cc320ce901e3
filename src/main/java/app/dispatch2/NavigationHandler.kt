/*
 * Routes a call by the type in its route info. Activities are started with an Intent built from
 * the route's parameters and body. Fragments and components are created by reflection from the
 * route's component class. consume wraps this work in markExecution and markCleanup. Each path
 * reports failure with updateStage(2, message) and success with resetStage, and each stops early
 * when the context is null.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.call.RouteCall
import app.extras.fillWith
import app.pay.model.ComponentType
import app.route.CallConsumer
import app.router.config.LoggerAccessor

/**
 * Router that starts activities, creates fragments and instantiates components
 * for the matched route.
 */
class NavigationHandler(private val context: Context?) : CallConsumer() {

    private val tag = NavigationHandler::class.java.simpleName

    /**
     * Returns true for every call, so this consumer accepts anything offered to it.
     */
    override fun match(call: RouteCall<*>): Boolean {
        return true
    }

    fun getComponent2(call: RouteCall<*>): Any? {
        LoggerAccessor.getLogger()?.i(tag, "getComponent(path = ${call.route?.path})")
        val requestInfo = call.requireRoute()
        if (context == null) {
            LoggerAccessor.getLogger()?.d(tag, "getComponent :: mContext is NULL!")
            call.updateStage(2, "getComponent failed, context shouldn't be null")
            return null
        }
        try {
            // newInstance needs an accessible no-argument constructor; a class without one throws,
            // and the catch below records stage 2 and returns null.
            val componentObj = requestInfo.info?.componentClazz?.newInstance()
            if (componentObj != null) {
                call.resetStage()
            } else {
                call.updateStage(2, "getComponent failed, unable to create component instance")
            }
            return componentObj
        } catch (exp: Exception) {
            call.updateStage(2, "getComponent exception, ${exp.message}")
            LoggerAccessor.getLogger()?.e(tag, "getComponent :: exp = ${exp.message}")
            exp.printStackTrace()
            return null
        }
    }

    fun getFragment2(call: RouteCall<*>): Fragment? {
        LoggerAccessor.getLogger()?.i(tag, "getFragment(path = ${call.route?.path})")
        val request = call.requireRoute()
        if (context == null) {
            LoggerAccessor.getLogger()?.e(tag, "getFragment :: mContext is NULL!")
            call.updateStage(2, "getFragment failed, context shouldn't be null")
            return null
        }
        return try {
            // A class that is not a Fragment yields null through as? instead of throwing, so it
            // falls into the failure branch below.
            val fragmentObj = request.info?.componentClazz?.newInstance() as? Fragment
            // Route parameters become the fragment's arguments before it is returned; this is
            // skipped when no instance was created.
            fragmentObj?.arguments = Bundle().fillWith(request.parameters)
            if (fragmentObj != null) {
                call.resetStage()
            } else {
                LoggerAccessor.getLogger()?.e(tag, "getFragment :: unable to create fragment instance")
                call.updateStage(2, "getFragment failed, unable to create fragment instance")
            }
            fragmentObj
        } catch (exp: Exception) {
            call.updateStage(2, "getFragment exception, ${exp.message}")
            LoggerAccessor.getLogger()?.e(tag, "getFragment :: exp = ${exp.message}")
            exp.printStackTrace()
            null
        }
    }

    fun startActivity2(call: RouteCall<*>) {
        LoggerAccessor.getLogger()?.i(tag, "startActivity(path = ${call.route?.path}, extra = ${call.route?.body})")
        val route = call.requireRoute()
        if (context == null) {
            LoggerAccessor.getLogger()?.e(tag, "startActivity :: mContext is NULL!")
            call.updateStage(2, "context shouldn't be null")
            return
        }
        val targetComponentClass = route.info?.componentClazz
        if (targetComponentClass == null) {
            call.updateStage(2, "activity component not found")
            return
        }
        // prepare intent
        val extra = route.body
        // An Intent supplied in the body is reused, so its existing extras and flags survive;
        // setClass below still replaces its target with the route's class.
        val intentForActivity = (extra?.intent as? Intent) ?: Intent()
        intentForActivity.setClass(context, targetComponentClass)
        intentForActivity.fillWith(route.parameters)
        // -1 stands for no request code. A result launch needs both a code other than -1 and a
        // receiver, so code 7 with a null receiver still takes the plain startActivity path.
        val requestCode = extra?.requestCode ?: -1
        val resultReceiver = extra?.resultReceiver
        if (requestCode != -1 && resultReceiver != null) {
            LoggerAccessor.getLogger()?.d(tag, "startActivity :: startActivityForResult, code = $requestCode")
        } else {
            LoggerAccessor.getLogger()?.d(tag, "startActivity :: startActivity, flags = ${String.format("0x%x", intentForActivity.flags)}")
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application context.
            intentForActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intentForActivity)
            call.resetStage()
            return
        }
        when {
            resultReceiver is Activity -> {
                resultReceiver.startActivityForResult(
                    intentForActivity,
                    requestCode,
                    extra?.transitions as? Bundle
                )
                call.resetStage()
            }
            resultReceiver is Fragment -> {
                resultReceiver.startActivityForResult(
                    intentForActivity,
                    requestCode,
                    extra?.transitions as? Bundle
                )
                call.resetStage()
            }
            else -> {
                LoggerAccessor.getLogger()?.e(tag, "startActivity :: startActivityForResult : resultReceiver is not set")
                call.updateStage(2, "call startActivityForResult but not set result receiver in Extra")
            }
        }
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun consume(call: RouteCall<*>): Any? {
        LoggerAccessor.getLogger()?.i(tag, "consume : route = $call")
        val route = call.route
        call.markExecution();

        var result: Any? = null
        // ACTIVITY leaves result null because startActivity2 returns nothing; a missing or
        // unsupported type returns Unit instead.
        when (route?.info?.type) {
            ComponentType.ACTIVITY -> startActivity2(call)
            ComponentType.FRAGMENT -> result = getFragment2(call)
            ComponentType.COMPONENT -> result = getComponent2(call)
            else -> {
                call.stage = 2
                val info = route?.info
                call.updateStage(
                    2,
                    "Route Info is null or type not support, info = $info"
                )
                result = Unit
            }
        }
        // Runs after every branch, whether that branch succeeded or recorded a failure.
        call.markCleanup();
        return result
    }
}
