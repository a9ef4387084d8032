/*
 * Describes one scene node by six values. createScene builds a new VoiceRecognizer from them, and
 * bindScene pushes the same values, in the same order, into an existing one through update. equals
 * and hashCode cover all six, so two specs built from the same values compare equal. Equality
 * checks mode by reference and the other fields with null-safe equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

final class SceneSpec extends Key {
    public final SuspendingBuffer header;
    public final InputSource config;
    public final boolean enabled;
    public final String title;
    public final Padding bounds;
    public final Function0 mode;

    /**
     * Any argument except coreLoadable may be null without breaking equals or hashCode;
     * coreLoadable must be non-null, because hashCode calls it directly.
     */
    public SceneSpec(SuspendingBuffer suspendingBuffer, InputSource inputSource, boolean z, String str, Padding padding, Function0 coreLoadable) {
        this.header = suspendingBuffer;
        this.config = inputSource;
        this.enabled = z;
        this.title = str;
        this.bounds = padding;
        this.mode = coreLoadable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && SceneSpec.class == obj.getClass()) {
                SceneSpec sceneSpec = (SceneSpec) obj;
                if (Intrinsics.areEqual(this.header, sceneSpec.header) && Intrinsics.areEqual(this.config, sceneSpec.config) && this.enabled == sceneSpec.enabled && Intrinsics.areEqual(this.title, sceneSpec.title) && Intrinsics.areEqual(this.bounds, sceneSpec.bounds) && this.mode == sceneSpec.mode) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNodeBase createScene() {
        return new VoiceRecognizer(this.header, this.config, this.enabled, this.title, this.bounds, this.mode);
    }

    @Override
    public final void bindScene(ModifierNodeBase elementNode) {
        // Only nodes made by createScene are expected; any other ModifierNodeBase type throws
        // ClassCastException.
        VoiceRecognizer voiceRecognizer = (VoiceRecognizer) elementNode;
        Padding padding = this.bounds;
        Function0 mode = this.mode;
        SuspendingBuffer suspendingBuffer = this.header;
        InputSource inputSource = this.config;
        boolean z = this.enabled;
        String str = this.title;
        voiceRecognizer.update(suspendingBuffer, inputSource, z, str, padding, mode);
    }

    @Override
    public final int hashCode() {
        // Chains the fields with the factor 31 from header through mode, folds booleans in through
        // CommonUtils.hashBoolean, and lets each null field add 0.
        int i = 0;
        SuspendingBuffer suspendingBuffer = this.header;
        int hashCode = (suspendingBuffer != null ? suspendingBuffer.hashCode() : 0) * 31;
        InputSource inputSource = this.config;
        int hashBoolean = CommonUtils.hashBoolean(CommonUtils.hashBoolean((hashCode + (inputSource != null ? inputSource.hashCode() : 0)) * 31, 31, false), 31, this.enabled);
        String str = this.title;
        int hashCode2 = (hashBoolean + (str != null ? str.hashCode() : 0)) * 31;
        Padding padding = this.bounds;
        if (padding != null) {
            // Only padding.value enters the hash, so Padding's own hashCode is not used.
            i = Integer.hashCode(padding.value);
        }
        return this.mode.hashCode() + ((hashCode2 + i) * 31);
    }
}
