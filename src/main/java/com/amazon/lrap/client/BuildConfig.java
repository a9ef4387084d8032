package com.amazon.lrap.client;

public final class BuildConfig {
}
