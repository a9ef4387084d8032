package com.amazon.alexa.timeoutclient;

public final class BuildConfig {
}
