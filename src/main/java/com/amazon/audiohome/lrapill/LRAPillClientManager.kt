/*
 * Registers one LRAPillClient for music and shows or hides it. initiate must run first, because
 * show and hide dereference the client with !! and throw NullPointerException otherwise.
 */
package com.amazon.audiohome.lrapill

import com.amazon.lrap.client.LRAIdentifier
import com.amazon.lrap.client.LRAPillClient
import com.amazon.lrap.client.LRAState

import android.app.Application
import android.os.RemoteException

class LRAPillClientManager {
    private var lraPillClient: LRAPillClient? = null

    fun initiate(application: Application) {
        lraPillClient = LRAPillClient(application).apply {
            register(LRAIdentifier.MUSIC)
        }
        // Starts out hidden right after registration.
        hide()
    }

    @Throws(RemoteException::class)
    fun show() {
        lraPillClient!!.show()
        val visibility = LRAState.VISIBLE
    }

    fun hide() {
        lraPillClient!!.hide()
        val visibility = LRAState.VISIBLE
    }
}
