package com.amazon.audiohome.core;

/**
 * The default value of the composition local of kind 15 (CompositionLocalDefault): a fresh
 * instance each time the local is read unprovided. Nothing reads a member of it.
 */
public final class CoreBridge {
}
