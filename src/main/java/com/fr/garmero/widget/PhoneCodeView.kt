/*
 * Shows a six-slot verification-code input that takes keystrokes through a single EditText. Each
 * character typed or pasted is moved at once from the field into the shared codes list, and the
 * field is cleared. After every change, showCode redraws the six TextViews from that list. It then
 * recolors the six indicator views and notifies the input listener. The delete key removes the
 * last entry, and the keyboard's Done action hands the current code to the done listener. The
 * views must be inflated in initView before the listeners that use them are attached.
 */
package com.fr.garmero.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.fr.garmero.R

class PhoneCodeView : RelativeLayout {
    private var mContext: Context? = null
    private var etCode: EditText? = null
    private var tvCode1: TextView? = null
    private var tvCode2: TextView? = null
    private var tvCode3: TextView? = null
    private var tvCode4: TextView? = null
    private var tvCode5: TextView? = null
    private var tvCode6: TextView? = null
    private var v1: View? = null
    private var v2: View? = null
    private var v3: View? = null
    private var v4: View? = null
    private var v5: View? = null
    private var v6: View? = null

    /**
     * showCode and setColor each work with exactly six slots, so changing this value also needs
     * matching views and code there.
     */
    private val mMaxSize = 6
    /**
     * Holds one entry per character, oldest first. The EditText is kept empty, so this list is the
     * only record of what was entered.
     */
    private val codes: MutableList<String> = arrayListOf()

    private var onDoneListener: OnDoneListener? = null
    private var onInputListener: OnInputListener? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initView()
    }

    private fun initView() {
        // Inflating with this view as the root attaches the layout's children here. Each cast
        // throws if its id is missing from the layout.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_phone_code, this)
        etCode = view.findViewById<View>(R.id.et_code) as EditText
        tvCode1 = view.findViewById<View>(R.id.tv_code1) as TextView
        tvCode2 = view.findViewById<View>(R.id.tv_code2) as TextView
        tvCode3 = view.findViewById<View>(R.id.tv_code3) as TextView
        tvCode4 = view.findViewById<View>(R.id.tv_code4) as TextView
        tvCode5 = view.findViewById<View>(R.id.tv_code5) as TextView
        tvCode6 = view.findViewById<View>(R.id.tv_code6) as TextView

        v1 = view.findViewById(R.id.v1)
        v2 = view.findViewById(R.id.v2)
        v3 = view.findViewById(R.id.v3)
        v4 = view.findViewById(R.id.v4)
        v5 = view.findViewById(R.id.v5)
        v6 = view.findViewById(R.id.v6)

        initListener()
    }

    private fun initListener() {
        //输入验证码后，回调出去
        etCode?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null || editable.isEmpty()) return
                    // Clearing the field calls this watcher again with an empty editable, which
                    // the first check ignores. Because the field is cleared before the size check,
                    // input that arrives while six entries already exist is thrown away.
                    etCode!!.setText("")

                    if (codes.size >= mMaxSize) return

                    // Pasted or multi-character input adds one entry per character, up to six in all.
                    if (editable.toString().length > 1) {
                        // For example, with four entries stored and "12345" pasted, size is min(5,
                        // 2) = 2, so only "1" and "2" are added.
                        val size: Int = minOf(editable.toString().length, mMaxSize - codes.size)
                        for (index: Int in 0..size.dec()) {
                            codes.add(editable[index].toString())
                        }
                    } else {
                        codes.add(editable.toString())
                    }

                    showCode()

                }

            })
        }

        etCode?.let {
            it.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
                    // Only ACTION_DOWN is handled, so one press removes one entry rather than two.
                    // When the list is empty, the event is not consumed and gets the default
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN
                        && codes.size > 0
                    ) {
                        codes.removeAt(codes.size - 1)
                        showCode()
                        return true
                    }
                    return false
                }

            })
        }

        etCode?.let {
            it.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    val isDone = actionId == EditorInfo.IME_ACTION_DONE
                    if (isDone) {
                        callBackDone()
                    }
                    // Returning false for other actions lets the editor handle them as usual.
                    return isDone
                }

            })
        }

    }

    /**
     * Slot i shows codes[i], or blank if the list is shorter. For example, with three entries,
     * slots one to three are filled and slots four to six are cleared.
     */
    private fun showCode() {
        val code1 = if ((codes.size >= 1)) codes[0] else ""
        val code2 = if ((codes.size >= 2)) codes[1] else ""
        val code3 = if ((codes.size >= 3)) codes[2] else ""
        val code4 = if ((codes.size >= 4)) codes[3] else ""
        val code5 = if ((codes.size >= 5)) codes[4] else ""
        val code6 = if ((codes.size >= mMaxSize)) codes[5] else ""
        tvCode1!!.setText(code1)
        tvCode2!!.setText(code2)
        tvCode3!!.setText(code3)
        tvCode4!!.setText(code4)
        tvCode5!!.setText(code5)
        tvCode6!!.setText(code6)
        setColor()
        callBack()
    }

    /**
     * All lines are reset first, then the lines up to index codes.size are highlighted. The first
     * check holds for any size, so two entries light v1 to v3, and zero entries light only v1.
     */
    private fun setColor() {
        val colorNormal: Int = Color.parseColor("#999999")
        val colorFocus: Int = Color.parseColor("#166FCC")
        v1!!.setBackgroundColor(colorNormal)
        v2!!.setBackgroundColor(colorNormal)
        v3!!.setBackgroundColor(colorNormal)
        v4!!.setBackgroundColor(colorNormal)
        v5!!.setBackgroundColor(colorNormal)
        v6!!.setBackgroundColor(colorNormal)
        if (codes.size >= 0) {
            v1!!.setBackgroundColor(colorFocus)
        }
        if (codes.size >= 1) {
            v2!!.setBackgroundColor(colorFocus)
        }
        if (codes.size >= 2) {
            v3!!.setBackgroundColor(colorFocus)
        }
        if (codes.size >= 3) {
            v4!!.setBackgroundColor(colorFocus)
        }
        if (codes.size >= 4) {
            v5!!.setBackgroundColor(colorFocus)
        }
        if (codes.size >= 5) {
            v6!!.setBackgroundColor(colorFocus)
        }
    }


    /**
     * onSuccess fires whenever the list reaches exactly six entries, including when a paste fills
     * it. Every other change, deletions included, calls onInput.
     */
    private fun callBack() {
        if (onInputListener == null) return
        if (codes.size == mMaxSize) {
            onInputListener!!.onSuccess(getPhoneCode())
        } else {
            onInputListener!!.onInput()
        }
    }

    private fun callBackDone() {
        if (onDoneListener == null) return
        // The code passed on may have fewer than six characters.
        onDoneListener?.onDone(getPhoneCode())
    }

    fun setOnDoneListener(onDoneListener: OnDoneListener?) {
        // Replaces any earlier listener, and passing null stops the callbacks.
        this.onDoneListener = onDoneListener
    }


    fun setOnInputListener(onInputListener: OnInputListener?) {
        this.onInputListener = onInputListener
    }

    /**
     * Joins the entries in the order they were entered, giving an empty string when there are
     * none.
     */
    fun getPhoneCode(): String {
        var code = ""
        for (temp in codes) {
            code += temp
        }
        return code
    }

    interface OnDoneListener {
        fun onDone(code: String)
    }

    interface OnInputListener {
        fun onSuccess(code: String)

        fun onInput()
    }
}
