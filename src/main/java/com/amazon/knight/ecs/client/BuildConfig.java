package com.amazon.knight.ecs.client;

public final class BuildConfig {
}
