package com.amazon.neo.service.api;

public final class BuildConfig {

    public BuildConfig() {
    }
}
