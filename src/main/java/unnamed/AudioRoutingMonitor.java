/*
 * Watches an AudioTrack for output-routing changes and forwards each newly routed device to a
 * DeviceCallback. The constructor registers a RoutingListener on the constructing thread's Looper,
 * and release() unregisters it and nulls the field that notifyRoutedDevice checks.
 */
package unnamed;

import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioRoutingMonitor {
    public final AudioTrack track;
    public final DeviceCallback deviceCallback;
    public RoutingListener routingListener;

    public AudioRoutingMonitor(AudioTrack track, DeviceCallback callback) {
        this.track = track;
        this.deviceCallback = callback;

        this.routingListener = new RoutingListener(this);

        // Looper.myLooper() is the constructing thread's looper, so routing callbacks are
        // delivered on that thread.
        Handler handler = new Handler(Looper.myLooper());
        track.addOnRoutingChangedListener(this.routingListener, handler);
    }

    public static void dispatchRouting(AudioRoutingMonitor monitor, AudioRouting routing) {
        monitor.notifyRoutedDevice(routing);
    }

    private void notifyRoutedDevice(AudioRouting routing) {
        // Ignore callbacks that arrive after release()
        if (this.routingListener != null && routing.getRoutedDevice() != null) {
            this.deviceCallback.onDeviceRouted(routing.getRoutedDevice());
        }
    }

    public void release() {
        RoutingListener listener = this.routingListener;
        // getClass() only forces a NullPointerException if release() has already run and the
        // listener is gone.
        listener.getClass();

        AudioTrack audioTrack = this.track;
        audioTrack.removeOnRoutingChangedListener(listener);

        this.routingListener = null;
    }
}
