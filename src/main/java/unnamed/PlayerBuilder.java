/*
 * Holds default player settings built from a Context: four SourceFactory instances in modes 0 to
 * 3, a SupplierFactory, the creating thread's looper, default audio attributes and clock, and a
 * PlaybackSpeedController. The constructor fills every final field.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.content.Context;
import android.os.Looper;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.Clock;
import com.google.common.base.Supplier;

public final class PlayerBuilder {
    public final Context context;
    public final SourceFactory primaryFactory;
    public final SourceFactory secondaryFactory;
    public final SourceFactory tertiaryFactory;
    /**
     * The constructor does not set these three flags, so they start as false.
     */
    public boolean released;
    public boolean wakeLockHeld;
    public boolean audioFocusRequested;
    public Supplier trackSelector;
    public Supplier loadControl;
    public final Looper playbackLooper;
    public AudioAttributes audioAttributes;
    public final Clock clock;
    public final PlaybackSpeedController timeouts;

    public PlayerBuilder(Context context) {
        SourceFactory factory = new SourceFactory(context, 0);
        SourceFactory trackSelectorFactory = new SourceFactory(context, 1);
        SourceFactory factory3 = new SourceFactory(context, 2);
        SupplierFactory componentFactory = new SupplierFactory(2);
        SourceFactory factory2 = new SourceFactory(context, 3);
        // Throws NullPointerException on a null context before any field is assigned.
        context.getClass();
        this.context = context;
        this.primaryFactory = factory;
        this.trackSelector = trackSelectorFactory;
        this.secondaryFactory = factory3;
        this.loadControl = componentFactory;
        this.tertiaryFactory = factory2;
        int sdkVersion = Util.SDK_INT;
        Looper looper = Looper.myLooper();
        // Uses the calling thread's looper, falling back to the main looper when the thread has
        // none.
        this.playbackLooper = looper != null ? looper : Looper.getMainLooper();
        this.audioAttributes = AudioAttributes.DEFAULT;
        this.clock = Clock.DEFAULT;
        // Both bounds are given in milliseconds and stored as microseconds: 20 ms becomes 20000
        // and 500 ms becomes 500000.
        this.timeouts = new PlaybackSpeedController(Util.msToUs(20L), Util.msToUs(500L));
    }
}
