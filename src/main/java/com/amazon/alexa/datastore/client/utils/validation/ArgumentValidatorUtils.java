/*
 * Precompiled patterns for keys and schema strings that allow letters, digits, colon, underscore,
 * dot and hyphen, up to 511 and 127 characters.
 */
package com.amazon.alexa.datastore.client.utils.validation;

import java.util.regex.Pattern;

public final class ArgumentValidatorUtils {

  private static final Pattern KEY_PATTERN_REGEX = Pattern.compile("[a-zA-Z0-9:_.-]{0,511}");

  private static final Pattern SCHEMA_STRING_REGEX = Pattern.compile("[a-zA-Z0-9:._-]{0,127}");

}
