/*
 * Produces one value per call, chosen by a variant number fixed at construction: a fresh object, a
 * constant, a clock reading or the result of a native call through UniffiLib. The native cases
 * follow one order. They create a call status, pass it to the native function, check it with
 * CallErrorHandler and only then lift or decode the returned buffer. The cases that create objects
 * return a new instance on every invoke. The only state kept between calls is classId.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import android.os.Process;
import android.os.SystemClock;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.IntBlockConverter;
import com.amazon.audiohome.core.MinervaSchemasConverter;
import com.amazon.audiohome.core.NativeHandle;
import com.amazon.audiohome.core.PlatformConverter;
import com.amazon.audiohome.core.ProductEnumConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.SpeedCoalescer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.LinkedHashMap;

/** Zero-argument factory whose produced value depends on the variant it was created with. */
public final class NativeValueFactory implements Function0 {
    /**
     * Selects the value that invoke() produces. Values not listed fall to the default and yield null.
     */
    public final int classId;

    /**
     * The number is stored without a range check; anything outside 0 to 29 reaches the default
     * branch and yields null.
     */
    public NativeValueFactory(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke() {
        int n = this.classId;
        // Returned by cases 17, 18, 20 and 21, whose work is a side effect or nothing.
        Unit loaded = Unit.INSTANCE;
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        switch (n) {
            case 0:
                return new SpeedCoalescer();
            case 1: {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_positions(status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                return (NpPositions) IntBlockConverter.INSTANCE.liftChecked(value);
            }
            case 2: {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_generative_playlist_page(status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                try {
                    // The buffer length is narrowed to int, copied into a byte array and decoded
                    // as UTF-8.
                    byte[] byteArray = new byte[(int) value.len];
                    ByteBuffer buf = value.asByteBuffer();
                    buf.get(byteArray);
                    return new String(byteArray, Charsets.UTF_8);
                } finally {
                    RustBuffer.Companion.getClass();
                    RustBufferAllocator.freeRustBuffer(value);
                }
            }
            case 3:
            case 4:
                return null;
            case 5:
                return new SessionMarker();
            case 6:
                return null;
            case 7: {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // The native long is boxed to a Long on return.
                long tickMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_tile_launch_tick_ms(status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                return tickMs;
            }
            case 8:
                return 0L;
            case 9:
                return null;
            case 10:
                return new CapacityHolder(28);
            case 11:
                return new NativeHandle();
            case 12: {
                LinkedHashMap map = new LinkedHashMap<>();
                return new MapHolder(map);
            }
            case 13:
                return null;
            case 14:
                return new HashSet<>();
            case 15:
            case 16:
                return null;
            case 17:
            case 18:
                return loaded;
            case 19:
                return Boolean.TRUE;
            case 20: {
                CoreBindingsKt.metricName(MetricKey.APP_LOADED);
                return loaded;
            }
            case 21:
                // Lowers the priority of whichever thread calls invoke; a positive Android
                // priority value means less CPU preference.
                Process.setThreadPriority(10);
                return loaded;
            case 22:
                // Milliseconds since boot, including deep sleep; cases 23 and 24 return the same
                // reading.
                return SystemClock.elapsedRealtime();
            case 23:
                return SystemClock.elapsedRealtime();
            case 24:
                return SystemClock.elapsedRealtime();
            case 25: {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // Platform and product are fixed to FIRE_OS and PROD and lowered through their
                // converters before the call.
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_minerva_schemas(PlatformConverter.INSTANCE.lower(Platform.FIRE_OS),
                        ProductEnumConverter.INSTANCE.lower(ProductEnum.PROD), status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                return (MinervaSchemas) MinervaSchemasConverter.INSTANCE.liftChecked(value);
            }
            case 26: {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib lib = UniffiLib.INSTANCE;
                StringConverter2 stringConverter = StringConverter2.INSTANCE;
                // The version string is lowered for the call, and the lifted result is wrapped
                // with the tag "prod" and false.
                RustBuffer.ByValue value = lib.uniffi_music_and_more_core_fn_func_native_app_version(stringConverter.lower("2.135050.1.1.n"),
                        status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                String nativeAppVersion = (String) stringConverter.lift(value);
                return new TaggedRecord(nativeAppVersion, "prod", false);
            }
            case 27:
                // Cases 27 and 28 each return a separate holder starting at zero.
                return new TimestampHolder(0L);
            case 28:
                return new TimestampHolder(0L);
            case 29:
                // LogoImageCache's gate: a flag nothing in the repo gives; off, so logos load by key.
                return Boolean.FALSE;
            default:
                return null;
        }
    }
}
