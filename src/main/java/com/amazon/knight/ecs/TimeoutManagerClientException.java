/*
 * Unchecked exception type with no members beyond the default constructor.
 */
package com.amazon.knight.ecs;

public class TimeoutManagerClientException extends RuntimeException {
}
