/*
 * Serializes a TrackInfo as a long id, the label, the search scope's marketplaceId and
 * countryOfResidence strings, and a long revision, each string as a 4-byte length and UTF-8 bytes.
 * read decodes those fields in the same order into new TrackInfo and SearchScope objects.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import unnamed.CommonUtils;
import unnamed.SearchScope;
import unnamed.TrackInfo;
import unnamed.UniffiHelpers;

public final class TrackInfoConverter implements FfiConverterChecked {
    public static final TrackInfoConverter INSTANCE = new TrackInfoConverter();

    @Override
    public final long allocationSize(Object value) {
        TrackInfo trackInfo = (TrackInfo) value;
        trackInfo.getClass();
        // 12 is the 8-byte id plus the label's 4-byte length prefix, with 3 bytes reserved per
        // label char.
        long length = (trackInfo.label.length() * 3L) + 12L;
        SearchScope searchScope = trackInfo.searchScope;
        // Each scope string adds 3 bytes per char and a 4-byte prefix, and the final 8 is the
        // revision; a 2-char label with a 2-char marketplace and country gives 18 + 10 + 10 + 8 =
        // 46.
        return (searchScope.countryOfResidence.length() * 3L) + 4L + (searchScope.marketplaceId.length() * 3L) + 4L + length + 8L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((TrackInfo) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (TrackInfo) FfiConverterChecked.super.lift(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        TrackInfo trackInfo = (TrackInfo) value;
        trackInfo.getClass();
        buf.putLong(trackInfo.id);
        ByteBuffer encodeWithAction = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, trackInfo.label);
        UniffiHelpers.writeBuffers(encodeWithAction, buf, encodeWithAction);
        SearchScope searchScope = trackInfo.searchScope;
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        // marketplaceId is written before countryOfResidence, matching read, even though
        // allocationSize sums them the other way round.
        stringConverter2.writeString(searchScope.marketplaceId, buf);
        stringConverter2.writeString(searchScope.countryOfResidence, buf);
        buf.putLong(trackInfo.revision);
    }

    @Override
    public final TrackInfo read(ByteBuffer buf) {
        long id = buf.getLong();
        byte[] labelBytes = new byte[buf.getInt()];
        buf.get(labelBytes);
        String label = new String(labelBytes, Charsets.UTF_8);
        int marketplaceLength = buf.getInt();
        byte[] marketplaceBytes = new byte[marketplaceLength];
        Charset charset = Charsets.UTF_8;
        String marketplaceId = UniffiHelpers.readString(buf, marketplaceBytes, marketplaceBytes, charset);
        byte[] countryBytes = new byte[buf.getInt()];
        SearchScope searchScope = new SearchScope();
        searchScope.marketplaceId = marketplaceId;
        searchScope.countryOfResidence = UniffiHelpers.readString(buf, countryBytes, countryBytes, charset);
        // The revision is last in the layout, after both scope strings.
        long revision = buf.getLong();
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.id = id;
        trackInfo.label = label;
        trackInfo.searchScope = searchScope;
        trackInfo.revision = revision;
        return trackInfo;
    }
}
