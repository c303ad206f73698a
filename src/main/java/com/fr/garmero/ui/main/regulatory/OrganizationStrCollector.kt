package com.fr.garmero.ui.main.regulatory

/**
 * Collector for organizationStrStateFlow: each value is logged and mirrored into the fragment.
 */
fun organizationStrCollector(fragment: RegulatoryPointsFragment): suspend (String) -> Unit =
    { logOrganizationStr(fragment, it) }
