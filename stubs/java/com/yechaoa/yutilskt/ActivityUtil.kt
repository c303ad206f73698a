// Stand-in for the YUtils library (com.yechaoa.yutilskt), not served by any reachable registry:
// only what this app calls. The activity stack, kept by the lifecycle callbacks that YUtils.init
// registers: the current (top) activity, starting an activity from it, and finishing activities.
package com.yechaoa.yutilskt

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import java.util.Stack

object ActivityUtil {

    private val stack = Stack<Activity>()

    internal val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            stack.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            stack.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /**
     * The live activities, oldest first. An activity leaves it when it is destroyed, so callers may
     * finish activities while they walk it.
     */
    @get:JvmName("activityStack")
    val activityStack: Stack<Activity>
        get() = stack

    fun getActivityStack(): Stack<Activity> = stack

    /** The activity on top of the stack, or null when none is alive. */
    @get:JvmName("currentActivity")
    val currentActivity: Activity?
        get() = if (stack.isEmpty()) null else stack.lastElement()

    fun getCurrentActivity(): Activity? = currentActivity

    /** Starts cls from the current activity (from the Application in a new task when there is none). */
    fun start(cls: Class<out Activity>, bundle: Bundle? = null) {
        val from = currentActivity
        val intent = Intent(from ?: YUtils.getApp(), cls)
        if (bundle != null) intent.putExtras(bundle)
        if (from == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        (from ?: YUtils.getApp()).startActivity(intent)
    }

    fun finish(activity: Activity) {
        if (!activity.isFinishing) activity.finish()
    }

    /** Finishes every activity whose class name is className. */
    fun closeActivityByName(className: String) {
        for (activity in ArrayList(stack)) {
            if (activity.javaClass.name == className) finish(activity)
        }
    }

    fun closeAllActivity() {
        for (activity in ArrayList(stack)) finish(activity)
    }
}
