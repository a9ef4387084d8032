/*
 * Immutable DRM settings read from a StateHolder4 builder: a UUID, an optional license URI,
 * request headers, a multi-session flag, a provider list and optional key set bytes. toBuilder
 * writes the same six values back into a fresh StateHolder4. equals and hashCode cover all six
 * fields, and the key set bytes are compared by content.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import androidx.media3.common.util.Util;
import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import java.util.Arrays;
import java.util.UUID;

public final class DrmConfiguration {

    public final UUID uuid;
    public final Uri licenseUri;
    public final ImmutableMap licenseRequestHeaders;
    public final boolean multiSession;
    public final ImmutableList provider;
    public final byte[] keySetId;

    static {
        // Computes the string forms of indexes 0 through 7 and keeps none of them.
        for (int field = 0; field <= 4; field++) {
            Util.intToStringMaxRadix(field);
        }
        Util.intToStringMaxRadix(5);
        Util.intToStringMaxRadix(6);
        Util.intToStringMaxRadix(7);
    }

    public DrmConfiguration(StateHolder4 builder) {
        // The getClass calls act as null checks: a null builder or a null uuid throws
        // NullPointerException.
        builder.getClass();
        UUID uuid = (UUID) builder.value;
        uuid.getClass();
        this.uuid = uuid;
        this.licenseUri = (Uri) builder.other;
        this.licenseRequestHeaders = (ImmutableMap) builder.defaultValue;
        this.multiSession = builder.enabled;
        this.provider = (ImmutableList) builder.fallback;
        byte[] extra = (byte[]) builder.extra;
        // Copies the key bytes so that later writes to the builder's array cannot change this
        // object. A null array stays null.
        this.keySetId = extra != null ? Arrays.copyOf(extra, extra.length) : null;
    }

    public final StateHolder4 toBuilder() {
        StateHolder4 builder = new StateHolder4(0);
        builder.value = this.uuid;
        builder.other = this.licenseUri;
        builder.defaultValue = this.licenseRequestHeaders;
        builder.enabled = this.multiSession;
        builder.fallback = this.provider;
        // Hands the builder this object's own array. Building from that builder copies it again.
        builder.extra = this.keySetId;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrmConfiguration)) {
            return false;
        }
        DrmConfiguration c = (DrmConfiguration) o;
        // The key set ids compare by content through Arrays.equals, and the license URI may be
        // null on either side.
        return this.uuid.equals(c.uuid)
                && Intrinsics.areEqual(this.licenseUri, c.licenseUri)
                && Intrinsics.areEqual(this.licenseRequestHeaders, c.licenseRequestHeaders)
                && this.multiSession == c.multiSession
                && this.provider.equals(c.provider)
                && Arrays.equals(this.keySetId, c.keySetId);
    }

    @Override
    public final int hashCode() {
        int result = this.uuid.hashCode() * 31;
        Uri uri = this.licenseUri;
        result = (result + (uri != null ? uri.hashCode() : 0)) * 31;
        // 29791 equals 31 * 31 * 31.
        result = (((result + this.licenseRequestHeaders.hashCode()) * 29791) + (this.multiSession ? 1 : 0)) * 31;
        result = (result + this.provider.hashCode()) * 31;
        return result + Arrays.hashCode(this.keySetId);
    }
}
