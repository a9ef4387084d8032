/*
 * Maps the JSON strings disallowed, readOnly and readAndWrite to levels; for example, a default of
 * readOnly gives READ_ONLY.
 */
package com.amazon.audiohome.settings

import com.fasterxml.jackson.annotation.JsonProperty

enum class ScreenControllerPolicyAccessLevel {
    @JsonProperty("disallowed")
    DISALLOWED,

    @JsonProperty("readOnly")
    READ_ONLY,

    @JsonProperty("readAndWrite")
    READ_AND_WRITE
}
