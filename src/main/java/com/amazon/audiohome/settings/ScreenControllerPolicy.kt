/*
 * Decides how much access a settings key gets, using a policy made of three key sets plus a
 * fallback level. A policy is built either directly or from a JSON string. In the string case,
 * Gson normalizes the text, Jackson binds it through the annotated constructor, and the values are
 * copied field by field. getAccessLevel then classifies keys, and equals, hashCode and toString
 * all cover the same four fields.
 */
package com.amazon.audiohome.settings

import com.google.gson.JsonParser
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Objects

class ScreenControllerPolicy {
    companion object {
        private val JSON_PARSER = JsonParser()
        private val OBJECT_MAPPER = ObjectMapper()
    }

    /**
     * The key sets may overlap; getAccessLevel resolves overlaps by precedence instead of
     * rejecting them.
     */
    private val disallowed: Set<String>
    private val readOnly: Set<String>
    private val readAndWrite: Set<String>
    private val defaultAccessLevel: ScreenControllerPolicyAccessLevel

    constructor(
        @JsonProperty("disallowed")
        disallowed: Set<String>,

        @JsonProperty("readOnly")
        readOnly: Set<String>,

        @JsonProperty("readAndWrite")
        readAndWrite: Set<String>,

        @JsonProperty("default")
        defaultAccessLevel: ScreenControllerPolicyAccessLevel
    ) {
        this.disallowed = disallowed
        this.readOnly = readOnly
        this.readAndWrite = readAndWrite
        this.defaultAccessLevel = defaultAccessLevel
    }

    fun getAccessLevel(key: String?): ScreenControllerPolicyAccessLevel {
        val isKeyDisallowed = key in disallowed
        val isKeyReadOnly = key in readOnly
        val isKeyReadAndWrite = key in readAndWrite

        // If the key is not found in any lists, return the default access level
        if (!isKeyDisallowed && !isKeyReadOnly && !isKeyReadAndWrite) return defaultAccessLevel

        // Determine the access level based on list membership
        return when {
            // Precedence is disallowed, then readOnly, then readAndWrite. For example, a key that
            // appears in both disallowed and readAndWrite yields DISALLOWED.
            isKeyDisallowed -> ScreenControllerPolicyAccessLevel.DISALLOWED
            isKeyReadOnly -> ScreenControllerPolicyAccessLevel.READ_ONLY
            else -> ScreenControllerPolicyAccessLevel.READ_AND_WRITE
        }
    }

    // Parses the policy JSON and copies the parsed values into this instance
    constructor(policyString: String) {
        // Gson re-renders the input as compact JSON before Jackson reads it; malformed input
        // throws from this constructor, so no instance is created.
        val jsonObjectBuilder = JSON_PARSER.parse(policyString)
        val json = jsonObjectBuilder.toString()
        val parsedValue = OBJECT_MAPPER.readValue(json, ScreenControllerPolicy::class.java)
        disallowed = parsedValue.disallowed
        readOnly = parsedValue.readOnly
        readAndWrite = parsedValue.readAndWrite
        defaultAccessLevel = parsedValue.defaultAccessLevel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance never equals a subclass instance, even
        // when all four fields are the same.
        if (other == null || ScreenControllerPolicy::class.java != other.javaClass) return false
        other as ScreenControllerPolicy
        return disallowed == other.disallowed &&
            readOnly == other.readOnly &&
            readAndWrite == other.readAndWrite &&
            defaultAccessLevel == other.defaultAccessLevel
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal policies always produce equal
        // hash codes.
        return Objects.hash(disallowed, readOnly, readAndWrite, defaultAccessLevel)
    }

    override fun toString(): String {
        return "ScreenControllerPolicy(disallowed=$disallowed, readOnly=$readOnly, readAndWrite=$readAndWrite, defaultAccessLevel=$defaultAccessLevel)"
    }
}
