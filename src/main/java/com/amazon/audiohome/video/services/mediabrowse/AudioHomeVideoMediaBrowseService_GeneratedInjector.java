/*
 * Component hook that Hilt_AudioHomeVideoMediaBrowseService casts to and calls to inject the
 * service.
 */
package com.amazon.audiohome.video.services.mediabrowse;

public interface AudioHomeVideoMediaBrowseService_GeneratedInjector {
    void injectAudioHomeVideoMediaBrowseService(AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService);
}
