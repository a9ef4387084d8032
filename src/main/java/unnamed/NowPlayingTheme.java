/*
 * Holds an immutable bundle of 50 float, int and TextStyle values, alongside many fixed constants
 * that exist only as literals inside equals, hashCode and toString. copy$default builds a new
 * instance from an existing one: five int masks pick, field by field, between the old value and
 * either a passed argument or a fixed default, and all 50 values then go to the positional
 * constructor. equals, hashCode and toString all follow one fixed order of fields interleaved with
 * those literal constants. Adding or reordering a field means editing the constructor,
 * copy$default, equals, hashCode and toString together.
 */
package unnamed;

/**
 * Declared final, so the instanceof test in equals cannot be broken by a subclass that adds state
 * and makes equality asymmetric.
 */
public final class NowPlayingTheme {
    /**
     * copy$default sets this to 0.5F unless bit 4 of mask0 is set, in which case it keeps the
     * source theme's value; no argument can supply any other value.
     */
    public final float ambientScrim;
    /**
     * Like ambientScrim, copy$default falls back to 0.5F here, keyed on bit 0x80 of mask0.
     */
    public final float artOpacity;
    /**
     * copy$default takes newArtRadius unless bit 0x100 of mask0 is set.
     */
    public final float artRadius;
    /**
     * Falls back to 0.5F in copy$default unless bit 0x200 of mask0 is set.
     */
    public final float artScrim;
    /**
     * Every TextStyle field is compared with equals() in equals, so a null in any of them on the
     * receiving instance makes equals throw a NullPointerException.
     */
    public final TextStyle clock;
    /**
     * Int fields such as this one are compared with == in equals and printed as signed decimals by
     * toString; copy$default always carries this one over unchanged.
     */
    public final int cueFill;
    /**
     * Copied unchanged by copy$default, which has neither a mask bit nor an argument for it.
     */
    public final int destinationFill;
    /**
     * copy$default keeps the source value only when bit 8 of mask1 is set; otherwise it stores
     * newDestinationLabel, even a null one.
     */
    public final TextStyle destinationLabel;
    /**
     * Chosen by bit 0x20 of mask1 in copy$default; a clear bit means newGlyph.
     */
    public final float glyph;
    /**
     * This field and the two after it are picked in copy$default by mask1 bits 0x40, 0x80 and
     * 0x100, in that order.
     */
    public final float headerButton;
    public final float headerButtonGlyph;
    public final float headerButtonPadding;
    /**
     * Picked by bit 0x800 of mask1 in copy$default.
     */
    public final float headerGlyph;
    /**
     * Picked by bit 0x4000 of mask1 in copy$default.
     */
    public final float headerPillRadius;
    /**
     * Always copied from the source theme by copy$default.
     */
    public final TextStyle heroAlbum;
    /**
     * heroCreator and heroTitle use mask1 bits 0x10000 and 0x20000 in copy$default.
     */
    public final TextStyle heroCreator;
    public final TextStyle heroTitle;
    /**
     * Falls back to 0.67F in copy$default unless bit 0x80000 of mask1 is set; that is the only
     * fixed default there other than 0.5F.
     */
    public final float imageScrim;
    public final TextStyle liveLabel;
    /**
     * Picked by bit 0x4000000 of mask1, the highest mask1 bit copy$default tests.
     */
    public final float menuGlyph;
    public final TextStyle message;
    public final TextStyle meta;
    public final int modalScrim;
    /**
     * pairGlyph and pairPitch use mask2 bits 0x100 and 0x200 in copy$default.
     */
    public final float pairGlyph;
    public final float pairPitch;
    /**
     * playGlyph and playSquare use mask2 bits 0x1000 and 0x8000 in copy$default.
     */
    public final float playGlyph;
    public final float playSquare;
    public final TextStyle provider;
    /**
     * Picked by bit 0x1000000 of mask2 in copy$default.
     */
    public final TextStyle recsHeading;
    public final TextStyle scrubTime;
    /**
     * Picked by bit 0x40000000 of mask2 in copy$default.
     */
    public final float secondary;
    /**
     * Picked by bit 1 of mask3 in copy$default.
     */
    public final float seekGlyph;
    public final int shadowColor;
    public final TextStyle show;
    public final int showColor;
    public final TextStyle speedLabel;
    public final TextStyle subtitle;
    /**
     * Picked by bit 0x1000000 of mask3 in copy$default.
     */
    public final TextStyle time;
    public final TextStyle title;
    /**
     * Picked by bit 0x40000000 of mask3 in copy$default.
     */
    public final float transportIcon;
    public final TextStyle videoError;
    public final int videoFoot;
    public final TextStyle videoMeta;
    /**
     * Picked by bit 0x100 of mask4, the only bit of mask4 that copy$default reads.
     */
    public final float videoMetaArt;
    public final TextStyle videoShow;
    public final TextStyle videoShowLine;
    public final int videoSkipCover;
    public final int videoTint;
    public final TextStyle videoTitle;
    /**
     * Last constructor argument and last field folded into hashCode, before the trailing
     * constants.
     */
    public final int washVeil;

    /**
     * Arguments are positional, and 50 of them share only a few types, mostly float and TextStyle. A
     * swapped pair still compiles, and the call at the end of copy$default must list them in this
     * exact order. Nothing is checked here, so a null TextStyle reference is stored as given.
     */
    public NowPlayingTheme(float ambientScrim, float artOpacity, float artRadius, float artScrim, TextStyle clock, int cueFill, int destinationFill, TextStyle destinationLabel, float glyph, float headerButton, float headerButtonGlyph, float headerButtonPadding, float headerGlyph, float headerPillRadius, TextStyle heroAlbum, TextStyle heroCreator, TextStyle heroTitle, float imageScrim, TextStyle liveLabel, float menuGlyph, TextStyle message, TextStyle meta, int modalScrim, float pairGlyph, float pairPitch, float playGlyph, float playSquare, TextStyle provider, TextStyle recsHeading, TextStyle scrubTime, float secondary, float seekGlyph, int shadowColor, TextStyle show, int showColor, TextStyle speedLabel, TextStyle subtitle, TextStyle time, TextStyle title, float transportIcon, TextStyle videoError, int videoFoot, TextStyle videoMeta, float videoMetaArt, TextStyle videoShow, TextStyle videoShowLine, int videoSkipCover, int videoTint, TextStyle videoTitle, int washVeil) {
        // The constructor only stores references here and copies no TextStyle object, so a theme
        // shares those instances with whoever built it.
        this.ambientScrim = ambientScrim;
        this.artOpacity = artOpacity;
        this.artRadius = artRadius;
        this.artScrim = artScrim;
        this.clock = clock;
        this.cueFill = cueFill;
        this.destinationFill = destinationFill;
        this.destinationLabel = destinationLabel;
        this.glyph = glyph;
        this.headerButton = headerButton;
        this.headerButtonGlyph = headerButtonGlyph;
        this.headerButtonPadding = headerButtonPadding;
        this.headerGlyph = headerGlyph;
        this.headerPillRadius = headerPillRadius;
        this.heroAlbum = heroAlbum;
        this.heroCreator = heroCreator;
        this.heroTitle = heroTitle;
        this.imageScrim = imageScrim;
        this.liveLabel = liveLabel;
        this.menuGlyph = menuGlyph;
        this.message = message;
        this.meta = meta;
        this.modalScrim = modalScrim;
        this.pairGlyph = pairGlyph;
        this.pairPitch = pairPitch;
        this.playGlyph = playGlyph;
        this.playSquare = playSquare;
        this.provider = provider;
        this.recsHeading = recsHeading;
        this.scrubTime = scrubTime;
        this.secondary = secondary;
        this.seekGlyph = seekGlyph;
        this.shadowColor = shadowColor;
        this.show = show;
        this.showColor = showColor;
        this.speedLabel = speedLabel;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
        this.transportIcon = transportIcon;
        this.videoError = videoError;
        this.videoFoot = videoFoot;
        this.videoMeta = videoMeta;
        this.videoMetaArt = videoMetaArt;
        this.videoShow = videoShow;
        this.videoShowLine = videoShowLine;
        this.videoSkipCover = videoSkipCover;
        this.videoTint = videoTint;
        this.videoTitle = videoTitle;
        this.washVeil = washVeil;
    }

    // A set bit in the masks keeps the value of the given theme.
    public static NowPlayingTheme copy$default(NowPlayingTheme theme, float newArtRadius, TextStyle newClock, TextStyle newDestinationLabel, float newGlyph, float newHeaderButton, float newHeaderButtonGlyph, float newHeaderButtonPadding, float newHeaderGlyph, float newHeaderPillRadius, TextStyle newHeroCreator, TextStyle newHeroTitle, float newMenuGlyph, float newPairGlyph, float newPairPitch, float newPlayGlyph, float newPlaySquare, TextStyle newRecsHeading, float newSecondary, float newSeekGlyph, TextStyle newTime, float newTransportIcon, float newVideoMetaArt, int mask0, int mask1, int mask2, int mask3, int mask4) {
        // Worked example: with mask0 = 0x84, bits 4 and 0x80 are set, so ambientScrim and
        // artOpacity come from theme; bits 0x100 and 0x200 are clear, so artRadius becomes
        // newArtRadius and artScrim becomes 0.5F. Bits that no line below tests have no effect.
        float ambientScrim = (mask0 & 4) != 0 ? theme.ambientScrim : 0.5F;
        float artOpacity = (mask0 & 0x80) != 0 ? theme.artOpacity : 0.5F;
        float artRadius = (mask0 & 0x100) != 0 ? theme.artRadius : newArtRadius;
        float artScrim = (mask0 & 0x200) != 0 ? theme.artScrim : 0.5F;
        // From here on, fields without a mask test come straight from theme, so theme must be
        // non-null even when every mask is 0; this read throws a NullPointerException otherwise.
        int cueFill = theme.cueFill;
        int destinationFill = theme.destinationFill;
        TextStyle destinationLabel = (mask1 & 8) != 0 ? theme.destinationLabel : newDestinationLabel;
        float glyph = (mask1 & 0x20) != 0 ? theme.glyph : newGlyph;
        float headerButton = (mask1 & 0x40) != 0 ? theme.headerButton : newHeaderButton;
        float headerButtonGlyph = (mask1 & 0x80) != 0 ? theme.headerButtonGlyph : newHeaderButtonGlyph;
        float headerButtonPadding = (mask1 & 0x100) != 0 ? theme.headerButtonPadding : newHeaderButtonPadding;
        float headerGlyph = (mask1 & 0x800) != 0 ? theme.headerGlyph : newHeaderGlyph;
        float headerPillRadius = (mask1 & 0x4000) != 0 ? theme.headerPillRadius : newHeaderPillRadius;
        TextStyle heroAlbum = theme.heroAlbum;
        TextStyle heroCreator = (0x10000 & mask1) != 0 ? theme.heroCreator : newHeroCreator;
        TextStyle heroTitle = (0x20000 & mask1) != 0 ? theme.heroTitle : newHeroTitle;
        float imageScrim = (0x80000 & mask1) != 0 ? theme.imageScrim : 0.67F;
        TextStyle liveLabel = theme.liveLabel;
        // With mask1 = 0, every mask1-controlled field takes its passed argument, except
        // imageScrim, which becomes 0.67F.
        float menuGlyph = (mask1 & 0x4000000) != 0 ? theme.menuGlyph : newMenuGlyph;
        TextStyle message = theme.message;
        TextStyle meta = theme.meta;
        int modalScrim = theme.modalScrim;
        float pairGlyph = (mask2 & 0x100) != 0 ? theme.pairGlyph : newPairGlyph;
        float pairPitch = (mask2 & 0x200) != 0 ? theme.pairPitch : newPairPitch;
        float playGlyph = (mask2 & 0x1000) != 0 ? theme.playGlyph : newPlayGlyph;
        float playSquare = (0x8000 & mask2) != 0 ? theme.playSquare : newPlaySquare;
        TextStyle provider = theme.provider;
        TextStyle recsHeading;
        if ((mask2 & 0x1000000) != 0) {
            recsHeading = theme.recsHeading;
        } else {
            recsHeading = newRecsHeading;
        }
        TextStyle scrubTime = theme.scrubTime;
        float secondary = (mask2 & 0x40000000) != 0 ? theme.secondary : newSecondary;
        float seekGlyph = (mask3 & 1) != 0 ? theme.seekGlyph : newSeekGlyph;
        int shadowColor = theme.shadowColor;
        TextStyle show = theme.show;
        int showColor = theme.showColor;
        TextStyle speedLabel = theme.speedLabel;
        TextStyle subtitle = theme.subtitle;
        TextStyle time = (mask3 & 0x1000000) != 0 ? theme.time : newTime;
        TextStyle title = theme.title;
        float transportIcon = (mask3 & 0x40000000) != 0 ? theme.transportIcon : newTransportIcon;
        TextStyle videoError = theme.videoError;
        int videoFoot = theme.videoFoot;
        TextStyle videoMeta = theme.videoMeta;
        // mask4 contributes only this one bit; every other mask4 value gives the same result as 0
        // or 0x100.
        float videoMetaArt = (mask4 & 0x100) != 0 ? theme.videoMetaArt : newVideoMetaArt;
        TextStyle videoShow = theme.videoShow;
        TextStyle videoShowLine = theme.videoShowLine;
        int videoSkipCover = theme.videoSkipCover;
        int videoTint = theme.videoTint;
        TextStyle videoTitle = theme.videoTitle;
        int washVeil = theme.washVeil;
        // newClock is passed through with no mask test, so the caller always decides clock. This
        // argument list must match the constructor's parameter order exactly, because many
        // neighbouring parameters share a type and a swap would still compile.
        return new NowPlayingTheme(ambientScrim, artOpacity, artRadius, artScrim, newClock, cueFill, destinationFill, destinationLabel, glyph, headerButton, headerButtonGlyph, headerButtonPadding, headerGlyph, headerPillRadius, heroAlbum, heroCreator, heroTitle, imageScrim, liveLabel, menuGlyph, message, meta, modalScrim, pairGlyph, pairPitch, playGlyph, playSquare, provider, recsHeading, scrubTime, secondary, seekGlyph, shadowColor, show, showColor, speedLabel, subtitle, time, title, transportIcon, videoError, videoFoot, videoMeta, videoMetaArt, videoShow, videoShowLine, videoSkipCover, videoTint, videoTitle, washVeil);
    }

    /**
     * Compares the 50 fields in declaration order and stops at the first mismatch, so a null
     * TextStyle on this side only throws once every earlier comparison has passed.
     */
    @Override
    public final boolean equals(Object other) {
        // This identity check runs before any field is touched, so a theme equals itself even when
        // one of its TextStyle fields is null.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without reading any
        // field.
        if (!(other instanceof NowPlayingTheme)) {
            return false;
        }
        NowPlayingTheme nowPlayingTheme = (NowPlayingTheme) other;
        // Each literal pair, such as Float.compare(32.0f, 32.0f), always yields 0, so only the
        // instance fields decide the result. Float fields go through Float.compare, which makes
        // NaN equal to NaN and 0.0f unequal to -0.0f. Int fields use ==, and TextStyle fields use
        // equals().
        if (Float.compare(32.0f, 32.0f) == 0 && Float.compare(16.0f, 16.0f) == 0
                && Float.compare(this.ambientScrim, nowPlayingTheme.ambientScrim) == 0
                && Float.compare(0.28f, 0.28f) == 0 && Float.compare(32.0f, 32.0f) == 0
                && Float.compare(0.4f, 0.4f) == 0 && Float.compare(0.85f, 0.85f) == 0
                && Float.compare(this.artOpacity, nowPlayingTheme.artOpacity) == 0
                && Float.compare(this.artRadius, nowPlayingTheme.artRadius) == 0
                && Float.compare(this.artScrim, nowPlayingTheme.artScrim) == 0
                && Float.compare(240.0f, 240.0f) == 0 && Float.compare(0.25f, 0.25f) == 0
                && Float.compare(12.0f, 12.0f) == 0 && Float.compare(20.0f, 20.0f) == 0
                && Float.compare(12.0f, 12.0f) == 0 && Float.compare(8.0f, 8.0f) == 0
                && this.clock.equals(nowPlayingTheme.clock)
                && Float.compare(32.0f, 32.0f) == 0 && Float.compare(24.0f, 24.0f) == 0
                && Float.compare(52.0f, 52.0f) == 0 && Float.compare(16.0f, 16.0f) == 0
                && this.cueFill == nowPlayingTheme.cueFill
                && Float.compare(8.0f, 8.0f) == 0 && Float.compare(8.0f, 8.0f) == 0
                && Float.compare(4.0f, 4.0f) == 0 && Float.compare(6.0f, 6.0f) == 0
                && Float.compare(4.0f, 4.0f) == 0 && Float.compare(6.0f, 6.0f) == 0
                && this.destinationFill == nowPlayingTheme.destinationFill
                && this.destinationLabel.equals(nowPlayingTheme.destinationLabel)
                && Float.compare(this.glyph, nowPlayingTheme.glyph) == 0
                && Float.compare(this.headerButton, nowPlayingTheme.headerButton) == 0
                && Float.compare(this.headerButtonGlyph, nowPlayingTheme.headerButtonGlyph) == 0
                && Float.compare(this.headerButtonPadding, nowPlayingTheme.headerButtonPadding) == 0
                && Float.compare(0.3125f, 0.3125f) == 0 && Float.compare(12.0f, 12.0f) == 0
                && Float.compare(this.headerGlyph, nowPlayingTheme.headerGlyph) == 0
                && Float.compare(36.0f, 36.0f) == 0 && Float.compare(12.0f, 12.0f) == 0
                && Float.compare(this.headerPillRadius, nowPlayingTheme.headerPillRadius) == 0
                && this.heroAlbum.equals(nowPlayingTheme.heroAlbum)
                && this.heroCreator.equals(nowPlayingTheme.heroCreator)
                && this.heroTitle.equals(nowPlayingTheme.heroTitle)
                && Float.compare(64.0f, 64.0f) == 0
                && Float.compare(this.imageScrim, nowPlayingTheme.imageScrim) == 0
                && Float.compare(0.3f, 0.3f) == 0 && Float.compare(140.0f, 140.0f) == 0
                && this.liveLabel.equals(nowPlayingTheme.liveLabel)
                && Float.compare(this.menuGlyph, nowPlayingTheme.menuGlyph) == 0
                && Float.compare(12.0f, 12.0f) == 0
                && this.message.equals(nowPlayingTheme.message)
                && this.meta.equals(nowPlayingTheme.meta)
                && Float.compare(8.0f, 8.0f) == 0 && Float.compare(44.0f, 44.0f) == 0
                && Float.compare(512.0f, 512.0f) == 0 && Float.compare(20.0f, 20.0f) == 0
                && Float.compare(20.0f, 20.0f) == 0 && Float.compare(52.0f, 52.0f) == 0
                && Float.compare(16.0f, 16.0f) == 0
                && this.modalScrim == nowPlayingTheme.modalScrim
                && Float.compare(340.0f, 340.0f) == 0 && Float.compare(588.0f, 588.0f) == 0
                && Float.compare(this.pairGlyph, nowPlayingTheme.pairGlyph) == 0
                && Float.compare(this.pairPitch, nowPlayingTheme.pairPitch) == 0
                && Float.compare(0.5f, 0.5f) == 0
                && Float.compare(this.playGlyph, nowPlayingTheme.playGlyph) == 0
                && Float.compare(0.3125f, 0.3125f) == 0
                && Float.compare(this.playSquare, nowPlayingTheme.playSquare) == 0
                && Float.compare(16.0f, 16.0f) == 0 && Float.compare(0.45f, 0.45f) == 0
                && this.provider.equals(nowPlayingTheme.provider)
                && Float.compare(40.0f, 40.0f) == 0 && Float.compare(4.0f, 4.0f) == 0
                && Float.compare(12.0f, 12.0f) == 0 && Float.compare(2.0f, 2.0f) == 0
                && Float.compare(8.0f, 8.0f) == 0
                && this.recsHeading.equals(nowPlayingTheme.recsHeading)
                && Float.compare(28.0f, 28.0f) == 0 && Float.compare(36.0f, 36.0f) == 0
                && Float.compare(16.0f, 16.0f) == 0 && Float.compare(16.0f, 16.0f) == 0
                && this.scrubTime.equals(nowPlayingTheme.scrubTime)
                && Float.compare(this.secondary, nowPlayingTheme.secondary) == 0
                && Float.compare(this.seekGlyph, nowPlayingTheme.seekGlyph) == 0
                && Float.compare(16.0f, 16.0f) == 0
                && this.shadowColor == nowPlayingTheme.shadowColor
                && Float.compare(8.0f, 8.0f) == 0
                && this.show.equals(nowPlayingTheme.show)
                && this.showColor == nowPlayingTheme.showColor
                && Float.compare(0.5f, 0.5f) == 0 && Float.compare(1.0f, 1.0f) == 0
                && Float.compare(40.0f, 40.0f) == 0 && Float.compare(12.0f, 12.0f) == 0
                && Float.compare(140.0f, 140.0f) == 0 && Float.compare(12.0f, 12.0f) == 0
                && Float.compare(20.0f, 20.0f) == 0 && Float.compare(16.0f, 16.0f) == 0
                && Float.compare(16.0f, 16.0f) == 0 && Float.compare(28.0f, 28.0f) == 0
                && Float.compare(340.0f, 340.0f) == 0
                && this.speedLabel.equals(nowPlayingTheme.speedLabel)
                && Float.compare(12.0f, 12.0f) == 0
                && this.subtitle.equals(nowPlayingTheme.subtitle)
                && this.time.equals(nowPlayingTheme.time)
                && this.title.equals(nowPlayingTheme.title)
                && Float.compare(8.0f, 8.0f) == 0
                && Float.compare(this.transportIcon, nowPlayingTheme.transportIcon) == 0
                && Float.compare(24.0f, 24.0f) == 0 && Float.compare(24.0f, 24.0f) == 0
                && Float.compare(48.0f, 48.0f) == 0 && Float.compare(8.0f, 8.0f) == 0
                && this.videoError.equals(nowPlayingTheme.videoError)
                && Float.compare(16.0f, 16.0f) == 0
                && this.videoFoot == nowPlayingTheme.videoFoot
                && Float.compare(24.0f, 24.0f) == 0
                && this.videoMeta.equals(nowPlayingTheme.videoMeta)
                && Float.compare(this.videoMetaArt, nowPlayingTheme.videoMetaArt) == 0
                && Float.compare(0.5f, 0.5f) == 0 && Float.compare(24.0f, 24.0f) == 0
                && Float.compare(0.24f, 0.24f) == 0
                && this.videoShow.equals(nowPlayingTheme.videoShow)
                && this.videoShowLine.equals(nowPlayingTheme.videoShowLine)
                && this.videoSkipCover == nowPlayingTheme.videoSkipCover
                && Float.compare(20.0f, 20.0f) == 0
                && this.videoTint == nowPlayingTheme.videoTint
                && this.videoTitle.equals(nowPlayingTheme.videoTitle)
                && Float.compare(4.5f, 4.5f) == 0 && Float.compare(7.0f, 7.0f) == 0
                && Float.compare(1.0f, 1.0f) == 0
                && this.washVeil == nowPlayingTheme.washVeil
                && Float.compare(0.8f, 0.8f) == 0 && Float.compare(0.4f, 0.4f) == 0
                && Float.compare(148.0f, 148.0f) == 0 && Float.compare(20.0f, 20.0f) == 0
                && Float.compare(12.0f, 12.0f) == 0 && Float.compare(8.0f, 8.0f) == 0
                && Float.compare(8.0f, 8.0f) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Folds every field and constant into one int by nesting CommonUtils.hashFloat, hashInt and
     * hashObject calls, each given the running hash and the multiplier 31. The innermost call runs
     * first, so reading each expression from the inside out gives the same order that toString
     * prints.
     */
    @Override
    public final int hashCode() {
        // The seed is Float.hashCode(32.0F) * 31, for actionsMin; this line then folds actionsTop
        // 16.0. Each local is named after the last toString label it includes.
        int hashActionsTop = CommonUtils.hashFloat(16.0F, Float.hashCode(32.0F) * 31, 31);
        // Folds five values, innermost first: ambientScrim, then 0.28, 32.0, 0.4 and 0.85.
        int hashArtMinShare = CommonUtils.hashFloat(0.85F, CommonUtils.hashFloat(0.4F, CommonUtils.hashFloat(32.0F, CommonUtils.hashFloat(0.28F, CommonUtils.hashFloat(this.ambientScrim, hashActionsTop, 31), 31), 31), 31), 31);
        int hashArtOpacity = CommonUtils.hashFloat(this.artOpacity, hashArtMinShare, 31);
        int hashArtRadius = CommonUtils.hashFloat(artRadius, hashArtOpacity, 31);
        // Order, inner to outer: artScrim, the constants from artSize through chipGap, then clock,
        // then contentBottom through cueBottomHidden. hashObject takes running hash, 31 and then
        // the value, unlike hashFloat and hashInt, which take the value first.
        int hashCueBottomHidden = CommonUtils.hashFloat(16.0F,
                CommonUtils.hashFloat(52.0F,
                CommonUtils.hashFloat(24.0F,
                CommonUtils.hashFloat(32.0F,
                CommonUtils.hashObject(CommonUtils.hashFloat(8.0F,
                CommonUtils.hashFloat(12.0F,
                CommonUtils.hashInt(-14601912,
                CommonUtils.hashInt(1724765667,
                CommonUtils.hashInt(-3287581,
                CommonUtils.hashInt(-13811362,
                CommonUtils.hashFloat(20.0F,
                CommonUtils.hashFloat(12.0F, CommonUtils.hashFloat(0.25F, CommonUtils.hashInt(536870911, CommonUtils.hashFloat(240.0F, CommonUtils.hashFloat(artScrim, hashArtRadius, 31), 31), 31), 31), 31), 31), 31),
                31), 31), 31), 31), 31), 31, clock), 31), 31), 31), 31);
        // Folds cueFill, then 8, 8, 4, 6, 4 and 6, which are cueGap through destinationCaretPad in
        // toString.
        int hashDestinationCaretPad = CommonUtils.hashFloat(6.0F,
                CommonUtils.hashFloat(4.0F, CommonUtils.hashFloat(6.0F, CommonUtils.hashFloat(4.0F, CommonUtils.hashFloat(8.0F, CommonUtils.hashFloat(8.0F, CommonUtils.hashInt(cueFill, hashCueBottomHidden, 31), 31), 31), 31), 31), 31),
                31);
        // Order: destinationFill, -460292, destinationLabel, then -1907998, matching
        // destinationInk and fill in toString.
        int hashFill = CommonUtils.hashInt(-1907998, CommonUtils.hashObject(CommonUtils.hashInt(-460292, CommonUtils.hashInt(destinationFill, hashDestinationCaretPad, 31), 31), 31, destinationLabel), 31);
        int hashGlyph = CommonUtils.hashFloat(glyph, hashFill, 31);
        int hashHeaderButton = CommonUtils.hashFloat(headerButton, hashGlyph, 31);
        int hashHeaderButtonGlyph = CommonUtils.hashFloat(headerButtonGlyph, hashHeaderButton, 31);
        int hashHeaderGap = CommonUtils.hashFloat(12.0F, CommonUtils.hashFloat(0.3125F, CommonUtils.hashFloat(headerButtonPadding, hashHeaderButtonGlyph, 31), 31), 31);
        int hashHeaderPillGap = CommonUtils.hashFloat(12.0F, CommonUtils.hashFloat(36.0F, CommonUtils.hashFloat(headerGlyph, hashHeaderGap, 31), 31), 31);
        // The three hero TextStyle values go in album, creator, title order, followed by idleGap
        // 64.0.
        int hashIdleGap = CommonUtils.hashFloat(64.0F, CommonUtils.hashObject(CommonUtils.hashObject(CommonUtils.hashObject(CommonUtils.hashFloat(headerPillRadius, hashHeaderPillGap, 31), 31, heroAlbum), 31, heroCreator), 31, heroTitle), 31);
        // Folds imageScrim, 0.3, -4339750, -862147384, 140.0 and -42401, then liveLabel through
        // hashObject.
        int hashLiveLabel = CommonUtils.hashObject(CommonUtils.hashInt(-42401,
                CommonUtils.hashFloat(140.0F, CommonUtils.hashInt(-862147384, CommonUtils.hashInt(-4339750, CommonUtils.hashFloat(0.3F, CommonUtils.hashFloat(imageScrim, hashIdleGap, 31), 31), 31), 31), 31), 31),
                31, liveLabel);
        // Folds menuGlyph, 12.0, message and meta, then the modal constants 8, 44, 512, 20, 20, 52
        // and 16.
        int hashModalRadius = CommonUtils.hashFloat(16.0F,
                CommonUtils.hashFloat(52.0F,
                CommonUtils.hashFloat(20.0F,
                CommonUtils.hashFloat(20.0F,
                CommonUtils.hashFloat(512.0F,
                CommonUtils.hashFloat(44.0F, CommonUtils.hashFloat(8.0F, CommonUtils.hashObject(CommonUtils.hashObject(CommonUtils.hashFloat(12.0F, CommonUtils.hashFloat(menuGlyph, hashLiveLabel, 31), 31), 31, message), 31, meta), 31), 31), 31),
                31), 31), 31), 31);
        int hashModalWidthWide = CommonUtils.hashFloat(588.0F, CommonUtils.hashFloat(340.0F, CommonUtils.hashInt(modalScrim, hashModalRadius, 31), 31), 31);
        int hashPairGlyph = CommonUtils.hashFloat(pairGlyph, hashModalWidthWide, 31);
        int hashPlayFill = CommonUtils.hashInt(-1725087394, CommonUtils.hashFloat(0.5F, CommonUtils.hashFloat(pairPitch, hashPairGlyph, 31), 31), 31);
        int hashPlayRadiusShare = CommonUtils.hashFloat(0.3125F, CommonUtils.hashInt(-329221, CommonUtils.hashFloat(playGlyph, hashPlayFill, 31), 31), 31);
        // Folds playSquare, 16 and 0.45, then provider, the queue constants 40, 4, 12, 2 and 8,
        // then recsHeading, 28, 36, 16 and 16, and last scrubTime.
        int hashScrubTime = CommonUtils.hashObject(CommonUtils.hashFloat(16.0F,
                CommonUtils.hashFloat(16.0F,
                CommonUtils.hashFloat(36.0F,
                CommonUtils.hashFloat(28.0F,
                CommonUtils.hashObject(CommonUtils.hashFloat(8.0F,
                CommonUtils.hashFloat(2.0F,
                CommonUtils.hashFloat(12.0F,
                CommonUtils.hashFloat(4.0F, CommonUtils.hashFloat(40.0F, CommonUtils.hashObject(CommonUtils.hashFloat(0.45F, CommonUtils.hashFloat(16.0F, CommonUtils.hashFloat(playSquare, hashPlayRadiusShare, 31), 31), 31), 31, provider), 31), 31),
                31), 31), 31), 31, recsHeading), 31), 31), 31), 31), 31, scrubTime);
        int hashSecondaryFill = CommonUtils.hashInt(452984831, CommonUtils.hashFloat(secondary, hashScrubTime, 31), 31);
        int hashShadowBlur = CommonUtils.hashFloat(16.0F, CommonUtils.hashFloat(seekGlyph, hashSecondaryFill, 31), 31);
        int hashShow = CommonUtils.hashObject(CommonUtils.hashFloat(8.0F, CommonUtils.hashInt(shadowColor, hashShadowBlur, 31), 31), 31, show);
        // Starts from showColor and folds the speed constants and speedLabel, then 12.0 and
        // subtitle, the four tab ints, time, -6509368 and title, and finally track, trackPlayed
        // and transportGap.
        int hashTransportGap = CommonUtils.hashFloat(8.0F,
                CommonUtils.hashInt(-1907998,
                CommonUtils.hashInt(-14471360,
                CommonUtils.hashObject(CommonUtils.hashInt(-6509368,
                CommonUtils.hashObject(CommonUtils.hashInt(1073741824,
                CommonUtils.hashInt(-6509368,
                CommonUtils.hashInt(-4339750,
                CommonUtils.hashInt(872415231,
                CommonUtils.hashObject(CommonUtils.hashFloat(12.0F,
                CommonUtils.hashObject(CommonUtils.hashFloat(340.0F,
                CommonUtils.hashFloat(28.0F,
                CommonUtils.hashFloat(16.0F,
                CommonUtils.hashFloat(16.0F,
                CommonUtils.hashFloat(20.0F,
                CommonUtils.hashFloat(12.0F,
                CommonUtils.hashFloat(140.0F, CommonUtils.hashFloat(12.0F, CommonUtils.hashFloat(40.0F, CommonUtils.hashFloat(1.0F, CommonUtils.hashFloat(0.5F, CommonUtils.hashInt(showColor, hashShow, 31), 31), 31), 31), 31),
                31), 31), 31), 31), 31), 31), 31), 31, speedLabel), 31), 31, subtitle), 31), 31), 31), 31), 31, time), 31), 31, title), 31),
                31), 31);
        int hashVideoErrorGlyph = CommonUtils.hashFloat(16.0F,
                CommonUtils.hashObject(CommonUtils.hashFloat(8.0F, CommonUtils.hashFloat(48.0F, CommonUtils.hashFloat(24.0F, CommonUtils.hashFloat(24.0F, CommonUtils.hashFloat(transportIcon, hashTransportGap, 31), 31), 31), 31), 31), 31, videoError),
                31);
        int hashVideoMeta = CommonUtils.hashObject(CommonUtils.hashFloat(24.0F, CommonUtils.hashInt(videoFoot, hashVideoErrorGlyph, 31), 31), 31, videoMeta);
        int hashVideoShowLine = CommonUtils.hashObject(CommonUtils.hashObject(CommonUtils.hashFloat(0.24F, CommonUtils.hashFloat(24.0F, CommonUtils.hashFloat(0.5F, CommonUtils.hashFloat(videoMetaArt, hashVideoMeta, 31), 31), 31), 31), 31, videoShow), 31, videoShowLine);
        int hashVideoSkipIcon = CommonUtils.hashFloat(20.0F, CommonUtils.hashInt(videoSkipCover, hashVideoShowLine, 31), 31);
        int hashWashTextPercentile = CommonUtils.hashFloat(1.0F, CommonUtils.hashFloat(7.0F, CommonUtils.hashFloat(4.5F, CommonUtils.hashObject(CommonUtils.hashInt(videoTint, hashVideoSkipIcon, 31), 31, videoTitle), 31), 31), 31);
        int hashXrayEyebrowGap = CommonUtils.hashFloat(8.0F,
                CommonUtils.hashFloat(12.0F,
                CommonUtils.hashFloat(20.0F,
                CommonUtils.hashFloat(148.0F, CommonUtils.hashInt(-6509368, CommonUtils.hashFloat(0.4F, CommonUtils.hashFloat(0.8F, CommonUtils.hashInt(washVeil, hashWashTextPercentile, 31), 31), 31), 31), 31), 31), 31),
                31);
        // The final constant, xrayPad 8.0, is added with + instead of going through hashFloat, so
        // it shifts every hash by the same amount.
        return Float.hashCode(8.0F) + hashXrayEyebrowGap;
    }

    @Override
    public final String toString() {
        // Float fields print through StringBuilder.append(float), so an ambientScrim of 0.5F
        // appears as ambientScrim=0.5; int values print as signed decimals such as
        // buttonFill=-13811362.
        StringBuilder sb = new StringBuilder();
        // The printed prefix is AhThemeNowPlaying rather than the class name, so searching output
        // for NowPlayingTheme will not match.
        sb.append("AhThemeNowPlaying(actionsMin=32.0, actionsTop=16.0, ambientScrim=");
        sb.append(this.ambientScrim);
        sb.append(", ambientShare=0.28, artGap=32.0, artGradientBottom=0.4, artMinShare=0.85, artOpacity=");
        sb.append(this.artOpacity);
        sb.append(", artRadius=");
        sb.append(this.artRadius);
        sb.append(", artScrim=");
        sb.append(this.artScrim);
        // Constants are written here as text, so changing a literal in equals or hashCode does not
        // change what toString prints; all three must be edited together.
        sb.append(", artSize=240.0, artStroke=536870911, backRadiusShare=0.25, barEndGap=12.0, belowFoldGap=20.0, buttonFill=-13811362, buttonInk=-3287581, buttonInkDisabled=1724765667, buttonSurface=-14601912, cardRadius=12.0, chipGap=8.0, clock=");
        // TextStyle values go through StringBuilder.append(Object), which prints their toString, or
        // "null" for a null reference, without throwing.
        sb.append(this.clock);
        sb.append(", contentBottom=32.0, contentTop=24.0, controlsRow=52.0, cueBottomHidden=16.0, cueFill=");
        sb.append(this.cueFill);
        sb.append(", cueGap=8.0, cuePadX=8.0, cuePadY=4.0, cueRadius=6.0, destinationCaretGap=4.0, destinationCaretPad=6.0, destinationFill=");
        sb.append(this.destinationFill);
        sb.append(", destinationInk=-460292, destinationLabel=");
        sb.append(this.destinationLabel);
        sb.append(", fill=-1907998, glyph=");
        sb.append(this.glyph);
        sb.append(", headerButton=");
        sb.append(this.headerButton);
        sb.append(", headerButtonGlyph=");
        sb.append(this.headerButtonGlyph);
        sb.append(", headerButtonPadding=");
        sb.append(this.headerButtonPadding);
        sb.append(", headerButtonRadiusShare=0.3125, headerGap=12.0, headerGlyph=");
        sb.append(this.headerGlyph);
        sb.append(", headerPill=36.0, headerPillGap=12.0, headerPillRadius=");
        sb.append(this.headerPillRadius);
        sb.append(", heroAlbum=");
        sb.append(this.heroAlbum);
        sb.append(", heroCreator=");
        sb.append(this.heroCreator);
        sb.append(", heroTitle=");
        sb.append(this.heroTitle);
        sb.append(", idleGap=64.0, imageScrim=");
        sb.append(this.imageScrim);
        sb.append(", indeterminate=0.3, ink=-4339750, inkSecondary=-862147384, launchSpinnerOffset=140.0, liveDot=-42401, liveLabel=");
        sb.append(this.liveLabel);
        sb.append(", menuGlyph=");
        sb.append(this.menuGlyph);
        sb.append(", menuRowRadius=12.0, message=");
        sb.append(this.message);
        sb.append(", meta=");
        sb.append(this.meta);
        sb.append(", modalHeadGap=8.0, modalMarginY=44.0, modalMaxHeight=512.0, modalPadX=20.0, modalPadY=20.0, modalPlaceholder=52.0, modalRadius=16.0, modalScrim=");
        sb.append(this.modalScrim);
        sb.append(", modalWidth=340.0, modalWidthWide=588.0, pairGlyph=");
        sb.append(this.pairGlyph);
        sb.append(", pairPitch=");
        sb.append(this.pairPitch);
        sb.append(", pendingOpacity=0.5, playFill=-1725087394, playGlyph=");
        sb.append(this.playGlyph);
        sb.append(", playInk=-329221, playRadiusShare=0.3125, playSquare=");
        sb.append(this.playSquare);
        sb.append(", popoverRadius=16.0, popoverScrim=0.45, provider=");
        sb.append(this.provider);
        sb.append(", queueArt=40.0, queueArtRadius=4.0, queueRowGap=12.0, queueRowPadX=2.0, queueRowPadY=8.0, recsHeading=");
        sb.append(this.recsHeading);
        sb.append(", recsRowGap=28.0, savePill=36.0, savePillPadX=16.0, scrollFade=16.0, scrubTime=");
        sb.append(this.scrubTime);
        sb.append(", secondary=");
        sb.append(this.secondary);
        sb.append(", secondaryFill=452984831, seekGlyph=");
        sb.append(this.seekGlyph);
        sb.append(", shadowBlur=16.0, shadowColor=");
        sb.append(this.shadowColor);
        sb.append(", shadowY=8.0, show=");
        sb.append(this.show);
        sb.append(", showColor=");
        sb.append(this.showColor);
        sb.append(", sideAlign=0.5, skeletonStroke=1.0, speedButton=40.0, speedButtonGap=12.0, speedCardHeight=140.0, speedCardOffset=12.0, speedCardPadBottom=20.0, speedCardPadTop=16.0, speedCardPadX=16.0, speedCardRadius=28.0, speedCardWidth=340.0, speedLabel=");
        sb.append(this.speedLabel);
        sb.append(", speedValueGap=12.0, subtitle=");
        sb.append(this.subtitle);
        sb.append(", tabFocusFill=872415231, tabLabel=-4339750, tabLabelIdle=-6509368, tabPressScrim=1073741824, time=");
        sb.append(this.time);
        sb.append(", timeColor=-6509368, title=");
        sb.append(this.title);
        sb.append(", track=-14471360, trackPlayed=-1907998, transportGap=8.0, transportIcon=");
        sb.append(this.transportIcon);
        sb.append(", transportJumpIcon=24.0, transportPlayIcon=24.0, transportSize=48.0, videoDot=8.0, videoError=");
        sb.append(this.videoError);
        sb.append(", videoErrorGlyph=16.0, videoFoot=");
        sb.append(this.videoFoot);
        sb.append(", videoJumpIcon=24.0, videoMeta=");
        sb.append(this.videoMeta);
        sb.append(", videoMetaArt=");
        sb.append(this.videoMetaArt);
        sb.append(", videoPillScrim=0.5, videoPlayIcon=24.0, videoScrim=0.24, videoShow=");
        sb.append(this.videoShow);
        sb.append(", videoShowLine=");
        sb.append(this.videoShowLine);
        sb.append(", videoSkipCover=");
        sb.append(this.videoSkipCover);
        sb.append(", videoSkipIcon=20.0, videoTint=");
        sb.append(this.videoTint);
        sb.append(", videoTitle=");
        sb.append(this.videoTitle);
        sb.append(", washSecondaryContrast=4.5, washTextContrast=7.0, washTextPercentile=1.0, washVeil=");
        sb.append(this.washVeil);
        // These trailing labels cover the constants that close the equals chain and that hashCode
        // folds last or adds at its end.
        sb.append(", washVeilMax=0.8, washVeilMin=0.4, wordmarkColor=-6509368, xrayArt=148.0, xrayArtGap=20.0, xrayArtRadius=12.0, xrayEyebrowGap=8.0, xrayPad=8.0)");
        return sb.toString();
    }
}
