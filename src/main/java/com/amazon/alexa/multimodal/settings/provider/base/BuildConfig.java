package com.amazon.alexa.multimodal.settings.provider.base;

public final class BuildConfig {
}
