package com.amazon.lrap.client

/**
 * Connection to the LRA service: binds for an identifier, then shows or hides its pill.
 */
interface LRAConnection {
    fun connect(lraIdentifier: LRAIdentifier)

    fun disconnect()

    fun hide()

    fun show()
}
