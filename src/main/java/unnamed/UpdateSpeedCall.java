/*
 * Function that, given AuthCredentials, requests a speed update through the UniFFI native core: it
 * lowers the credentials and the current locale tag into RustBuffers, calls update_speed_request
 * with speed, checks the call status and lifts the returned buffer into a result. The status must
 * be checked before lifting, since the result buffer is meaningful only on success.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.LiftedValueConverter;
import com.amazon.audiohome.core.MetadataConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.TripleStringConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public final class UpdateSpeedCall implements Function1 {
    public final double speed;
    public final NowPlayingViewModel repo;

    public UpdateSpeedCall(double speed, NowPlayingViewModel repo) {
        this.speed = speed;
        this.repo = repo;
    }

    @Override
    public Object invoke(Object args) {
        AuthCredentials auth = (AuthCredentials) args;

        this.repo.dispatcher.getClass();

        String country = DcpHttpClient.currentLocaleTag();

        // getClass() only forces a NullPointerException when auth is null.
        auth.getClass();

        LiftedValueConverter handler = BaseErrorException.errorHandler;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;

        RustBuffer.ByValue authBuf = TripleStringConverter.INSTANCE.lower(auth);
        // CodingErrorAction.REPORT makes unencodable characters raise an error instead of being
        // replaced.
        ByteBuffer encodedCountry = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, country);

        RustBufferAllocator alloc = RustBuffer.Companion;
        long capacity = encodedCountry.limit();
        alloc.getClass();

        // The buffer is sized to the encoded byte count, not the string's char count.
        RustBuffer.ByValue contentBuf = RustBufferAllocator.allocRustBuffer(capacity);
        UniffiHelpers.copyBufferInto(contentBuf, encodedCountry);

        RustBuffer.ByValue resultBuf = lib.uniffi_music_and_more_core_fn_func_update_speed_request(this.speed, authBuf, contentBuf, callStatus);

        CoreBindingsKt.checkCallStatus(handler, callStatus);

        return MetadataConverter.INSTANCE.liftChecked(resultBuf);
    }
}
