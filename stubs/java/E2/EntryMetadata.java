package E2;

/**
 * Stand-in for the UPF client library's entry metadata (the library is not in the repo); the app
 * sends it empty.
 */
public final class EntryMetadata {
}
