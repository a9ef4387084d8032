package unnamed;

/**
 * One speaker row of the now-playing card: its title, its subtitle as text or, when that is
 * empty, as a string resource, its icon and badge, whether it is the speaker playing now and
 * whether it can be picked.
 */
public final class SpeakerItem {
    public final String title;
    public final String subtitle;
    public final Integer subtitleRes;
    public final Object icon;
    public final Object badgeIcon;
    public final boolean isCurrent;
    public final boolean enabled;

    public SpeakerItem(String title, String subtitle, Integer subtitleRes, Object icon, Object badgeIcon, boolean isCurrent, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleRes = subtitleRes;
        this.icon = icon;
        this.badgeIcon = badgeIcon;
        this.isCurrent = isCurrent;
        this.enabled = enabled;
    }
}
