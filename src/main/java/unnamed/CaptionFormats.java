package unnamed;

import androidx.media3.common.MimeTypes;

import java.util.Set;

/**
 * Caption formats carried inside the video stream (CEA-608 and CEA-708 closed captions).
 */
public final class CaptionFormats {
    public static final Set<String> IN_BAND_TYPES = Set.of(MimeTypes.APPLICATION_CEA608, MimeTypes.APPLICATION_CEA708);

    private CaptionFormats() {
    }
}
