/*
 * Describes one tree node whose subList nests further Sub items of this same type.
 */
package com.fr.garmero.data.bean

data class Sub(
	val applicableArea : Int,
	val casusNum : Int,
	val content : String,
	val explainCount : Int,
	val focusCount : Int,
	val focusNum : Int,
	val focusStatus : Int,
	val hasCatalogue : Boolean,
	val hasParentQuestion : Boolean,
	val hasSubQuestion : Boolean,
	val id : String,
	val level : Int,
	val linkId : String?,
	val linkType : Int,
	val parentId : String,
	val parentQuestionCount : Int,
	val publishDate : String,
	val referenceNo : String,
	val relationStatuteTagId : Int,
	val securityLevel : String,
	val sort : Int,
	val status : String,
	var subList : List<Sub>,
	val subQuestionCount : Int,
	val title : String,
	val totalSubLinkCount : Int,
	var isSelected : Boolean = false
)
