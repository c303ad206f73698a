/*
 * Serializable event that carries a single index, which defaults to 0.
 */
package com.fr.garmero.event

import java.io.Serializable

class MineDownloadEvent constructor(val index: Int = 0) : Serializable {
}
