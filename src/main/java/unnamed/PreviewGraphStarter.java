package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

public final class PreviewGraphStarter {
    public final SerializationProbe graphConfig;

    public PreviewGraphStarter(SerializationProbe playbackGraphConfig) {
        this.graphConfig = playbackGraphConfig;
    }

    public final void startPreview() {
        try {
            // The factory class is loaded by name, so this code builds without that class being
            // present.
            try {
                ((PreviewGraphStarter) Class.forName("androidx.media3.effect.PreviewingSingleInputVideoGraph$Factory")
                        .getConstructor(SerializationProbe.class).newInstance(this.graphConfig)).startPreview();
                return;
            } catch (Exception e) {
                VideoFrameProcessingException failure;
                // A VideoFrameProcessingException is rethrown as it is; any other exception is wrapped in one.
                if (e instanceof VideoFrameProcessingException) {
                    failure = (VideoFrameProcessingException) e;
                } else {
                    failure = new VideoFrameProcessingException(e);
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable unchecked, so startPreview declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
