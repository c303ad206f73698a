package com.fr.garmero.ui.main.home.statute

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供创建 ViewModel 时使用的 [CreationExtras]。
 *
 * 优先使用 `extrasProducer` 返回的结果；若其为 null 或返回 null，
 * 则在所有者实现 [HasDefaultViewModelProviderFactory] 时使用其默认 CreationExtras，
 * 否则使用 [CreationExtras.Empty]。
 * @param [extrasProducer] 提供 CreationExtras 的函数，可为 null。
 * @param owner 延迟获取的 ViewModel 所有者。
 */
class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when extrasProducer is null, because the right side of the
        // elvis runs only then.
        return extrasProducer?.invoke()
            ?: owner.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // Used when the owner has no default extras.
                    CreationExtras.Empty
                }
            }
    }
}
