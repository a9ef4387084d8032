/*
 * Starts a video preview by loading a preview graph factory class by name through reflection,
 * constructing it with the stored graph config and invoking its startPreview method. Any failure
 * surfaces as a VideoFrameProcessingException, thrown unchecked.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

import java.lang.reflect.InvocationTargetException;

public final class PreviewGraphStarter {
    public final SerializationProbe graphConfig;

    public PreviewGraphStarter(SerializationProbe playbackGraphConfig) {
        this.graphConfig = playbackGraphConfig;
    }

    public final void startPreview() {
        try {
            try {
                // Failures to find the class, constructor or method also land in the catch below
                // and get wrapped.
                Object factory = Class.forName("androidx.media3.effect.PreviewingSingleInputVideoGraph$Factory")
                        .getConstructor(SerializationProbe.class).newInstance(this.graphConfig);
                factory.getClass().getMethod("startPreview").invoke(factory);
                return;
            } catch (Exception e) {
                VideoFrameProcessingException failure;
                // A VideoFrameProcessingException is rethrown as it is, also when startPreview
                // threw it through invoke; any other exception is wrapped in one.
                if (e instanceof InvocationTargetException && e.getCause() instanceof VideoFrameProcessingException) {
                    failure = (VideoFrameProcessingException) e.getCause();
                } else if (e instanceof VideoFrameProcessingException) {
                    failure = (VideoFrameProcessingException) e;
                } else {
                    failure = new VideoFrameProcessingException(e);
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // The outer catch also receives the exception thrown at the end of the inner catch, so
            // a checked exception can leave a method that has no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
