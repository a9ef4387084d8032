package amazon.speech.model.cardrenderer;

/**
 * Lists the transport layout kinds. toString returns the display name set in the constructor, such
 * as "KindleBookTransportLayout" for KINDLE_BOOK, rather than the constant name that name()
 * returns.
 */
public enum TransportLayoutType {
    MUSIC("MusicTransportLayout"),
    MUSIC_ALARM("MusicAlarmTransportLayout"),
    MUSIC_STATION("MusicStationTransportLayout"),
    AUDIO_BOOK("AudioBookTransportLayout"),
    SPORTS("SportsTransportLayout"),
    KINDLE_BOOK("KindleBookTransportLayout");
    
    private String displayName;

    @Override
    public final String toString() {
        return this.displayName;
    }

    private TransportLayoutType(String displayName) {
        this.displayName = displayName;
    }
}
