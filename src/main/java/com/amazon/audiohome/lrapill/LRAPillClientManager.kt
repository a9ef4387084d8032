package com.amazon.audiohome.lrapill

import D2.a_2
import D2.b
import D2.e_2

import android.app.Application
import android.os.RemoteException

class LRAPillClientManager {
    private var lraPillClient: b? = null

    /**
     * Must run before show or hide, which throw while lraPillClient is null; the client starts
     * hidden.
     */
    fun initiate(application: Application) {
        lraPillClient = b(application).apply {
            a.a(a_2.MUSIC)
        }
        hide()
    }

    @Throws(RemoteException::class)
    fun show() {
        lraPillClient!!.a.c()
        val visibility = e_2.VISIBLE
    }

    fun hide() {
        lraPillClient!!.a.b()
        val visibility = e_2.VISIBLE
    }
}
