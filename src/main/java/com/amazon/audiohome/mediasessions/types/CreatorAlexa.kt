/*
 * Holds one element of the creators JSON array, read by its role and name.
 */
package com.amazon.audiohome.mediasessions.types

data class CreatorAlexa(val role: String, val name: String)
