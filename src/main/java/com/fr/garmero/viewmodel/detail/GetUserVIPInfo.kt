package com.fr.garmero.viewmodel.detail

import com.fr.garmero.data.bean.UserVIP

suspend fun DetailInfoViewModel.getUserVIPInfo(): UserVIP {
    // Reads from caseRepository, not repository.
    return caseRepository.getUserVIP()
}
