package unnamed;

/**
 * What the core's np_controls_with_facts adjusts a control set to: the item's title, the panel it
 * can open (null: none), live, captions, media kind, the active device and casting, the theme's
 * font padding, the queue's length and whether a caption is shown.
 */
public final class ControlFacts {
    public final String title;
    public final boolean compact;
    public final PanelKind panel;
    public final boolean live;
    public final int alarmCount;
    public final String upsell;
    public final boolean captionsVisible;
    public final ContentKind mediaKind;
    public final boolean hasDevice;
    public final boolean casting;
    public final boolean fontPadding;
    public final boolean rated;
    public final int queueCount;
    public final boolean hasCaption;

    public ControlFacts(String title, boolean compact, PanelKind panel, boolean live, int alarmCount, String upsell,
            boolean captionsVisible, ContentKind mediaKind, boolean hasDevice, boolean casting, boolean fontPadding,
            boolean rated, int queueCount, boolean hasCaption) {
        this.title = title;
        this.compact = compact;
        this.panel = panel;
        this.live = live;
        this.alarmCount = alarmCount;
        this.upsell = upsell;
        this.captionsVisible = captionsVisible;
        this.mediaKind = mediaKind;
        this.hasDevice = hasDevice;
        this.casting = casting;
        this.fontPadding = fontPadding;
        this.rated = rated;
        this.queueCount = queueCount;
        this.hasCaption = hasCaption;
    }
}
