package amazon.speech.simclient.directive;

import android.os.ParcelFileDescriptor;

import com.amazon.caf.neo.directives.IDirectiveHolder;

import unnamed.AetherDirective;

/** A directive holder as the Aether directive service attaches it to a directive intent. */
public final class AetherHolder extends IDirectiveHolder.Stub {
    private final AetherDirective mDirective;

    /** Holds no large payload or full JSON: both descriptors are null. */
    public AetherHolder(AetherDirective directive) {
        mDirective = directive;
    }

    public static AetherDirective directive(String id, String payload) {
        AetherDirective directive = new AetherDirective();
        directive.directiveId = id;
        directive.namespace = "SpeechSynthesizer";
        directive.name = "Speak";
        directive.keyMap = "{}";
        directive.payload = payload;
        return directive;
    }

    @Override
    public ParcelFileDescriptor getPayloadFd() {
        return null;
    }

    @Override
    public ParcelFileDescriptor getFullJsonFd() {
        return null;
    }

    @Override
    public AetherDirective getDirective() {
        return mDirective;
    }
}
