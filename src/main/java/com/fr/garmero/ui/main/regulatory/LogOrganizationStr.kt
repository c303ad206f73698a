/*
 * Logs the given organization string and stores it on the fragment's organizationStr.
 */
package com.fr.garmero.ui.main.regulatory

import com.fr.garmero.util.XLogUtil

fun logOrganizationStr(fragment: RegulatoryPointsFragment, organizationStr: String) {
    XLogUtil.e("organizationStrStateFlow:" + organizationStr)
    fragment.organizationStr = organizationStr
}
