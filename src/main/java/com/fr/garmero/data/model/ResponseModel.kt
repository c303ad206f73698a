/*
 * Empty interface with no members, serving only as a common supertype.
 */
package com.fr.garmero.data.model

interface ResponseModel{

}
