/*
 * Holds a mutable flag recording whether a favorite was added.
 */
package com.fr.garmero.data.bean.detail

data class DetailFavoriteBean(
    var favoriteAdded: Boolean,
)
