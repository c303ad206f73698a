package com.fr.garmero.data.local

import com.fr.garmero.data.bean.AIQuestionAnswerConfigDataBean
import com.fr.garmero.data.bean.UserBean
import com.tencent.mmkv.MMKV

/**
 * The current user and the AI question config, kept in MMKV (initialised by BaseApp).
 */
object UserManager {
    private const val KEY_USER = "user"
    private const val KEY_AI_QUESTION_ANSWER_CONFIG = "aiQuestionAnswerConfig"

    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    /**
     * The saved user, or null before the first saveUser.
     */
    val user: UserBean?
        get() = mmkv.decodeParcelable(KEY_USER, UserBean::class.java)

    fun saveUser(user: UserBean) {
        mmkv.encode(KEY_USER, user)
    }

    fun saveAIQuestionAnswerConfigInfo(config: AIQuestionAnswerConfigDataBean) {
        mmkv.encode(KEY_AI_QUESTION_ANSWER_CONFIG, config)
    }
}
