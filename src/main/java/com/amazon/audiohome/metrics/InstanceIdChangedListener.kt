/*
 * Callback that receives each newly generated ID when InstanceIdManager resets it.
 */
package com.amazon.audiohome.metrics

interface InstanceIdChangedListener {
    fun onInstanceIdChanged(newInstanceId: String)
}
