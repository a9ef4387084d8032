/*
 * Holds the TimeoutPolicyType enum with the values SHORT, PERSISTENT and TRANSIENT.
 */
package com.amazon.alexa.timeoutclient.provider;

public class TimeoutInformation {

    public enum TimeoutPolicyType {
        SHORT,
        PERSISTENT,
        TRANSIENT
    }
}
