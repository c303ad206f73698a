package com.fr.garmero.ui.main.home.statute

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供创建 ViewModel 使用的 ViewModelProvider.Factory。
 *
 * 如果 `owner` 实现 `HasDefaultViewModelProviderFactory`，则使用其默认工厂；
 * 否则使用 `fragment` 的 `defaultViewModelProviderFactory`。
 * @param [fragment] Fragment 实例，提供备用的默认工厂。
 * @param owner 延迟获取的 ViewModel 所有者。
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is always resolved here. When the owner is the fragment itself, both branches
        // give the same factory.
        return owner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
