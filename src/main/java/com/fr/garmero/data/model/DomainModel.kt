/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package com.fr.garmero.data.model

interface DomainModel{

}
