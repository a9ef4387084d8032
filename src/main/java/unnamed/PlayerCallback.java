package unnamed;

/**
 * onError may throw ParseFailureException while reading the supplied data.
 */
public interface PlayerCallback {
    void onLoading(boolean z);
    void onTrackSelected(Provider2 provider2, IdGenerator id);
    void onError(ByteArrayReader data) throws ParseFailureException;
    void onProgress(int i, long j);
    void onStop();
}
