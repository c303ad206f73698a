/*
 * Interface with no body or members, usable only as a shared type.
 */
package com.fr.garmero.data.model

interface PointTabModel
