/*
 * Shows a bottom-aligned window of fixed height with tabbed pages of law titles for one user, and
 * closes it when the top area is dragged downward. onCreate reads the user id, sizes the window,
 * then starts collecting the view model's title list before asking it to load. Each emitted list
 * rebuilds the pager adapter and the tab mediator. The drag-to-close listener is separate from
 * this data path.
 */
package com.fr.garmero.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.fr.garmero.R
import com.fr.garmero.databinding.ActivityRelevantLawBinding
import com.fr.garmero.ui.main.adapter.detail.LawAboutViewPager2Adapter
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 主页相关法律上下滑逻辑实现界面
 * */
@AndroidEntryPoint(AppCompatActivity::class)
class RelevantLawActivity : Hilt_RelevantLawActivity() {
    private lateinit var activityRelevantLawBinding: ActivityRelevantLawBinding
    private val aboutLawViewModel by viewModels<DetailAboutLawViewModel>()

    companion object {
        const val USER_ID = "user_Id"
        // The id is stored under USER_ID, and onCreate reads it back from the same key.
        fun startRelevantLaw(context: Context, userId: String) {
            val intent = Intent(context, RelevantLawActivity::class.java)
            intent.putExtra(USER_ID, userId)
            context.startActivity(intent)
        }
    }

    private var userId: String = ""
    private lateinit var lawAboutAdapter: LawAboutViewPager2Adapter
    private var aboutTitle: List<String> = mutableListOf()
    private var tabMediator: TabLayoutMediator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityRelevantLawBinding = ActivityRelevantLawBinding.inflate(layoutInflater)
        setContentView(activityRelevantLawBinding.root)
        // A missing extra or intent leaves userId as "", which is still passed to getTitleList.
        userId = intent?.getStringExtra(USER_ID) ?: ""

        // Width fills the screen; height is the dp_600 dimension in pixels, truncated to an int.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.dp_600).toInt())
        // Set the dialog to be aligned on the bottom of the screen
        window.setGravity(Gravity.BOTTOM)
        initObserve()
        initViewPager()
        closePage()
    }

    /**
     * 下滑关闭页面
     * */
    private fun closePage() {
        // These are captured by the listener lambda, so they keep their values across the events
        // of one gesture.
        var posY = 0F
        var movePosY = 0F
        activityRelevantLawBinding.clTopTouch.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    posY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    movePosY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    movePosY = event.y
                    // Any downward move closes the page: DOWN at y=100, then MOVE to y=100.5,
                    // gives 0.5 > 0. Upward moves do nothing.
                    if(movePosY - posY > 0) {
                        finish()
                        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
                    }
                }
            }
            // Consuming every event, including DOWN, keeps MOVE events coming to this view.
            true
        }
    }

    /**
     * 初始化viewpager
     * */
    private fun initViewPager() {
        lifecycleScope.launch {
            // The titles arrive through the titleList flow collected in initObserve, not as a
            // return value here.
            aboutLawViewModel.getTitleList(userId)
        }
    }


    /**
     * 监听数据
     * */
    private fun initObserve() {
        lifecycleScope.launch {
            launch {
                // Collection pauses below the STARTED state and resumes when the activity is
                // started again.
                aboutLawViewModel.titleList.flowWithLifecycle(lifecycle).collect {
                    aboutTitle = it
                    lawAboutAdapter = LawAboutViewPager2Adapter(this@RelevantLawActivity, aboutTitle, userId)
                    with(activityRelevantLawBinding) {
                        with(viewPager) {
                            isUserInputEnabled = true
                            // Keeps up to four pages on each side of the current page alive.
                            offscreenPageLimit = 4
                            // Detaching first drops the old mediator's links before a new one is
                            // attached for the new list.
                            tabMediator?.detach()
                            tabMediator = TabLayoutMediator(
                                tabAboutLayout, viewPager
                            ) { tab, position -> tab.text = aboutTitle[position] }.apply {
                                // TabLayoutMediator has no orientation or adapter of its own, so
                                // these assignments set the enclosing viewPager.
                                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                                adapter = lawAboutAdapter
                                //调用这个方法让TabLayout与ViewPager2联动起来
                                attach()
                            }

                        }
                    }
                }
            }
        }
    }


}
