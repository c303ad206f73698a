// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. A layer shown over the activity: a full-window frame added to the decor
// view, holding a dim background and the content (inflated from contentView) placed by gravity
// inside the system bars. Outside touches, swipe-down dismiss, back, the keyboard and the
// animations are handled here.
package per.goweii.layer.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.Insets
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.AnimatorCreator
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

open class DialogLayer() : Layer() {

    /** Shown over the given activity. Without one, the layer shows over the activity in front. */
    constructor(activity: Activity) : this() {
        useActivity(activity)
    }

    // Set through the helpers in per.goweii.layer.dialog.ktx.
    internal var layerLayoutId = 0
    internal var layerGravity = Gravity.CENTER
    internal var layerDimAmount = 0f
    internal var layerAnimatorCreator: AnimatorCreator? = null
    internal var layerSwipeDirection = 0

    private var outsideInterceptTouchEvent = true
    private var cancelableOnTouchOutside = true
    private var outsideTouchListener: OnOutsideTouchListener? = null
    private var inputMethodCompat = false

    private var layerFrame: LayerFrame? = null
    private var dimView: View? = null
    private var contentMargins: IntArray? = null
    private var runningAnimators: List<Animator> = emptyList()
    private var backCallback: OnBackPressedCallback? = null
    private var imeListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun interface OnOutsideTouchListener {
        fun onOutsideTouched()
    }

    /** 0 for no dim, up to 1 for black behind the content. */
    fun setBackgroundDimAmount(amount: Float): DialogLayer {
        layerDimAmount = amount
        return this
    }

    /** When false, touches outside the content go on to the views under the layer. */
    fun setOutsideInterceptTouchEvent(intercept: Boolean): DialogLayer {
        outsideInterceptTouchEvent = intercept
        return this
    }

    /** Whether a touch outside the content dismisses the layer (it does unless set false). */
    fun setCancelableOnTouchOutside(cancelable: Boolean): DialogLayer {
        cancelableOnTouchOutside = cancelable
        return this
    }

    /** Called on every touch that starts outside the content while the layer is shown. */
    fun setOnOutsideTouchListener(listener: OnOutsideTouchListener?): DialogLayer {
        outsideTouchListener = listener
        return this
    }

    /** Keeps the content above the soft keyboard while it is open. */
    fun addInputMethodCompat(compat: Boolean): DialogLayer {
        inputMethodCompat = compat
        return this
    }

    internal fun useActivity(activity: Activity) {
        this.activity = activity
        FrontActivity.watch(activity)
    }

    override fun onAttach(): View? {
        val act = activity ?: FrontActivity.get()?.also { useActivity(it) } ?: return null
        if (layerLayoutId == 0 || act.isFinishing) return null
        // A dismiss still animating out ends now, so the views are free to be added again.
        endAnimators()
        val decor = act.window.decorView as ViewGroup
        val frame = layerFrame ?: LayerFrame(act).also { frame ->
            dimView = View(act).also { frame.addView(it) }
            val content = LayoutInflater.from(act).inflate(layerLayoutId, frame, false)
            val lp = content.layoutParams as FrameLayout.LayoutParams
            contentMargins = intArrayOf(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin)
            frame.addView(content)
            layerContent = content
            layerFrame = frame
        }
        val content = layerContent!!
        val dim = dimView!!
        dim.setBackgroundColor(Color.argb((layerDimAmount * 255).roundToInt().coerceIn(0, 255), 0, 0, 0))
        decor.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        onLayoutContent(decor, content, dim)
        content.requestLayout()

        if (act is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@DialogLayer.dismiss()
                }
            }.also { act.onBackPressedDispatcher.addCallback(act, it) }
        }
        if (inputMethodCompat) {
            imeListener = ViewTreeObserver.OnGlobalLayoutListener {
                val insets = ViewCompat.getRootWindowInsets(decor) ?: return@OnGlobalLayoutListener
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                val pad = max(0, ime - bars)
                if (frame.paddingBottom != pad) frame.setPadding(0, 0, 0, pad)
            }.also { decor.viewTreeObserver.addOnGlobalLayoutListener(it) }
        }
        return content
    }

    /** Places the content by gravity inside the system bars (plus its own margins); the dim fills the window. */
    protected open fun onLayoutContent(decor: ViewGroup, content: View, dim: View) {
        val bars = systemBarInsets(decor)
        val m = contentMargins!!
        (content.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = layerGravity
            setMargins(m[0] + bars.left, m[1] + bars.top, m[2] + bars.right, m[3] + bars.bottom)
        }
        dim.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    protected fun systemBarInsets(decor: View): Insets =
        ViewCompat.getRootWindowInsets(decor)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE

    override fun onAnimateIn(end: () -> Unit) {
        val frame = layerFrame ?: return end()
        OneShotPreDrawListener.add(frame) {
            val content = layerContent ?: return@add
            val animators = mutableListOf<Animator>(
                ObjectAnimator.ofFloat(dimView!!, View.ALPHA, 0f, 1f).setDuration(DIM_DURATION)
            )
            layerAnimatorCreator?.createInAnimator(content)?.let { animators += it }
            runAnimators(animators, end)
        }
    }

    override fun onAnimateOut(end: () -> Unit) {
        endAnimators()
        val content = layerContent ?: return end()
        val animators = mutableListOf<Animator>(
            ObjectAnimator.ofFloat(dimView!!, View.ALPHA, 0f).setDuration(DIM_DURATION)
        )
        layerAnimatorCreator?.createOutAnimator(content)?.let { animators += it }
        runAnimators(animators, end)
    }

    override fun onDetach() {
        backCallback?.remove()
        backCallback = null
        val frame = layerFrame ?: return
        imeListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        imeListener = null
        (frame.parent as? ViewGroup)?.removeView(frame)
        frame.setPadding(0, 0, 0, 0)
        dimView?.alpha = 1f
        layerContent?.apply {
            alpha = 1f
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
        }
    }

    private fun runAnimators(animators: List<Animator>, end: () -> Unit) {
        var left = animators.size
        runningAnimators = animators
        for (animator in animators) {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (--left == 0) {
                        runningAnimators = emptyList()
                        end()
                    }
                }
            })
            animator.start()
        }
    }

    private fun endAnimators() {
        runningAnimators.toList().forEach { it.end() }
    }

    /** The full-window frame: outside touches, and the swipe that drags the content down to dismiss. */
    private inner class LayerFrame(context: Context) : FrameLayout(context) {

        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downInside = false
        private var swiping = false
        private var downX = 0f
        private var downY = 0f

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                downInside = isInsideContent(ev.x, ev.y)
                if (!downInside && this@DialogLayer.isShown) {
                    outsideTouchListener?.onOutsideTouched()
                    if (cancelableOnTouchOutside) this@DialogLayer.dismiss()
                }
            }
            if (!downInside) return outsideInterceptTouchEvent
            return super.dispatchTouchEvent(ev)
        }

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if ((layerSwipeDirection and SWIPE_BOTTOM) == 0) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    swiping = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = ev.y - downY
                    if (dy > touchSlop && dy > abs(ev.x - downX) &&
                        !canScrollUp(layerContent, ev.rawX.toInt(), ev.rawY.toInt())
                    ) {
                        swiping = true
                        downY = ev.y
                    }
                }
            }
            return swiping
        }

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            val content = layerContent ?: return true
            if ((layerSwipeDirection and SWIPE_BOTTOM) == 0) return true
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!swiping && ev.y - downY > touchSlop) {
                        swiping = true
                        downY = ev.y
                    }
                    if (swiping) content.translationY = max(0f, ev.y - downY)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (swiping) {
                    swiping = false
                    if (content.translationY > content.height / 4f) {
                        this@DialogLayer.dismiss()
                    } else {
                        content.animate().translationY(0f).setDuration(150).start()
                    }
                }
            }
            return true
        }

        private fun isInsideContent(x: Float, y: Float): Boolean {
            val content = layerContent ?: return false
            return x >= content.left + content.translationX && x < content.right + content.translationX &&
                y >= content.top + content.translationY && y < content.bottom + content.translationY
        }

        /** Whether a view under the point (screen coordinates) can still scroll its content up. */
        private fun canScrollUp(view: View?, x: Int, y: Int): Boolean {
            if (view == null || view.visibility != View.VISIBLE) return false
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            if (x < loc[0] || x >= loc[0] + view.width || y < loc[1] || y >= loc[1] + view.height) return false
            if (view.canScrollVertically(-1)) return true
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    if (canScrollUp(view.getChildAt(i), x, y)) return true
                }
            }
            return false
        }
    }

    internal companion object {
        const val DEFAULT_DIM_AMOUNT = 0.6f
        /** The swipeDismiss direction flag for a downward swipe. */
        const val SWIPE_BOTTOM = 8
        const val DIM_DURATION = 220L
    }
}

/**
 * The activity in front, for layers made without one: kept up to date by lifecycle callbacks from
 * the first time any layer gets an activity; before that, read from the app's ActivityThread.
 */
private object FrontActivity : Application.ActivityLifecycleCallbacks {

    private var watching = false
    private var front: WeakReference<Activity>? = null

    fun watch(activity: Activity) {
        if (watching) return
        watching = true
        front = WeakReference(activity)
        activity.application.registerActivityLifecycleCallbacks(this)
    }

    fun get(): Activity? = front?.get()?.takeUnless { it.isFinishing } ?: fromActivityThread()

    private fun fromActivityThread(): Activity? = try {
        val threadClass = Class.forName("android.app.ActivityThread")
        val thread = threadClass.getMethod("currentActivityThread").invoke(null)
        val records = threadClass.getDeclaredField("mActivities").apply { isAccessible = true }.get(thread) as Map<*, *>
        records.values.filterNotNull().firstNotNullOfOrNull { record ->
            val recordClass = record.javaClass
            val paused = recordClass.getDeclaredField("paused").apply { isAccessible = true }.getBoolean(record)
            if (paused) null
            else recordClass.getDeclaredField("activity").apply { isAccessible = true }.get(record) as Activity?
        }
    } catch (e: ReflectiveOperationException) {
        null
    } catch (e: ClassCastException) {
        null
    }

    override fun onActivityResumed(activity: Activity) {
        front = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (front?.get() === activity) front = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
