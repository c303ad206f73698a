/*
 * Returns the OSS upload certificate straight from the view model's user repository.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.OSSCertificateBean

suspend fun DetailViewModel.fetchOssSignature(): OSSCertificateBean {
    return userRepository.getOSSSignature()
}
