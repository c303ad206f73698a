/*
 * Wraps a StatuteClassificationActivity as a one-argument function reference to its onClick, so a
 * caller passing a position reaches that activity.
 */
package com.fr.garmero.ui.main.home.statute

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 使用FunctionReferenceImpl包装onClick方法引用
 * 通过receiver属性访问Activity实例
 */
private class OnClickReference(receiver: Any) : 
    FunctionReferenceImpl(
        1, // 参数数量（position参数）
        receiver,
        StatuteClassificationActivity::class.java, // 显式指定类字面量
        "onClick", 
        "onClick(I)V", 
        0
    ),
    Function1<Int, Any?> {
    /**
     * The receiver must be a StatuteClassificationActivity, or the cast throws ClassCastException.
     */
    override fun invoke(position: Int) {
        (receiver as StatuteClassificationActivity).onClick(position)
    }
}
