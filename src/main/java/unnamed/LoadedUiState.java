/*
 * Immutable overlay state for a list opened from a page link, where any of the four fields may be
 * null. withLoading returns a copy with only the loading flag changed, and equality and hashing
 * cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Overlay state: a page link's list opened over Now Playing: its title, the list's source, whether it is still loading (null when unknown) and its error, if any.
 */
public final class LoadedUiState extends UiState {
    public final String title;
    public final Object source;
    public final Boolean loading;
    public final Object error;

    public LoadedUiState(String title, Object source, Boolean loading, Object error) {
        this.title = title;
        this.source = source;
        this.loading = loading;
        this.error = error;
    }

    /** The same list with its loading flag replaced. */
    public static LoadedUiState withLoading(LoadedUiState state, Boolean loading) {
        // Title, source and error carry over by reference, and passing null for loading marks it
        // as unknown.
        return new LoadedUiState(state.title, state.source, loading, state.error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedUiState)) {
            return false;
        }
        LoadedUiState other = (LoadedUiState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so states with no error and an unknown
        // loading flag still match.
        return Intrinsics.areEqual(this.title, other.title)
                && Intrinsics.areEqual(this.source, other.source)
                && Intrinsics.areEqual(this.loading, other.loading)
                && Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // Starting from 0 makes the title's hash the first term, and a null field adds 0, so a
        // state with every field null hashes to 0.
        int result = 0;
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.source == null ? 0 : this.source.hashCode());
        result = result * 31 + (this.loading == null ? 0 : this.loading.hashCode());
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "LoadedUiState(title=" + this.title + ", source=" + this.source + ", loading=" + this.loading + ", error=" + this.error + ")";
    }
}
