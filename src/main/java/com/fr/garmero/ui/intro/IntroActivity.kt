/*
 * Shows a swipeable pager of full-screen intro images, and only the last page reacts to a tap.
 * That tap stores that the intro has been seen. It then sends the user to login, phone
 * verification or the main screen, based on flags saved in SpUtil. This activity finishes after
 * starting whichever screen is chosen.
 */
package com.fr.garmero.ui.intro

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.fr.garmero.R
import com.fr.garmero.base.BaseActivity
import com.fr.garmero.databinding.ActivityIntroBinding
import com.fr.garmero.ui.login.LoginActivity
import com.fr.garmero.ui.login.verify.VerifyActivity
import com.fr.garmero.ui.main.MainActivity
import com.yechaoa.yutilskt.SpUtil

class IntroActivity : BaseActivity<ActivityIntroBinding>() {

    override fun getViewBinding() = ActivityIntroBinding.inflate(layoutInflater)

    override fun init() {
        super.init()

        // The adapter gets the image ids and a callback. It attaches that callback only to the
        // last page's view, which wires the final page to onClick.
        mBinding.viewPager.adapter = MyPagerAdapter(mImages) {
            onClick()
        }
        // A limit equal to the page count keeps all four pages attached, so swiping rarely
        // triggers destroyItem and re-creation.
        mBinding.viewPager.offscreenPageLimit = mImages.size
    }

    /**
     * Set when the object is constructed, so the array is already filled by the time init() uses
     * it.
     */
    private val mImages = intArrayOf(
        R.mipmap.ic_intro1,
        R.mipmap.ic_intro2,
        R.mipmap.ic_intro3,
        R.mipmap.ic_intro4
    )

    @Suppress("DEPRECATION")
    private class MyPagerAdapter(private val images: IntArray, private val listener: () -> Unit) :
        PagerAdapter() {
        override fun getCount(): Int {
            return images.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(images[position])
                // Only the last index gets a listener: with four images, position 3.
                if (position == images.size - 1) setOnClickListener { listener() }
            }
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view == item
        }
    }

    /**
     * The flag is saved before routing, so the route is decided with the intro already marked as
     * shown.
     */
    fun onClick() {
        SpUtil.setBoolean("isShowIntro", true)
        checkLogin()
    }

    /**
     * Not logged in leads to LoginActivity. Logged in with either isVerifyPhoneNumber or
     * afterVerifyPhoneNumber true leads to MainActivity. Otherwise it leads to VerifyActivity.
     */
    private fun checkLogin() {
        if (!SpUtil.getBoolean("isLogin", false)) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            if (SpUtil.getBoolean("isVerifyPhoneNumber", false)) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                if (SpUtil.getBoolean("afterVerifyPhoneNumber", false)) {
                    // 之后再说
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, VerifyActivity::class.java))
                    finish()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity closes here only when the request code and the result code are both 1.
        if (requestCode == 1 && resultCode == 1) {
            finish()
        }
    }

}
