package com.amazon.fireos.sdk.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Fire OS SDK's marker annotation (not served here): marks members that belong to
 * the Fire OS SDK surface.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface FireOsSdk {
}
