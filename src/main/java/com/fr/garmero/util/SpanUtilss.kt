/*
 * Puts a drawable in front of a TextView's text as an image span and returns that same TextView so
 * calls can be chained. Both overloads load the drawable from the background resource id, give it
 * bounds, and wrap it in a CenterImageSpan placed at the start of the text. One overload covers
 * the tag string with the span, while the other places it on an empty range. Both also inflate the
 * given layout without a parent and set text, size and background on the view found by
 * textViewResource.
 */
package com.fr.garmero.util

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.fr.garmero.ui.view.CenterImageSpan

object SpanUtilss {
    fun setTagStringReturnText(
        context: Context,
        layoutResource: Int,
        textViewResource: Int,
        textView: AppCompatTextView,
        string: String,
        background: Int,
        tagString: String,
        size: Float
    ): AppCompatTextView {
        val view = LayoutInflater.from(context).inflate(layoutResource, null)
        //填充文本
        val txt1 = view.findViewById<AppCompatTextView>(textViewResource)!!
        //用AppCompatTextView设置文本大小和背景
        txt1.text = tagString
        txt1.textSize = size
        txt1.setBackgroundResource(background)
        //创建一个 SpannableStringBuilder对象
        val sb = SpannableStringBuilder("$tagString   $string")
        //设置drawable的大小
        val drawable =
            ContextCompat.getDrawable(context, background)
                ?.apply {
                    // An image span needs bounds before it can draw a drawable. minimumWidth and
                    // minimumHeight equal the intrinsic size when the drawable defines one, and
                    // are 0 otherwise.
                    bounds = Rect(0, 0, minimumWidth, minimumHeight)
                }
        //用ImageSpan对象替换标签文字
        sb.setSpan(CenterImageSpan(drawable), 0, tagString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        //设置到目标文本控件
        textView.text = sb

        // Tag "new" and string "x" produce "new   x", with the image span over indexes 0 to 3 and
        // three spaces before the body.
        return textView
    }


    //重载：不带标签文字
    fun setTagStringReturnText(
        context: Context,
        layoutResource: Int,
        textViewResource: Int,//layout、控件id
        textView: AppCompatTextView,
        string: String,
        background: Int,
        size: Float
    ): AppCompatTextView {
        val view = LayoutInflater.from(context).inflate(layoutResource, null)
        //填充文本
        val txt1 = view.findViewById<AppCompatTextView>(textViewResource)!!
        //用AppCompatTextView设置文本大小和背景
        txt1.text = ""
        txt1.textSize = size
        txt1.setBackgroundResource(background)
        //创建一个 SpannableStringBuilder对象
        val sb = SpannableStringBuilder(string)
        //设置drawable的大小
        val drawable =
            ContextCompat.getDrawable(context, background)
                ?.apply {
                    bounds = Rect(0, 0, minimumWidth, minimumHeight)
                }
        //插入空范围的ImageSpan
        sb.setSpan(CenterImageSpan(drawable), 0, 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        //设置到目标文本控件
        textView.text = sb

        // Here the span has zero length at index 0, so it covers none of string's characters.
        return textView
    }

}
