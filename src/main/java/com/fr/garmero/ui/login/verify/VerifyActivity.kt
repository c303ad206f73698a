/*
 * Hosts the phone-entry and code-entry fragments in one container and switches between them by
 * tag. init creates both fragments in the same order as tagFragmentList, so one index picks both a
 * fragment and its tag. showFragment hides every tagged fragment already added, then adds or shows
 * the chosen one and puts that transaction on the back stack. Back pops the stack until one entry
 * remains, then finishes the activity.
 */
package com.fr.garmero.ui.login.verify

import androidx.fragment.app.Fragment

import com.fr.garmero.R
import com.fr.garmero.base.BaseActivity
import com.fr.garmero.databinding.ActivityVerifyBinding
import com.fr.garmero.ui.login.verify.code.CodeFragment
import com.fr.garmero.ui.login.verify.phone.PhoneFragment

class VerifyActivity : BaseActivity<ActivityVerifyBinding>() {

    companion object {
        private const val codeTag = "codeFragment"

        private const val phoneTag = "phoneFragment"
    }

    private lateinit var codeFragment: CodeFragment

    private var currIndex = 0

    private lateinit var phoneFragment: PhoneFragment

    private val fragments = ArrayList<Fragment>()

    /**
     * Order must match fragments: index 0 is the phone fragment, index 1 the code fragment.
     */
    private val tagFragmentList = listOf(phoneTag, codeTag)

    override fun getViewBinding(): ActivityVerifyBinding {
        return ActivityVerifyBinding.inflate(layoutInflater)
    }

    override fun init() {
        phoneFragment = PhoneFragment()
        codeFragment = CodeFragment()
        fragments.add(phoneFragment)
        fragments.add(codeFragment)

        // currIndex is 0 here, so the phone fragment is shown first.
        showFragment(currIndex)
    }

    private fun showFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()

        for (tag in tagFragmentList) {
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            fragment?.apply {
                transaction.hide(fragment)
            }
        }

        val fragment = supportFragmentManager.findFragmentByTag(tagFragmentList[index])
        // The first call for an index adds the fragment with its tag; later calls find it by that
        // tag and show it instead of adding a second copy.
        if (fragment == null) {
            transaction.add(R.id.fl_content, fragments[index], tagFragmentList[index])
        } else {
            transaction.show(fragment)
        }

        transaction.apply {
            // Each call pushes one back stack entry, which onBackPressed counts.
            addToBackStack("phone")
            commit()
        }
    }

    override fun onBackPressed() {
        // With one entry left, only the first showFragment transaction remains, so the activity
        // closes instead of popping it.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

}
