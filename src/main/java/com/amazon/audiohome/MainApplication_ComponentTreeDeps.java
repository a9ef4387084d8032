package com.amazon.audiohome;

/**
 * Empty marker class with no members; nothing in it runs.
 */
public final class MainApplication_ComponentTreeDeps {
}
