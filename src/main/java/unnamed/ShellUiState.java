/*
 * Immutable screen-shell state holding the current layer, an optional browse request, launch
 * failure, user message and overlay string, and a go-home flag. copy builds an updated state from
 * a bitmask of fields to keep, and equals, hashCode and toString treat all six fields as the
 * value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShellUiState {
    public final ScreenMode layer;
    public final BrowseRequest browseRequest;
    public final boolean goHome;
    public final LaunchFailure launchFailure;
    public final UserMessage userMessage;
    public final String overlay;

    public ShellUiState(ScreenMode layer, BrowseRequest browseRequest, boolean goHome, LaunchFailure launchFailure, UserMessage userMessage, String overlay) {
        // layer is required, because getClass() throws a NullPointerException for null; the other
        // references may be null.
        layer.getClass();
        this.layer = layer;
        this.browseRequest = browseRequest;
        this.goHome = goHome;
        this.launchFailure = launchFailure;
        this.userMessage = userMessage;
        this.overlay = overlay;
    }

    /**
     * Each set bit in i keeps the old field instead of the argument: 1 is layer, 2 browseRequest,
     * 4 goHome, 8 launchFailure, 16 userMessage and 32 overlay. For example, i = 62 keeps
     * everything but layer, so only the passed layer changes, while i = 0 takes all six arguments.
     */
    public static ShellUiState copy(ShellUiState shellUiState, ScreenMode layer, BrowseRequest browseRequest, boolean goHome, LaunchFailure launchFailure, UserMessage userMessage, String overlay, int i) {
        if ((i & 1) != 0) {
            layer = shellUiState.layer;
        }
        BrowseRequest browseRequest2 = (i & 2) != 0 ? shellUiState.browseRequest : browseRequest;
        boolean goHome2 = (i & 4) != 0 ? shellUiState.goHome : goHome;
        LaunchFailure launchFailure2 = (i & 8) != 0 ? shellUiState.launchFailure : launchFailure;
        UserMessage userMessage2 = (i & 16) != 0 ? shellUiState.userMessage : userMessage;
        String overlay2 = (i & 32) != 0 ? shellUiState.overlay : overlay;
        shellUiState.getClass();
        // Checks that the chosen layer is non-null before constructing, as the constructor does
        // too.
        layer.getClass();
        return new ShellUiState(layer, browseRequest2, goHome2, launchFailure2, userMessage2, overlay2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShellUiState)) {
            return false;
        }
        ShellUiState shellUiState = (ShellUiState) o;
        // layer is compared by reference, while the nullable fields use null-safe equality in
        // which two nulls match.
        if (this.layer != shellUiState.layer) {
            return false;
        }
        BrowseRequest browseRequest = this.browseRequest;
        BrowseRequest browseRequest2 = shellUiState.browseRequest;
        if (!Intrinsics.areEqual(browseRequest, browseRequest2)) {
            return false;
        }
        if (this.goHome != shellUiState.goHome) {
            return false;
        }
        if (!Intrinsics.areEqual(this.launchFailure, shellUiState.launchFailure)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userMessage, shellUiState.userMessage)) {
            return false;
        }
        String overlay = this.overlay;
        String overlay2 = shellUiState.overlay;
        if (!Intrinsics.areEqual(overlay, overlay2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each nullable field contributes 0 when null, and the fields are folded with multiplier
        // 31 in the same order that equals checks them.
        int hashCode = this.layer.hashCode();
        BrowseRequest browseRequest = this.browseRequest;
        int hashCode2 = CommonUtils.hashBoolean(((hashCode * 31) + (browseRequest == null ? 0 : browseRequest.hashCode())) * 31, 31, this.goHome);
        LaunchFailure launchFailure = this.launchFailure;
        int hashCode3 = (hashCode2 + (launchFailure == null ? 0 : launchFailure.hashCode())) * 31;
        UserMessage userMessage = this.userMessage;
        int hashCode4 = (hashCode3 + (userMessage == null ? 0 : userMessage.hashCode())) * 31;
        String overlay = this.overlay;
        return hashCode4 + (overlay != null ? overlay.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ShellUiState(layer=" + this.layer + ", browseRequest=" + this.browseRequest + ", goHome=" + this.goHome + ", launchFailure=" + this.launchFailure + ", userMessage=" + this.userMessage + ", overlay=" + this.overlay + ")";
    }
}
