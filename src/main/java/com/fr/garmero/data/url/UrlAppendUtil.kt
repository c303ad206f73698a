/*
 * Turns UrlConfig fields into the query and fragment text that is appended to the web URLs.
 * urlAppendParams1 chains every appender into one string. The preview and share classes call
 * urlAppendToken and pathAppendViewType on their own.
 */
package com.fr.garmero.data.url

import com.yechaoa.yutilskt.SpUtil
import java.net.URLEncoder

object UrlAppendUtil {

    /**
     * The order matters. The token opens the query with "?", and the later parts use "&". fontSize
     * goes last because "#" starts the fragment. For example, with the token on, mFromPage 11 and
     * the defaults, the result is
     * ?token=…&viewType=1&backgroundColor=&pure=false&question=true&note=true#fontSize=16.
     */
    fun urlAppendParams1(urlConfig: UrlConfig):String{
        val stringBuilder = StringBuilder("")
        stringBuilder.append(urlAppendToken(urlConfig.isAddToken))
        stringBuilder.append(pathAppendViewType(urlConfig.isAddToken,urlConfig.mFromPage))
        // If neither the token nor viewType wrote anything, the builder is still empty, so the
        // color part opens the query as "?backgroundColor=". From here on the query is open, so
        // the later parts can start with "&".
        stringBuilder.append(urlAppendColor(urlConfig.webColor).let { if (stringBuilder.isEmpty()) "?" + it.removePrefix("&") else it })
        stringBuilder.append(urlAppendGps(urlConfig.isAddGps,urlConfig.menuParagraphId))
        stringBuilder.append(urlAppendPure(urlConfig.pure))
        stringBuilder.append(urlAppendQuestion(urlConfig.question))
        stringBuilder.append(urlAppendNote(urlConfig.note))
        stringBuilder.append(urlAppendContent(urlConfig.content))
        stringBuilder.append(urlAppendFontSize(urlConfig.textSize))
        return stringBuilder.toString()
    }

    /**
     * The token is read through SpUtil under the key "token" and appended without URL encoding.
     */
    fun urlAppendToken(isAddToken: Boolean):String{
        return if (isAddToken) {
            "?token=" + SpUtil.getString("token")
        } else ""
    }

    /**
     * Empty content adds nothing. Otherwise the text is form-encoded as UTF-8, so spaces become
     * "+".
     */
    private fun urlAppendContent(content: String):String{
        return if (content.isNotEmpty()) {
            "&content=" + URLEncoder.encode(content, "UTF-8")
        } else ""
    }

    private fun urlAppendColor(webColor:String = ""):String{
        return "&backgroundColor=$webColor"
    }

    /**
     * The gps part appears only when isAddGps is set; for example, menuParagraphId 5 gives
     * "&gps=5".
     */
    private fun urlAppendGps(isAddGps: Boolean, menuParagraphId: Int = 0):String{
        return if (isAddGps) {
            "&gps=$menuParagraphId"
        } else ""
    }


    private fun urlAppendPure(pure: Boolean = false):String {
        return "&pure=$pure"
    }

    private fun urlAppendQuestion(question:Boolean = true):String{
        return "&question=$question"
    }

    private fun urlAppendNote(note:Boolean = true):String{
        return "&note=$note"
    }

    private fun urlAppendFontSize(textSize:Int = 16):String{
       return "#fontSize=$textSize"
    }

    /**
     * Uses "&" when a token already opened the query and "?" otherwise. For example, (true, 12)
     * gives "&viewType=2", and any mFromPage other than 11 or 12 gives an empty string.
     */
    fun pathAppendViewType(isAddToken:Boolean,mFromPage:Int):String{
       return when(mFromPage){
           11->{
               if (isAddToken){"&viewType=1"}else{"?viewType=1"}// 只查看全部
           }
            12->{
                if (isAddToken){"&viewType=2"}else{"?viewType=2"}// 只有已挂载
            }
           else -> ""
        }
    }
}
