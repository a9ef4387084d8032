package unnamed;

/** Told the name of the screen shown, by ValueObserver, each time it changes (MainActivity.onResume). */
public interface ScreenNameListener {
    void onChanged(String screenName);
}
