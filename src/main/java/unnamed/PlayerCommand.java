/*
 * Works as a one-argument function whose behavior caseIndex selects. Case 0 sets shuffle on a
 * native play queue using the given credentials and returns the lifted TrackInfo. Case 1 sends a
 * custom action on the given transport controls, then plays or pauses depending on the flag. Every
 * other index sets a player's volume from the flag and a Boolean supplier. What captured holds,
 * and what invoke receives, depend on the case.
 */
package unnamed;

import android.support.v4.media.session.MediaControllerCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;

import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.LiftedValueConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.TimestampedConverter;
import com.amazon.audiohome.core.TripleStringConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class PlayerCommand
implements Function1 {
    public final int caseIndex;
    public final boolean shuffle;
    /**
     * For case 0 this is a TrackQueueRepository, for case 1 a String, and for other cases a
     * Function0 that returns a Boolean.
     */
    public final Object captured;

    public PlayerCommand(TrackQueueRepository captured, boolean shuffle) {
        this.caseIndex = 0;
        this.captured = captured;
        this.shuffle = shuffle;
    }

    public PlayerCommand(int caseIndex, Object captured, boolean shuffle) {
        this.caseIndex = caseIndex;
        this.shuffle = shuffle;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object object) {
        int objectType = caseIndex;
        Unit unit = Unit.INSTANCE;

        boolean shuffle = this.shuffle;
        Object captured = this.captured;

        switch (objectType) {
            case 0: {
                TrackQueueRepository repo = (TrackQueueRepository) captured;
                boolean shuffleBool = this.shuffle;
                AuthCredentials credentials = (AuthCredentials) object;
                // Throws NullPointerException on null credentials, before the counter is touched.
                credentials.getClass();
                // The native method takes the flag as a byte: 1 for true, 0 for false.
                int shuffleInt = (shuffleBool ? 1 : 0);

                TrackInfo rtnValue = null;
                com.amazon.audiohome.core.PlayQueue handle = repo.handle;

                Cleaner2 cleaner = handle.cleaner;
                AtomicLong counter = handle.callCounter;

                // Count the call in flight so the native object is not freed during it.
                do {
                    long count = counter.get();

                    // A count of zero means the handle has already been torn down. Assert.fail
                    // reports this, and if it returns, null comes back without any native call.
                    if (count == 0L) {
                        Assert.fail(com.amazon.audiohome.core.PlayQueue.class.getSimpleName() + " object has already been destroyed");
                        return rtnValue;
                    }

                    // One more increment would wrap past Long.MAX_VALUE.
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(com.amazon.audiohome.core.PlayQueue.class.getSimpleName() + " call counter would overflow");
                        return rtnValue;
                    }

                    // If another thread changed the count between get and compareAndSet, the loop
                    // reads it again. For example, 2 becomes 3 only if it is still 2.
                    if (counter.compareAndSet(count, count + 1L))
                        break;
                }
                while (true);

                RustBuffer.ByValue returnBuffer;

                try {
                    long insertPoint = handle.cloneHandle();
                    LiftedValueConverter errorHandler = BaseErrorException.errorHandler;

                    UniffiRustCallStatus status = new UniffiRustCallStatus();

                    UniffiLib lib = UniffiLib.INSTANCE;
                    TripleStringConverter converter = TripleStringConverter.INSTANCE;

                    returnBuffer = lib.uniffi_music_and_more_core_fn_method_empqueue_set_shuffle(
                            insertPoint,
                            (byte) shuffleInt,
                            converter.lower(credentials),
                            status);
                    // Throws if status holds an error, with the error converted through
                    // BaseErrorException's handler.
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                finally {
                    // This runs even when the native call or the status check throws. The caller
                    // that brings the count to 0 runs the cleaner.
                    if (counter.decrementAndGet() == 0L && cleaner != null)
                        cleaner.clean();
                }

                // Lifting happens after the counter is released and reads only the returned
                // buffer.
                rtnValue = (TrackInfo) TimestampedConverter.INSTANCE.lift(returnBuffer);


                return rtnValue;
            }
            case 1: {
                String baseAlarmType = (String) captured;

                MediaControllerCompat.TransportControls controller = (MediaControllerCompat.TransportControls) object;
                controller.getClass();
                // Prefixes the captured type with a fixed namespace before it goes into the
                // bundle.
                String updatedAlarmType = "com.amazon.alexamediaplayer.musicalarms.".concat(baseAlarmType);

                Bundle controlBundle = new Bundle();

                controlBundle.putString("com.amazon.alexamediaplayer.musicalarms.MUSIC_ALARM_TYPE", updatedAlarmType);
                // The custom action goes out before play() or pause(), so the two commands reach
                // the controls in that order.
                controller.sendCustomAction("com.amazon.alexamediaplayer.musicalarms.MUSIC_ALARM_ACTION", controlBundle);
                MediaControllerCompat.TransportControls td = controller;

                // In this case the boolean chooses between play and pause.
                if (shuffle) {
                    td.play();
                    return unit;
                } else {
                    td.pause();
                    return unit;
                }
            }
            default:
                break;
        }
        // Reached for any caseIndex other than 0 and 1.
        Function0 volumeSource = (Function0) captured;
        androidx.media3.common.Player udVolume = (androidx.media3.common.Player) object;

        udVolume.getClass();

        // Example: flag true and supplier true give 0.0, which mutes. Flag false gives 1.0 without
        // calling the supplier, because && short-circuits.
        float volume = shuffle && (Boolean) volumeSource.invoke() == true ? 0.0f : 1.0f;

        udVolume.setVolume(volume);

        return unit;
    }
}
