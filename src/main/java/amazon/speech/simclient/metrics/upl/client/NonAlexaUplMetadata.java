/*
 * Carries a set of string metadata entries for one interaction and client, tagged with a UplType
 * plus group and schema ids, and exposes the ids through ISchemaIdContainer. The constructor
 * validates every field and wraps the map in a ParcelableMetadataMap. That wrapper keeps the
 * caller's map object rather than a copy, so later changes to that map show up here and in any
 * bundle made afterwards. toBundle stores the strings and the wrapped map as a Parcelable.
 * fromBundle reads them back and runs them through the same constructor checks.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder.UplType;
import amazon.speech.simclient.metrics.upl.client.utils.ISchemaIdContainer;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.os.Bundle;

import java.util.Map;

public class NonAlexaUplMetadata implements ISchemaIdContainer {
    private static final String KEY_CLIENT_ID = "clientId";
    private static final String KEY_GROUP_ID = "metricGroupId";
    private static final String KEY_INTERACTION_ID = "interactionId";
    private static final String KEY_METADATA = "uplMetadata";
    private static final String KEY_SCHEMA_ID = "metricSchemaId";
    private static final String KEY_UPL_TYPE = "uplType";
    private final String mClientId;
    private final String mGroupId;
    private final String mInteractionId;
    private final ParcelableMetadataMap mMetadataMap;
    private final String mSchemaId;
    private final UplType mUplType;

    public NonAlexaUplMetadata(String interactionId, String clientId, Map<String, String> map, UplType uplType, String groupId, String schemaId) {
        Preconditions.checkNotEmpty(interactionId, KEY_INTERACTION_ID);
        Preconditions.checkNotEmpty(clientId, KEY_CLIENT_ID);
        Preconditions.checkNotNull(map, "metadata");
        Preconditions.checkNotNull(uplType, KEY_UPL_TYPE);
        Preconditions.checkNotEmpty(groupId, "groupId");
        Preconditions.checkNotEmpty(schemaId, "schemaId");
        this.mInteractionId = interactionId;
        this.mClientId = clientId;
        // The wrapper keeps this same map reference and getMetadata returns it, so the caller and
        // this object share one mutable map.
        this.mMetadataMap = new ParcelableMetadataMap(map);
        this.mUplType = uplType;
        this.mGroupId = groupId;
        this.mSchemaId = schemaId;
    }

    public static NonAlexaUplMetadata fromBundle(Bundle bundle) {
        Preconditions.checkNotNull(bundle, "bundle");
        // Setting this class's loader lets getParcelable resolve ParcelableMetadataMap when the
        // bundle was unparcelled from another process.
        bundle.setClassLoader(NonAlexaUplMetadata.class.getClassLoader());
        String interactionId = bundle.getString(KEY_INTERACTION_ID);
        String clientId = bundle.getString(KEY_CLIENT_ID);
        String uplTypeName = bundle.getString(KEY_UPL_TYPE);
        String groupId = bundle.getString(KEY_GROUP_ID);
        String schemaId = bundle.getString(KEY_SCHEMA_ID);
        ParcelableMetadataMap metadataMap = (ParcelableMetadataMap) bundle.getParcelable(KEY_METADATA);
        // A bundle that lacks the map entry gives a null metadataMap and fails here with a
        // NullPointerException before the constructor's checks run. Missing strings reach those
        // checks instead.
        return new NonAlexaUplMetadata(interactionId, clientId, metadataMap.getMetadata(), UplType.fromString(uplTypeName), groupId, schemaId);
    }

    public String getClientId() {
        return this.mClientId;
    }

    @Override
    public String getGroupId() {
        return this.mGroupId;
    }

    public String getInteractionId() {
        return this.mInteractionId;
    }

    public Map<String, String> getMetadata() {
        return this.mMetadataMap.getMetadata();
    }

    @Override
    public String getSchemaId() {
        return this.mSchemaId;
    }

    public UplType getUplType() {
        return this.mUplType;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_INTERACTION_ID, this.mInteractionId);
        bundle.putString(KEY_CLIENT_ID, this.mClientId);
        // The type is stored with name(), unlike the typed processing point, which stores
        // toString().
        bundle.putString(KEY_UPL_TYPE, this.mUplType.name());
        bundle.putString(KEY_GROUP_ID, this.mGroupId);
        bundle.putString(KEY_SCHEMA_ID, this.mSchemaId);
        bundle.putParcelable(KEY_METADATA, this.mMetadataMap);
        return bundle;
    }

    @Override
    public String toString() {
        // ParcelableMetadataMap does not override toString, so the map appears in its default
        // class-and-hash form rather than as its entries.
        return "NonAlexaUplMetadata(mInteractionId=" + getInteractionId() + ", mClientId=" + getClientId() + ", mUplType=" + getUplType() + ", mGroupId=" + getGroupId() + ", mSchemaId=" + getSchemaId() + ", mMetadataMap=" + this.mMetadataMap + ")";
    }
}
