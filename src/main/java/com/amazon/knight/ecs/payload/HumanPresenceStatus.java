/*
 * Payload class with no fields or methods.
 */
package com.amazon.knight.ecs.payload;

public class HumanPresenceStatus {
}
