/*
 * Holds metadata entries for a directive, tagged with a UplType and with group and schema ids, and
 * moves them through a Bundle. It mirrors the interaction-based metadata class, but it is keyed by
 * a directive id, carries no client id and uses null checks only, so empty strings are accepted.
 * The map is wrapped in a ParcelableMetadataMap that keeps the caller's map reference. toBundle
 * writes the type with name() and the map as a Parcelable. fromBundle reads the same keys and
 * sends them back through the constructor's checks.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder.UplType;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.os.Bundle;

import java.util.Map;

public class UplMetadata {
    private static final String KEY_DIRECTIVE_ID = "directiveId";
    private static final String KEY_GROUP_ID = "metricGroupId";
    private static final String KEY_METADATA = "uplMetadata";
    private static final String KEY_SCHEMA_ID = "metricSchemaId";
    private static final String KEY_UPL_TYPE = "uplType";
    private static final String TAG = "UplMetadata";
    private final String mDirectiveId;
    private final String mGroupId;
    private final ParcelableMetadataMap mMetadataMap;
    private final String mSchemaId;
    private final UplType mUplType;

    public UplMetadata(String directiveId, Map<String, String> map, UplType uplType, String groupId, String schemaId) {
        Preconditions.checkNotNull(directiveId, KEY_DIRECTIVE_ID);
        Preconditions.checkNotNull(map, "metadata");
        Preconditions.checkNotNull(uplType, KEY_UPL_TYPE);
        Preconditions.checkNotNull(groupId, "groupId");
        Preconditions.checkNotNull(schemaId, "schemaId");
        this.mDirectiveId = directiveId;
        this.mMetadataMap = new ParcelableMetadataMap(map);
        this.mUplType = uplType;
        this.mGroupId = groupId;
        this.mSchemaId = schemaId;
    }

    public static UplMetadata fromBundle(Bundle bundle) {
        Preconditions.checkNotNull(bundle, "bundle");
        // Setting the class loader lets getParcelable resolve ParcelableMetadataMap when the
        // bundle arrived from another process.
        bundle.setClassLoader(UplMetadata.class.getClassLoader());
        String directiveId = bundle.getString(KEY_DIRECTIVE_ID);
        ParcelableMetadataMap metadataMap = (ParcelableMetadataMap) bundle.getParcelable(KEY_METADATA);
        String uplTypeName = bundle.getString(KEY_UPL_TYPE);
        String groupId = bundle.getString(KEY_GROUP_ID);
        String schemaId = bundle.getString(KEY_SCHEMA_ID);
        // If the bundle has no map entry, metadataMap is null, and this line throws a
        // NullPointerException before any precondition runs.
        return new UplMetadata(directiveId, metadataMap.getMetadata(), UplType.fromString(uplTypeName), groupId, schemaId);
    }

    public String getDirectiveId() {
        return this.mDirectiveId;
    }

    public String getGroupId() {
        return this.mGroupId;
    }

    public Map<String, String> getMetadata() {
        return this.mMetadataMap.getMetadata();
    }

    public String getSchemaId() {
        return this.mSchemaId;
    }

    public UplType getUplType() {
        return this.mUplType;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIRECTIVE_ID, this.mDirectiveId);
        bundle.putString(KEY_UPL_TYPE, this.mUplType.name());
        bundle.putString(KEY_GROUP_ID, this.mGroupId);
        bundle.putString(KEY_SCHEMA_ID, this.mSchemaId);
        bundle.putParcelable(KEY_METADATA, this.mMetadataMap);
        return bundle;
    }

    @Override
    public String toString() {
        // The map prints in Object's default form, since ParcelableMetadataMap has no toString of
        // its own.
        return "UplMetadata(mDirectiveId=" + getDirectiveId() + ", mUplType=" + getUplType() + ", mGroupId=" + getGroupId() + ", mSchemaId=" + getSchemaId() + ", mMetadataMap=" + this.mMetadataMap + ")";
    }
}
