/*
 * Lazily builds and caches one native telemetry-ids object. getInstance first tries to rebuild it
 * from three SharedPreferences entries: id, account and last-change time. When all three are
 * present it calls the native restore constructor, and otherwise the native new constructor. Both
 * take the current account from idProvider, two time values and the locale, and the native call
 * status is checked afterwards. The resulting id is published to instanceIdValue, and the object's
 * saved values are written back under the same three keys.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.TelemetryIdsConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class TelemetryInstanceIds
{
    /**
     * Null until the first successful getInstance; later calls return it without touching
     * preferences or native code.
     */
    public com.amazon.audiohome.core.TelemetryInstanceIds cachedInstance;
    /**
     * Set only on the fresh-creation path: true when idProvider returned null there.
     */
    public boolean missingPersistedId;
    public final TelemetryPreferences prefsProvider;
    public final Executor clock;
    public final NativeValueFactory timeSource;
    public final Function0 timestampProvider;
    public final Function0 localeProvider;
    public final Function0 idProvider;
    /**
     * Volatile, so a thread reading it sees the latest id published by getInstance.
     */
    public volatile String instanceIdValue;
    
    public TelemetryInstanceIds(final TelemetryPreferences prefsProvider, final Executor clock, final NativeValueFactory timeSource, final Function0 idProvider) {
        final ZeroProvider s = ZeroProvider.INSTANCE;
        // The locale goes to the core as the app's requests name it (a BCP 47 tag).
        final Function0 localeProvider = DcpHttpClient::currentLocaleTag;
        this.prefsProvider = prefsProvider;
        this.clock = clock;
        this.timeSource = timeSource;
        // The second time value passed to the native constructors always comes from ZeroProvider.
        this.timestampProvider = s;
        this.localeProvider = localeProvider;
        this.idProvider = idProvider;
        this.instanceIdValue = "";
    }
    
    public final com.amazon.audiohome.core.TelemetryInstanceIds getInstance() {
        com.amazon.audiohome.core.TelemetryInstanceIds cachedInstance = this.cachedInstance;
        if (cachedInstance == null) {
            final StringConverter2 a = StringConverter2.INSTANCE;
            final CallErrorHandler a2 = CallErrorHandler.INSTANCE;
            final TelemetryPreferences prefsProvider = this.prefsProvider;
            final SharedPreferences sharedPreferences = (SharedPreferences)((Lazy)prefsProvider.preferences).getValue();
            TelemetryIds savedInstanceId = null;
            // A saved id counts only when the id, the account and a non-negative last-change time
            // are all present; the -1 default marks a missing time, and any missing piece sends
            // the call down the fresh-creation path.
            final String string = sharedPreferences.getString("instanceId", null);
            if (string != null) {
                final String string2 = ((SharedPreferences)((Lazy)prefsProvider.preferences).getValue()).getString("instanceIdAccount", null);
                if (string2 != null) {
                    final long long1 = ((SharedPreferences)((Lazy)prefsProvider.preferences).getValue()).getLong("instanceIdLastChangeMs", -1L);
                    if (long1 >= 0L) {
                        savedInstanceId = new TelemetryIds(string, string2, long1);
                    }
                }
            }
            // Both time values are read once here and passed to whichever constructor runs.
            final long longValue = ((Number)this.timeSource.invoke()).longValue();
            final long longValue2 = ((Number)this.timestampProvider.invoke()).longValue();
            final Function0 idProvider = this.idProvider;
            if (savedInstanceId != null) {
                // The current account wins; the saved account is used only when idProvider returns
                // null.
                String account = (String)idProvider.invoke();
                if (account == null) {
                    account = savedInstanceId.secondaryId;
                }
                final String locale = (String)this.localeProvider.invoke();
                final UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                // Arguments are converted to the native form and the call fills the status object;
                // checkCallStatus then inspects it, and anything it throws leaves cachedInstance
                // null, so the next call tries again.
                final long uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_restore = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_restore(TelemetryIdsConverter.INSTANCE.lower(savedInstanceId), a.lower(account), longValue, longValue2, a.lower(locale), uniffiRustCallStatus);
                CoreBindingsKt.checkCallStatus(a2, uniffiRustCallStatus);
                cachedInstance = new com.amazon.audiohome.core.TelemetryInstanceIds(uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_restore);
            }
            else {
                final String account = (String)idProvider.invoke();
                this.missingPersistedId = (account == null);
                // A missing account is sent to the native side as an empty string.
                final String accountOrEmpty = (account == null) ? "" : account;
                final String locale = (String)this.localeProvider.invoke();
                final UniffiRustCallStatus uniffiRustCallStatus2 = new UniffiRustCallStatus();
                final long uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_new = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_new(a.lower(accountOrEmpty), longValue, longValue2, a.lower(locale), uniffiRustCallStatus2);
                CoreBindingsKt.checkCallStatus(a2, uniffiRustCallStatus2);
                cachedInstance = new com.amazon.audiohome.core.TelemetryInstanceIds(uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_new);
            }
            // The id is published before saving and caching, so instanceIdValue is set even if a
            // later step fails.
            this.instanceIdValue = cachedInstance.getId();
            this.persistInstanceIds(cachedInstance);
            this.cachedInstance = cachedInstance;
        }
        return cachedInstance;
    }
    
    public final void persistInstanceIds(final com.amazon.audiohome.core.TelemetryInstanceIds telemetryInstanceIds) {
        // Writes the object's saved triple under the keys getInstance reads; apply() queues the
        // disk write asynchronously instead of waiting for it.
        final TelemetryIds b = telemetryInstanceIds.getSaved();
        ((SharedPreferences)((Lazy)this.prefsProvider.preferences).getValue()).edit().putString("instanceId", b.primaryId).putString("instanceIdAccount", b.secondaryId).putLong("instanceIdLastChangeMs", b.savedAt).apply();
    }
}
