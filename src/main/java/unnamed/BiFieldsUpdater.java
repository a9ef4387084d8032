/*
 * Builds BI fields for an event and hands them to the collector. Each call passes the tagged
 * record, the event, the caller's string, a fresh random UUID and the string returned by the
 * entitlement lookup to a native UniFFI function as lowered buffers. It checks the call status,
 * lifts the returned buffer into a list and submits that list under the session's id. The fields
 * are set once in the constructor and only read afterwards.
 */
package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.FfiConverterTaggedRecord;
import com.amazon.audiohome.core.RecordListConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.List;
import java.util.UUID;

public final class BiFieldsUpdater implements BiFieldsSender {
    public final BiFieldsCollector collector;
    public final EntitlementLookup lookup;
    public final TaggedRecord record;
    public final BiSession session;

    public BiFieldsUpdater(BiFieldsCollector collector, BiSession biSession, TaggedRecord taggedRecord, EntitlementLookup adsEntitlementSource) {
        // The getClass() calls throw NullPointerException at once when collector, session or
        // record is null; the lookup gets no such check.
        collector.getClass();
        biSession.getClass();
        taggedRecord.getClass();
        this.collector = collector;
        this.session = biSession;
        this.record = taggedRecord;
        this.lookup = adsEntitlementSource;
    }

    @Override
    public final void sendBiFields(BiEvent detailedRecord, String str) {
        detailedRecord.getClass();
        str.getClass();
        // The session id is read at the start of the call, so the list is submitted under the id
        // current when sending began.
        String str2 = this.session.sessionId;
        // A new UUID is made on every call, so two sends of the same event still reach the native
        // side with different identifiers.
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        // The lookup runs on every send, so a change in its answer shows up on the next call.
        String str3 = (String) this.lookup.invoke();
        TaggedRecord taggedRecord = this.record;
        taggedRecord.getClass();
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        RustBuffer.ByValue recordBuffer = FfiConverterTaggedRecord.INSTANCE.lower(taggedRecord);
        RustBuffer.ByValue detailedBuffer = DetailedRecordConverter.INSTANCE.lower(detailedRecord);
        StringConverter2 stringConverter = StringConverter2.INSTANCE;
        RustBuffer.ByValue result = lib.uniffi_music_and_more_core_fn_func_bi_fields(recordBuffer, detailedBuffer, stringConverter.lowerString(str), stringConverter.lowerString(uuid), stringConverter.lowerString(str3), uniffiRustCallStatus);
        // The status must be checked before lifting: if the native side reported an error, this
        // throws and the result buffer is never read.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        List list = (List) RecordListConverter2.INSTANCE.lift(result);
        this.collector.submit(str2, list);
    }
}
