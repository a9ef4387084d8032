/*
 * Binder stub subclass of ICVMode.Stub that declares no members of its own.
 */
package com.amazon.knight.ecs.cv;

public class CVMode extends ICVMode.Stub {
}
