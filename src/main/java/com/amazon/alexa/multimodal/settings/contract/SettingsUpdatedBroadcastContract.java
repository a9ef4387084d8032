/*
 * A class that cannot be instantiated: its only constructor is private and it has no other
 * members.
 */
package com.amazon.alexa.multimodal.settings.contract;

public final class SettingsUpdatedBroadcastContract {
    private SettingsUpdatedBroadcastContract() {
    }
}
