package com.fr.garmero.ui.main.home.statute

/**
 * The selected catalogue: the name shown and its id.
 */
data class CurSelectedCatalogueDataBean(
    val name: String,
    val id: String
)
