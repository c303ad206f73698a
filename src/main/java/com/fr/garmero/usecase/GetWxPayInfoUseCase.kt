/*
 * Declares a suspending call that returns payment info for an order id in a Resource.
 */
package com.fr.garmero.usecase

import com.fr.garmero.data.bean.PayInfoBean
import com.fr.garmero.util.Resource

interface GetWxPayInfoUseCase {

    suspend operator fun invoke(orderId: String): Resource<PayInfoBean>

}
