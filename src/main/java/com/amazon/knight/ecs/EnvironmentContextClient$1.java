/*
 * Binder stub subclass of IECClient.Stub that only declares a no-argument constructor.
 */
package com.amazon.knight.ecs;

class EnvironmentContextClient$1 extends IECClient.Stub {
    EnvironmentContextClient$1() {
    }
}
