package amazon.speech.model.cardrenderer;

/**
 * Lists the card template kinds. toString returns each constant's display name, for example
 * "SportsInGameCardTemplate" for SPORTS_IN_GAME_CARD, instead of the Java constant name.
 */
public enum TemplateType {
    MAIN_ART("MainArtTemplate"),
    MUSIC_ALARM("MusicAlarmTemplate"),
    STANDARD_CARD("StandardCardTemplate"),
    WEATHER_CARD("WeatherCardTemplate"),
    SPORTS_POST_GAME_CARD("SportsPostGameCardTemplate"),
    SPORTS_IN_GAME_CARD("SportsInGameCardTemplate"),
    SPORTS_SCHEDULE_CARD("SportsScheduleCardTemplate");
    
    private String displayName;

    @Override
    public final String toString() {
        return this.displayName;
    }

    private TemplateType(String displayName) {
        this.displayName = displayName;
    }
}
