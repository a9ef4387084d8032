/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.amazon.neo.service.api;

public class BinderInternal {
}
