/*
 * One statute paragraph, whose isChecked flag is reassignable and defaults to false.
 */
package com.fr.garmero.data.bean

data class StatuteParagraphBean(var paragraphId : Int,var paragraphContent : String, var isChecked : Boolean = false)
