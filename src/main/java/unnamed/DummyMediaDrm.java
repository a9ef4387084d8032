/*
 * One class serves several roles, and part of its behaviour depends on the kind given at
 * construction. As a DRM object it supports no sessions: key, provisioning and secure-stop calls
 * throw, while close, closeSession and setListener do nothing. Its other members pick a platform
 * Typeface from a weight and style, and pass codec lookups straight to MediaCodecList. They also
 * hand out new Holder objects, answer hit tests with code 8, log profile-installer results and
 * return discarding track outputs. Kind 6 makes dispose, getComposed and setErrorHandler throw
 * UnsupportedOperationException.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import android.graphics.Typeface;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaDrmException;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class DummyMediaDrm implements DrmBridge, Provider2, Provider, DrmSessionProvider, ProvisionHandler, DrmEventListener, IndexedConsumer {
    /**
     * Selects variant behaviour: 26 in createTypeface, 6 in dispose, getComposed and
     * setErrorHandler, and 28 in accept. Every other value takes the default branches.
     */
    public final int kind;

    public DummyMediaDrm(int kind) {
        this.kind = kind;
    }

    private final void reset() {
    }

    private final void notifyEvent(int event, Object data) {
    }

    private final void handleEvent(Event event) {
    }

    @Override
    public CryptoConfig getKeyRequest(byte[] sessionId) {
        throw new IllegalStateException();
    }

    public boolean hasExplicitSecureDecoders() {
        return false;
    }

    @Override
    public byte[] getProvisionRequest() throws MediaDrmException {
        // Unlike the other unsupported DRM calls, which throw IllegalStateException, this one
        // throws the checked MediaDrmException with a message naming the dummy.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void setListener(ExoMediaDrm.OnEventListener listener) {
    }

    public boolean isUnencrypted(LayoutNodeFactory track) {
        TrackInfo3 trackInfo = track.semanticsConfig();
        // A track counts as unencrypted unless its semantics config exists and has
        // mergeDescendants set, so a null config counts as unencrypted.
        return !(trackInfo != null && trackInfo.mergeDescendants);
    }

    public Typeface createTypeface(FontWeight fontWeight, int i) {
        int i2 = 1;
        switch (kind) {
            case 26:
                // For kind 26, style 0 with NORMAL or BOLD reuses the platform default typefaces.
                // Anything else creates a typeface with the exact numeric weight, italic only when
                // style is 1.
                return (i == 0 && Intrinsics.areEqual(fontWeight, FontWeight.NORMAL)) ? Typeface.DEFAULT : (i == 0 && Intrinsics.areEqual(fontWeight, FontWeight.BOLD)) ? Typeface.DEFAULT_BOLD : Typeface.create(Typeface.DEFAULT, fontWeight.value, i == 1);
            default:
                // Style 0 with NORMAL returns Typeface.DEFAULT directly. Otherwise the weight is
                // reduced to bold or not bold, with MEDIUM as the threshold.
                if (i != 0 || !Intrinsics.areEqual(fontWeight, FontWeight.NORMAL)) {
                    // i2 stays 1 (bold) for weights at or above MEDIUM and drops to 0 below it.
                    if (Intrinsics.compare(fontWeight.value, FontWeight.MEDIUM.value) < 0) {
                        i2 = 0;
                    }
                    boolean z = i == 1;
                    // Maps the two flags to the platform style constant: neither gives 0, bold
                    // only gives 1, italic only gives 2 and both give 3. For example, a weight not
                    // below MEDIUM with style 1 gives 3.
                    return Typeface.defaultFromStyle((!z || i2 == 0) ? i2 != 0 ? 1 : z ? 2 : 0 : 3);
                }
                return Typeface.DEFAULT;
        }
    }

    @Override
    public void close() {
    }

    @Override
    public long getStartTime() {
        // Start and end time both throw NoSuchElementException, so callers get no time range from
        // this object.
        throw new NoSuchElementException();
    }

    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public boolean accepts(LayoutTreeNode node) {
        return false;
    }

    @Override
    public boolean hasSessionKeys(byte[] sessionId, String mimeType) {
        throw new IllegalStateException();
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public Object get() {
        // Each call returns a new Holder, so no instance is shared between callers.
        return new Holder();
    }

    @Override
    public int getCode() {
        // The same code is handed to the child in hitTest, so the child searches for nodes of this
        // code.
        return 8;
    }

    @Override
    public void closeSession(byte[] sessionId) {
    }

    @Override
    public void dispose() {
        // Only kind 6 refuses; every other kind does nothing.
        switch (kind) {
            case 6:
                throw new UnsupportedOperationException();
            default:
        }
    }

    @Override
    public boolean isEnabledFor(LayoutNode layoutNode) {
        // A semantics test (code 8) never takes a child's hits outside the child's bounds.
        return false;
    }

    @Override
    public byte[] provideProvisionResponse(byte[] request, byte[] response) {
        throw new IllegalStateException();
    }

    public boolean isFeatureRequired(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public Metadata getPropertyHandle() {
        throw new IllegalStateException();
    }

    @Override
    public void releaseSecureStop(byte[] secureStopId) {
        throw new IllegalStateException();
    }

    @Override
    public void hitTest(LayoutTreeNode renderer, long contentFrame, Buffer2 mediaDataScope, int offsetInBufferHandle, boolean isFinished) {
        // The child tests its subtree for the nodes of this handler's code; the position is taken
        // into the child's space on the way.
        renderer.hitTest(getCode(), contentFrame, mediaDataScope, isFinished);
    }

    @Override
    public NamedPayload createKeyRequest(byte[] sessionId, List data, int keyType, HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public int getSecurityLevel() {
        return 1;
    }

    @Override
    public long getEndTime() {
        throw new NoSuchElementException();
    }

    @Override
    public TrackOutput getComposed(int width, int height) {
        switch (kind) {
            case 6:
                throw new UnsupportedOperationException();
            default:
                // Other kinds return a fresh DiscardingTrackOutput on each call, so any sample
                // data written to it is dropped.
                return new DiscardingTrackOutput();
        }
    }

    @Override
    public void accept(int resultCode, Object extraCode) {
        // Kind 28 ignores results. Other kinds turn the code into its name and log an error only
        // for codes 6, 7 and 8. For those codes, extraCode must be a Throwable or null, or the
        // cast throws ClassCastException.
        switch (kind) {
            case 28:
                break;
            default:
                String resultCodeToString;
                switch (resultCode) {
                    case 1:
                        resultCodeToString = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        resultCodeToString = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        resultCodeToString = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        resultCodeToString = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        resultCodeToString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        resultCodeToString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        resultCodeToString = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        resultCodeToString = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        resultCodeToString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        resultCodeToString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        // Code 9 and any unlisted value get an empty name; these codes are never
                        // logged.
                        resultCodeToString = "";
                        break;
                }
                if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
                    Log.e("ProfileInstaller", resultCodeToString, (Throwable) extraCode);
                }
        }
    }

    @Override
    public boolean continuesAfter(Buffer2 buffer, LayoutTreeNode renderer) {
        return false;
    }

    @Override
    public void setErrorHandler(SeekMap listener) {
        switch (kind) {
            case 6:
                throw new UnsupportedOperationException();
            default:
        }
    }

    public boolean isFeatureSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // Reports only the secure-playback feature for video/avc as supported, without looking at
        // the capabilities argument.
        return "secure-playback".equals(name) && "video/avc".equals(mimeType);
    }
}
