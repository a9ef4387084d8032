/*
 * Holds one immutable bundle of design tokens, one style group per kind of element, all fixed when
 * the constructor runs. Four more groups (extension, xray, iconSizes, lyrics) are the same
 * built-in values on every instance. The static copy builds a new Theme that swaps in a chosen
 * subset of groups and takes the rest from a source theme. Only bounds can change after
 * construction.
 */
package unnamed;

/**
 * The app's design tokens: one style group per kind of element. ThemeConfig builds the registered
 * themes; device classes derive scaled copies through {@link #copy}.
 */
public final class Theme {
    /**
     * The 42 groups from here to code are assigned once by the constructor, in the order its
     * parameters are declared, and never reassigned.
     */
    public final ButtonMetrics buttons;
    public final LabelStyle label;
    public final TitleStyle title;
    public final BodyStyle body;
    public final ColorPair chipFamily;
    public final Palette palette;
    public final Spacing spacing;
    public final AhThemeShape shape;
    public final BorderStyle border;
    public final HeadingStyles headings;
    public final IconButtonStyle iconButton;
    public final InputStyle input;
    public final ChipColors chips;
    public final CardStyle card;
    public final TabStyle tabs;
    public final ListStyle list;
    public final MiniPlayerTheme miniPlayer;
    public final ThemeMotion motion;
    public final NowPlayingTheme nowPlaying;
    public final MenuStyle menu;
    public final AhThemePage page;
    public final AhThemePickerStyle picker;
    public final AhThemeProgressConfig progressConfig;
    public final ProgressStyle progress;
    public final AhThemeRadius radius;
    public final NavStyle nav;
    public final SnackbarStyle panel;
    public final TableStyle table;
    public final ThemeShelf shelf;
    public final DividerStyle divider;
    public final SliderTheme slider;
    public final AhThemeSpace space;
    public final StepperStyle stepper;
    public final PaginationStyle pagination;
    public final TagStyle tag;
    public final RadioStyle radio;
    public final AhThemeTile tile;
    public final ThemeToast toast;
    public final AhThemeType type;
    public final ChartStyle chart;
    public final RatingStyle upsell;
    public final CodeStyle code;
    /**
     * These four are initialised inline rather than taken as arguments, so every Theme, including
     * each one copy returns, gets fresh objects with these same sizes, line heights and weights,
     * whatever the source theme held.
     */
    public final ExtensionTokens extension = new ExtensionTokens(new TextStyle(16f, 1.5f, 500));
    public final XrayTokens xray = new XrayTokens(new TextStyle(20f, 1.4f, 500), new TextStyle(14f, 1.5f, 400));
    public final IconSizes iconSizes = new IconSizes(24f, 20f, 24f);
    public final LyricsTokens lyrics = new LyricsTokens(new TextStyle(24f, 1.4f, 500), new TextStyle(24f, 1.4f, 400),
            new TextStyle(24f, 1.4f, 700));
    /** The screen size (dp) the tokens are laid out for, where one was set; null otherwise. */
    public ScreenBounds bounds;

    /**
     * Sets the 42 groups and leaves bounds alone, so bounds starts as null; copy goes through this
     * constructor, so a copied theme also has null bounds until someone assigns it. The 42
     * parameter types are all distinct, so passing two groups in the wrong order fails to compile.
     */
    public Theme(ButtonMetrics buttons,
            LabelStyle label,
            TitleStyle title,
            BodyStyle body,
            ColorPair chipFamily,
            Palette palette,
            Spacing spacing,
            AhThemeShape shape,
            BorderStyle border,
            HeadingStyles headings,
            IconButtonStyle iconButton,
            InputStyle input,
            ChipColors chips,
            CardStyle card,
            TabStyle tabs,
            ListStyle list,
            MiniPlayerTheme miniPlayer,
            ThemeMotion motion,
            NowPlayingTheme nowPlaying,
            MenuStyle menu,
            AhThemePage page,
            AhThemePickerStyle picker,
            AhThemeProgressConfig progressConfig,
            ProgressStyle progress,
            AhThemeRadius radius,
            NavStyle nav,
            SnackbarStyle panel,
            TableStyle table,
            ThemeShelf shelf,
            DividerStyle divider,
            SliderTheme slider,
            AhThemeSpace space,
            StepperStyle stepper,
            PaginationStyle pagination,
            TagStyle tag,
            RadioStyle radio,
            AhThemeTile tile,
            ThemeToast toast,
            AhThemeType type,
            ChartStyle chart,
            RatingStyle upsell,
            CodeStyle code) {
        // Arguments are stored as given, with no null check; a null group stays null here and in
        // any copy made from it unless that copy supplies a replacement.
        this.buttons = buttons;
        this.label = label;
        this.title = title;
        this.body = body;
        this.chipFamily = chipFamily;
        this.palette = palette;
        this.spacing = spacing;
        this.shape = shape;
        this.border = border;
        this.headings = headings;
        this.iconButton = iconButton;
        this.input = input;
        this.chips = chips;
        this.card = card;
        this.tabs = tabs;
        this.list = list;
        this.miniPlayer = miniPlayer;
        this.motion = motion;
        this.nowPlaying = nowPlaying;
        this.menu = menu;
        this.page = page;
        this.picker = picker;
        this.progressConfig = progressConfig;
        this.progress = progress;
        this.radius = radius;
        this.nav = nav;
        this.panel = panel;
        this.table = table;
        this.shelf = shelf;
        this.divider = divider;
        this.slider = slider;
        this.space = space;
        this.stepper = stepper;
        this.pagination = pagination;
        this.tag = tag;
        this.radio = radio;
        this.tile = tile;
        this.toast = toast;
        this.type = type;
        this.chart = chart;
        this.upsell = upsell;
        this.code = code;
    }

    /**
     * Copies the theme with the groups a device class scales; a null argument keeps the group of
     * the source. The two masks are the generated copy's default bits and add nothing here.
     */
    public static Theme copy(Theme theme, ButtonMetrics buttons, Spacing spacing, BorderStyle border, HeadingStyles headings, IconButtonStyle iconButton, CardStyle card, TabStyle tabs, ListStyle list, MiniPlayerTheme miniPlayer, NowPlayingTheme nowPlaying, AhThemePage page, AhThemePickerStyle picker, ProgressStyle progress, NavStyle nav, SnackbarStyle panel, ThemeShelf shelf, TagStyle tag, RadioStyle radio, AhThemeTile tile, RatingStyle upsell, CodeStyle code, int mask, int mask2) {
        // Only 21 groups can be replaced; the other 21 (label, title, body, palette, motion, type
        // and the rest) always come from the source by reference. A non-null argument wins and
        // null keeps the source's group, so copy cannot clear a group. For example, copy(t, b,
        // null, …, null, 0, 0) returns a theme whose buttons are b and whose every other group is
        // the same object t holds. mask and mask2 are never read.
        return new Theme(buttons != null ? buttons : theme.buttons,
                theme.label,
                theme.title,
                theme.body,
                theme.chipFamily,
                theme.palette,
                spacing != null ? spacing : theme.spacing,
                theme.shape,
                border != null ? border : theme.border,
                headings != null ? headings : theme.headings,
                iconButton != null ? iconButton : theme.iconButton,
                theme.input,
                theme.chips,
                card != null ? card : theme.card,
                tabs != null ? tabs : theme.tabs,
                list != null ? list : theme.list,
                miniPlayer != null ? miniPlayer : theme.miniPlayer,
                theme.motion,
                nowPlaying != null ? nowPlaying : theme.nowPlaying,
                theme.menu,
                page != null ? page : theme.page,
                picker != null ? picker : theme.picker,
                theme.progressConfig,
                progress != null ? progress : theme.progress,
                theme.radius,
                nav != null ? nav : theme.nav,
                panel != null ? panel : theme.panel,
                theme.table,
                shelf != null ? shelf : theme.shelf,
                theme.divider,
                theme.slider,
                theme.space,
                theme.stepper,
                theme.pagination,
                tag != null ? tag : theme.tag,
                radio != null ? radio : theme.radio,
                tile != null ? tile : theme.tile,
                theme.toast,
                theme.type,
                theme.chart,
                upsell != null ? upsell : theme.upsell,
                code != null ? code : theme.code);
    }
}
