/*
 * Turns a directive that acts on a UI element into either tab navigation or a music playback
 * request. handle reads the element id and sends ids carrying the tab prefix to
 * handleTabSelection. Every other id has its item reference and UPC tags read from the entity's
 * external ids. handleInitiatePlayback then sends a playback event and a loading-screen event to
 * the React side. After that it serializes a skill connection payload with Jackson and sends it
 * through the AVS module, and one random correlation id ties the React event to the skill
 * connection input.
 */
package com.amazon.audiohome.voice.uicontrollermanager.directives

import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.amazon.alexa.uicontrollermanager.api.directive.model.ActionOnUiElementDirective
import com.amazon.audiohome.avs.AvsModule
import com.amazon.audiohome.voice.VoiceModule
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException

class SelectActionHandler (
        private val context: Context,
        private val avsModule: AvsModule = AvsModule(ReactApplicationContext(context)),
        private val writeableMapFactory: () -> WritableMap = {Arguments.createMap()}
        ) {
    companion object {
        private const val TAG = "SelectActionHandler"
        private const val INITIATE_PLAYBACK = "INITIATE_PLAYBACK"
        private const val INITIATE_VOICE_PLAYBACK = "InitiateVoicePlayback"
        private const val VERSION = "03012023"
        private const val SEND_ERRORS_ONLY = "SEND_ERRORS_ONLY"
        private const val SKILL_CONNECTION_NAMESPACE = "Alexa.Skill.Connections"
        private const val SKILL_CONNECTION_NAME = "StartConnection"
        private const val MUSIC_DOMAIN_REQUEST_ID = "Domain:Application:Music"
        private const val TAB_ELEMENT_PREFIX = "TAB_ELEMENT-"

        private const val ELEMENT_ID = "elementId"
        private const val ELEMENT_PCR = "itemPcr"
        private const val CORRELATION_ID = "correlationId"
        private const val UPC_TAG = "upc_tags"
        /**
         * Both %s slots are filled in handleInitiatePlayback, the first for the connection target
         * and the second for the provider query value.
         */
        private const val SKILL_CONNECT_URI_TEMPLATE =
            "connection://%s.InvokeAudioHome/1?provider=%s"

        private const val TAB_SELECTION_EVENT= "TabSelectionEvent"
        private const val RENDER_LOADING_SCREEN_EVENT = "RenderLoadingScreenEvent"

    }

    // Jackson builds this from JSON where providerContentReference is required; contentActions
    // defaults to null when the key is absent.
    data class ActionToken @JsonCreator constructor(
        @JsonProperty("providerContentReference") val providerContentReference: String,
        @JsonProperty("contentActions") val contentActions: List<String>? = null,
    )

    // Serialized whole as the skill connection payload, with field names becoming JSON keys and
    // input nested as an object.
    data class SkillConnPayload(
        val uri: String,
        val requesterId: String,
        val input: SkillConnInput,
        val onCompletion: String,
    )

    data class SkillConnInput(
        val action: String,
        val actionToken: String,
        val version: String,
        val correlationId: String,
        val upcTag: String?,
    )

    private fun extractUpcTag(upcTags: String?): String? {
        // extract the element of upcTags result if it's a single-element array, for example from '["HEARTBEAT_1"]' to 'HEARTBEAT_1'
        if (upcTags == null) {
            return null
        }
        // if it is not an array, return the original value
        if (!upcTags.startsWith("[")) return upcTags
        /**
         * A two-element array such as '["A","B"]' and an empty array '[]' both fail the length
         * check and yield null with a warning.
         */
        return try {
            val arr = JSONArray(upcTags)
            if (arr.length() == 1) {
                arr.getString(0)
            } else {
                Log.w(TAG, String.format("UPC tag could not be extracted from the array: %s", upcTags))
                null
            }
        }
        catch (ex: JSONException) {
            // invalid array notation, return null
            Log.w(TAG, String.format("JSON exception while extracting from array: %s", upcTags))
            null
        }
    }

    private fun handleInitiatePlayback(elementId: String, itemPcr: String?, upcTag: String?) {
        // Without an item reference nothing is sent at all, not even the loading screen event.
        if (itemPcr == null) {
            Log.e(TAG, "Received null itemPcr - playback failed")
            return
        }
        // The same id goes into the React event and into SkillConnInput, so the two can be matched
        // up.
        val correlationId = UUID.randomUUID().toString()

        VoiceModule.sendEvent(
          context,
          INITIATE_VOICE_PLAYBACK,
          writeableMapFactory().apply {
              putString(ELEMENT_ID, elementId)
              putString(ELEMENT_PCR, itemPcr)
              putString(CORRELATION_ID, correlationId)
              putString(UPC_TAG, upcTag)
          }
        )

        // Show loading screen
        VoiceModule.sendEvent(context, RENDER_LOADING_SCREEN_EVENT, writeableMapFactory())

        val serializer = jacksonObjectMapper()
        val conn = String.format(SKILL_CONNECT_URI_TEMPLATE, "amzn1.ask.skill.YOUR_SKILL_ID", "amzn1.ask.skill.YOUR_SKILL_ID")
        // A plain reference like abc is wrapped, so the token serializes as
        // {"providerContentReference":"abc","contentActions":null}, because Jackson writes null
        // fields by default.
        val actionToken = serializer.writeValueAsString(getOrCreateActionToken(itemPcr))

        // The action token travels as a JSON string inside input, so it ends up double-encoded in
        // the final payload.
        val inputString = SkillConnInput(INITIATE_PLAYBACK, actionToken, VERSION, correlationId, upcTag)
        val payloadString = jacksonObjectMapper().writeValueAsString(
          SkillConnPayload(conn, MUSIC_DOMAIN_REQUEST_ID, inputString, SEND_ERRORS_ONLY)
        )
        String.format("skill conn payload %s", payloadString)
        avsModule.sendEvent(SKILL_CONNECTION_NAMESPACE, SKILL_CONNECTION_NAME, payloadString, null)
    }

    private fun handleTabSelection(elementId: String, context: Context) {
        VoiceModule.sendEvent(
          context,
          TAB_SELECTION_EVENT,
          writeableMapFactory().apply {
              // An id such as TAB_ELEMENT-home reaches the React side as home.
              putString(ELEMENT_ID, elementId.removePrefix(TAB_ELEMENT_PREFIX))
          },
        )
    }

    /**
     * Attempts to deserialize the given string as a serialized ActionToken. If it cannot be
     * deserialized, constructs an ActionToken using the string directly.
     */
    @VisibleForTesting
    internal fun getOrCreateActionToken(tokenString: String): ActionToken {
        return try {
            // Any exception, whether malformed JSON, a non-JSON string or a missing
            // providerContentReference, falls through to the wrapping branch.
            jacksonObjectMapper().readValue(tokenString, ActionToken::class.java)
        } catch (e: Exception) {
            ActionToken(providerContentReference = tokenString)
        }
    }

    fun handle(directive: ActionOnUiElementDirective, context: Context) {
        // Handle the directive
        val elementId = directive.element().elementId()!!

        // If this is a TabSelectionEvent, handle its navigation logic and return early
        if (elementId.startsWith(TAB_ELEMENT_PREFIX)) {
            // Tab elements skip the external id lookups entirely, so they need no item reference.
            handleTabSelection(elementId, context)
            return
        }

        // Both lookups use safe calls, so an entity without external ids gives a null reference
        // and tag, and the null reference then stops playback.
        val itemPcr = directive.element().entity().externalIds()?.get(ELEMENT_PCR)
        val upcTags = directive.element().entity().externalIds()?.get(UPC_TAG)

        handleInitiatePlayback(elementId, itemPcr, extractUpcTag(upcTags))
    }
}
