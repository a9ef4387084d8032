/*
 * Builds three fixed Theme objects and six AhDeviceClass objects while the class is initialized,
 * and publishes them through static final fields; nothing is computed after that. DARK comes from
 * a field initializer, whereas the high-contrast and light themes are locals of the static block
 * and stay reachable afterwards only through REGISTRY. Java runs that initializer before the
 * block, which lets the block place DARK into the registry as the default. The three themes share
 * their sizes and text styles and differ in hexadecimal int arguments, plus two name strings in
 * light. The device classes end up in DEVICE_CLASSES, with HUB_XL also exposed alone.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Built-in themes ("dark", "high_contrast", "light") and the default device classes.
 *
 * <p>The themes are registered in {@link #REGISTRY} when this class is loaded.
 */
public abstract class ThemeConfig {

    // ====================================================================
    // Built-in Themes
    // ====================================================================

    /** Dark theme; registered as the default theme. */
    public static final Theme DARK = new Theme(
        // ButtonMetrics
        new ButtonMetrics(60f, 256f),
        // LabelStyle
        new LabelStyle(new TextStyle(16f, 1.5f, 500)),
        // TitleStyle
        new TitleStyle(new TextStyle(20f, 1.4f, 400), new TextStyle(18f, 1.5f, 500)),
        // BodyStyle
        new BodyStyle(new TextStyle(12f, 1.5f, 400), new TextStyle(12f, 1.5f, 500)),
        // ColorPair (chip family)
        new ColorPair(0xFF7AACF8, 0xFF556C8D),
        // Palette
        new Palette(
            0x66253143, 0xFF556C8D, 0xFF173055, 0xFF7AACF8, 0xFF1C4581, 0xFF173055, 0xFFC4D6F0, 0xFFC4D6F0, 0x4DC4D6F0,
            0xFF000000, 0xFF14181E, 0xFF204E92, 0xFFC4D6F0, 0xFF1D4276, 0xFFC4D6F0, 0xFF1B355D, 0xFF152947, 0xFF185AB6,
            0x99000000, 0x4D000000, 0x60000000, 0x7A000000, 0x1AFFFFFF, 0xFF1A3B6A, 0xFF0A1627, 0xFF162C4D, 0xFF102037,
            0xFF152947, 0xFF132743, 0xFFFF3A41, 0xFFC4D6F0, 0xFF7C92B3, 0xFFAEC8F0, 0xFF162C4D, 0xFFC4D6F0, 0xFFC4D6F0,
            0xFFD9E3F2, 0xFF9CACC5
        ),
        // Spacing
        new Spacing(20f, 18f, 16f),
        // AhThemeShape
        new AhThemeShape(),
        // BorderStyle
        new BorderStyle(0xFFC4D6F0, 1f),
        // HeadingStyles
        new HeadingStyles(
            new TextStyle(12f, 1.5f, 500),
            32f,
            new TextStyle(12f, 1.5f, 400),
            new TextStyle(16f, 1.5f, 500),
            new TextStyle(8f, 1.5f, 400),
            new TextStyle(10f, 1.5f, 400),
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(18f, 1.5f, 500)
        ),
        // IconButtonStyle
        new IconButtonStyle(48f, 0xFFC4D6F0, 0xFF1B355D),
        // InputStyle
        new InputStyle(new TextStyle(14f, 1.5f, 400), new TextStyle(16f, 1.5f, 500)),
        // ChipColors
        new ChipColors(0xFF7AACF8, 0xFF556C8D),
        // CardStyle
        new CardStyle(8f, 8f, 0xFFC4D6F0),
        // TabStyle
        new TabStyle(new TextStyle(24f, 1.2f, 500), new TextStyle(24f, 1.2f, 500), new TextStyle(24f, 1.2f, 400)),
        // ListStyle
        new ListStyle(
            new TextStyle(18f, 1.5f, 500),
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(16f, 1.5f, 500)
        ),
        // MiniPlayerTheme
        new MiniPlayerTheme(
            0x1AFFFFFF, 24f, 0xFF9CACC5, 28f,
            0xFFC4D6F0,
            new TextStyle(14f, 1.5f, 400),
            0xFF132743,
            0xFF152947,
            new TextStyle(16f, 1.5f, 500)
        ),
        // ThemeMotion
        new ThemeMotion(
            new Elevation(0.19f, 1f, 0.22f),
            new Elevation(0.8f, 0f, 0.4f),
            new Elevation(0.65f, 0f, 0.4f),
            new Elevation(0.65f, 0f, 0.35f)
        ),
        // NowPlayingTheme
        new NowPlayingTheme(
            0.45f, 1f, 12f, 0.4f,
            new TextStyle(18f, 1.5f, 400),
            0x99000000,
            0x66253143,
            new TextStyle(14f, 1.5f, 400),
            18f, 36f, 16f, 8f, 16f, 11.25f,
            new TextStyle(10f, 1.5f, 400),
            new TextStyle(20f, 1.2f, 400),
            new TextStyle(26.666668f, 1.2f, 500),
            0.62f,
            new TextStyle(14f, 1.5f, 700),
            16f,
            new TextStyle(18f, 1.5f, 500),
            new TextStyle(14f, 1.5f, 400),
            0x99000000,
            16f, 42.666668f, 18f, 36f,
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(16f, 1.5f, 500),
            new TextStyle(14f, 1.5f, 500),
            36f, 16f,
            0x7A000000,
            new TextStyle(18f, 1.5f, 500),
            0xFF7AACF8,
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(16f, 1.5f, 400),
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(28f, 1.2f, 400),
            20f,
            new TextStyle(16f, 1.25f, 400),
            0x99000000,
            new TextStyle(12f, 1.5f, 400),
            74.666664f,
            new TextStyle(12f, 1.5f, 400),
            new TextStyle(16f, 1.25f, 400),
            0x99000000,
            0x99000000,
            new TextStyle(20f, 1.2f, 500),
            0x99000000
        ),
        // MenuStyle
        new MenuStyle(),
        // AhThemePage
        new AhThemePage(16f, 0xFF000000, new TextStyle(24f, 1.2f, 500)),
        // AhThemePickerStyle
        new AhThemePickerStyle(
            16f,
            new TextStyle(12f, 1.5f, 400),
            new TextStyle(16f, 1.5f, 500),
            new TextStyle(16f, 1.5f, 400),
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(16f, 1.5f, 400),
            new TextStyle(12f, 1.5f, 400)
        ),
        // AhThemeProgressConfig
        new AhThemeProgressConfig(),
        // ProgressStyle
        new ProgressStyle(24f, 0xFF9CACC5, new TextStyle(14f, 1.5f, 400)),
        // AhThemeRadius
        new AhThemeRadius(),
        // NavStyle
        new NavStyle(
            new TextStyle(16f, 1.5f, 500),
            22f,
            0xFF7AACF8,
            0xFF1D4276,
            0xFF9CACC5,
            0xFF204E92,
            0xFFC4D6F0,
            new TextStyle(12f, 1.5f, 500),
            0xFF14181E,
            0xFF132743,
            0xFF152947
        ),
        // SnackbarStyle
        new SnackbarStyle(
            16f,
            0xFF1D4276,
            0xFF152947,
            new TextStyle(14f, 1.142857f, 400),
            new TextStyle(16f, 1.25f, 500)
        ),
        // TableStyle
        new TableStyle(
            new TextStyle(18f, 1.5f, 500),
            0xFFC4D6F0,
            0xFF1C4581,
            0xFFD9E3F2,
            new TextStyle(16f, 1.5f, 400),
            0xFF1A3B6A,
            0xFFC4D6F0,
            0xFF1D4276
        ),
        // ThemeShelf
        new ThemeShelf(32f, new TextStyle(16f, 1.5f, 500)),
        // DividerStyle
        new DividerStyle(),
        // SliderTheme
        new SliderTheme(0xFF1C4581),
        // AhThemeSpace
        new AhThemeSpace(),
        // StepperStyle
        new StepperStyle(new TextStyle(12f, 1.5f, 400), new TextStyle(18f, 1.5f, 500)),
        // PaginationStyle
        new PaginationStyle(new TextStyle(14f, 1.5f, 400), new TextStyle(18f, 1.5f, 500)),
        // TagStyle
        new TagStyle(14f, 0xFF9CACC5, new TextStyle(14f, 1.5f, 400), new TextStyle(14f, 1.5f, 500), 0xFF7AACF8, 0xFF162C4D),
        // RadioStyle
        new RadioStyle(20f, 0xFFC4D6F0, new TextStyle(16f, 1.5f, 500)),
        // AhThemeTile
        new AhThemeTile(
            new TextStyle(14f, 1.5f, 500),
            0xFF152947, 12f, 136f,
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(14f, 1.5f, 400),
            0xFFC4D6F0, 12f, 241.7778f
        ),
        // ThemeToast
        new ThemeToast(0xFF102037, 0xFFC4D6F0, new TextStyle(16f, 1.5f, 500)),
        // AhThemeType
        new AhThemeType(
            new TextStyle(16f, 1.5f, 400),
            new TextStyle(16f, 1.5f, 500),
            new TextStyle(14f, 1.5f, 400),
            "Alexa Sans Display Dark", "Alexa Sans Text Dark",
            new TextStyle(18f, 1.5f, 500),
            new TextStyle(12f, 1.5f, 400),
            new TextStyle(48f, 1.2f, 400), new TextStyle(48f, 1.2f, 700), new TextStyle(48f, 1.2f, 500),
            new TextStyle(60f, 1.2f, 400), new TextStyle(60f, 1.2f, 700), new TextStyle(60f, 1.2f, 500),
            new TextStyle(72f, 1.2f, 400), new TextStyle(72f, 1.2f, 700), new TextStyle(72f, 1.2f, 500),
            new TextStyle(96f, 1.2f, 400), new TextStyle(96f, 1.2f, 700), new TextStyle(96f, 1.2f, 500),
            new TextStyle(32f, 1.2f, 400), new TextStyle(32f, 1.2f, 700), new TextStyle(32f, 1.2f, 500),
            new TextStyle(28f, 1.2f, 400), new TextStyle(28f, 1.2f, 700), new TextStyle(28f, 1.2f, 500),
            new TextStyle(24f, 1.2f, 400), new TextStyle(24f, 1.2f, 700), new TextStyle(24f, 1.2f, 500),
            new TextStyle(40f, 1.2f, 400), new TextStyle(40f, 1.2f, 700), new TextStyle(40f, 1.2f, 500),
            new TextStyle(20f, 1.2f, 400), new TextStyle(20f, 1.2f, 700), new TextStyle(20f, 1.2f, 500),
            new TextStyle(10f, 1.5f, 400), new TextStyle(10f, 1.5f, 700), new TextStyle(10f, 1.5f, 500),
            new TextStyle(8f, 1.5f, 400), new TextStyle(8f, 1.5f, 700), new TextStyle(8f, 1.5f, 500),
            new TextStyle(18f, 1.5f, 400), new TextStyle(18f, 1.5f, 700), new TextStyle(18f, 1.5f, 500),
            new TextStyle(16f, 1.5f, 400), new TextStyle(16f, 1.5f, 700), new TextStyle(16f, 1.5f, 500),
            new TextStyle(14f, 1.5f, 400), new TextStyle(14f, 1.5f, 700), new TextStyle(14f, 1.5f, 500),
            new TextStyle(12f, 1.5f, 400), new TextStyle(12f, 1.5f, 700), new TextStyle(12f, 1.5f, 500),
            new TextStyle(28f, 1.2f, 400)
        ),
        // ChartStyle
        new ChartStyle(new TextStyle(12f, 1.5f, 400), 0xFF1D4276, 0xFF7AACF8, new TextStyle(18f, 1.5f, 500), 0x7A000000, new TextStyle(14f, 1.5f, 400), 0x99000000),
        // RatingStyle
        new RatingStyle(8f, 0xFF0A1627, new TextStyle(14f, 1.5f, 500)),
        // CodeStyle
        new CodeStyle(
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(18f, 1.5f, 500),
            new TextStyle(14f, 1.5f, 400),
            new TextStyle(14f, 1.5f, 400),
            8f, 8f, 16f, 64f, new TextStyle(20f, 1.2f, 400), new TextStyle(14f, 1.5f, 500)
        )
    );

    /** The themes by name, each paired with whether it is the default. */
    public static final Map<String, Pair<Theme, Boolean>> REGISTRY;

    /** Largest landscape hub device class. */
    public static final AhDeviceClass HUB_XL;

    /** All default device classes. */
    public static final List<AhDeviceClass> DEVICE_CLASSES;

    static {
        // ====================================================================
        // High Contrast Theme
        // ====================================================================
        Theme highContrast = new Theme(
            // ButtonMetrics
            new ButtonMetrics(60f, 256f),
            // LabelStyle
            new LabelStyle(new TextStyle(16f, 1.5f, 500)),
            // TitleStyle
            new TitleStyle(new TextStyle(20f, 1.4f, 400), new TextStyle(18f, 1.5f, 500)),
            // BodyStyle
            new BodyStyle(new TextStyle(12f, 1.5f, 400), new TextStyle(12f, 1.5f, 500)),
            // ColorPair (chip family)
            new ColorPair(0xFF7AACF8, 0xFF556C8D),
            // Palette
            new Palette(
                0xCC253143, 0xFF556C8D, 0xFF173055, 0xFF7AACF8, 0xFF1C4581, 0xFF173055, 0xFFC4D6F0, 0xFFC4D6F0, 0x4DC4D6F0,
                0xFF000000, 0xFF14181E, 0xFF204E92, 0xFFFFFFFF, 0xFF1D4276, 0xFFFFD60A, 0xFF1B355D, 0xFF152947, 0xFF185AB6,
                0x99000000, 0x4D000000, 0x60000000, 0x7A000000, 0x1AFFFFFF, 0xFF1F1F1F, 0xFF000000, 0xFF0D0D0D, 0xFF102037,
                0xFF152947, 0xFF132743, 0xFFFF3A41, 0xFFFFFFFF, 0xFF7C92B3, 0xFFE0E0E0, 0xFF162C4D, 0xFFC4D6F0, 0xFFC4D6F0,
                0xFFD9E3F2, 0xFFE0E0E0
            ),
            // Spacing
            new Spacing(20f, 18f, 16f),
            // AhThemeShape
            new AhThemeShape(),
            // BorderStyle
            new BorderStyle(0xFFFFD60A, 1f),
            // HeadingStyles
            new HeadingStyles(
                new TextStyle(12f, 1.5f, 500),
                32f,
                new TextStyle(12f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500),
                new TextStyle(8f, 1.5f, 400),
                new TextStyle(10f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(18f, 1.5f, 500)
            ),
            // IconButtonStyle
            new IconButtonStyle(48f, 0xFFFFD60A, 0xFF1B355D),
            // InputStyle
            new InputStyle(new TextStyle(14f, 1.5f, 400), new TextStyle(16f, 1.5f, 500)),
            // ChipColors
            new ChipColors(0xFF7AACF8, 0xFF556C8D),
            // CardStyle
            new CardStyle(8f, 8f, 0xFFFFFFFF),
            // TabStyle
            new TabStyle(new TextStyle(24f, 1.2f, 500), new TextStyle(24f, 1.2f, 500), new TextStyle(24f, 1.2f, 400)),
            // ListStyle
            new ListStyle(
                new TextStyle(18f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500)
            ),
            // MiniPlayerTheme
            new MiniPlayerTheme(
                0x1AFFFFFF, 24f, 0xFFE0E0E0, 28f,
                0xFFFFFFFF,
                new TextStyle(14f, 1.5f, 400),
                0xFF132743,
                0xFF152947,
                new TextStyle(16f, 1.5f, 500)
            ),
            // ThemeMotion
            new ThemeMotion(
                new Elevation(0.19f, 1f, 0.22f),
                new Elevation(0.8f, 0f, 0.4f),
                new Elevation(0.65f, 0f, 0.4f),
                new Elevation(0.65f, 0f, 0.35f)
            ),
            // NowPlayingTheme
            new NowPlayingTheme(
                0.45f, 1f, 12f, 0.4f,
                new TextStyle(18f, 1.5f, 400),
                0x99000000,
                0xCC253143,
                new TextStyle(14f, 1.5f, 400),
                18f, 36f, 16f, 8f, 16f, 11.25f,
                new TextStyle(10f, 1.5f, 400),
                new TextStyle(20f, 1.2f, 400),
                new TextStyle(26.666668f, 1.2f, 500),
                0.62f,
                new TextStyle(14f, 1.5f, 700),
                16f,
                new TextStyle(18f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400),
                0x99000000,
                16f, 42.666668f, 18f, 36f,
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 500),
                36f, 16f,
                0x7A000000,
                new TextStyle(18f, 1.5f, 500),
                0xFF7AACF8,
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(28f, 1.2f, 400),
                20f,
                new TextStyle(16f, 1.25f, 400),
                0x99000000,
                new TextStyle(12f, 1.5f, 400),
                74.666664f,
                new TextStyle(12f, 1.5f, 400),
                new TextStyle(16f, 1.25f, 400),
                0x99000000,
                0x99000000,
                new TextStyle(20f, 1.2f, 500),
                0x99000000
            ),
            // MenuStyle
            new MenuStyle(),
            // AhThemePage
            new AhThemePage(16f, 0xFF000000, new TextStyle(24f, 1.2f, 500)),
            // AhThemePickerStyle
            new AhThemePickerStyle(
                16f,
                new TextStyle(12f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500),
                new TextStyle(16f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 400),
                new TextStyle(12f, 1.5f, 400)
            ),
            // AhThemeProgressConfig
            new AhThemeProgressConfig(),
            // ProgressStyle
            new ProgressStyle(24f, 0xFFE0E0E0, new TextStyle(14f, 1.5f, 400)),
            // AhThemeRadius
            new AhThemeRadius(),
            // NavStyle
            new NavStyle(
                new TextStyle(16f, 1.5f, 500),
                22f,
                0xFF7AACF8,
                0xFF1D4276,
                0xFFE0E0E0,
                0xFF204E92,
                0xFFFFFFFF,
                new TextStyle(12f, 1.5f, 500),
                0xFF14181E,
                0xFF132743,
                0xFF152947
            ),
            // SnackbarStyle
            new SnackbarStyle(
                16f,
                0xFF1D4276,
                0xFF152947,
                new TextStyle(14f, 1.142857f, 400),
                new TextStyle(16f, 1.25f, 500)
            ),
            // TableStyle
            new TableStyle(
                new TextStyle(18f, 1.5f, 500),
                0xFFFFFFFF,
                0xFF1C4581,
                0xFFD9E3F2,
                new TextStyle(16f, 1.5f, 400),
                0xFF1F1F1F,
                0xFFFFFFFF,
                0xFF1D4276
            ),
            // ThemeShelf
            new ThemeShelf(32f, new TextStyle(16f, 1.5f, 500)),
            // DividerStyle
            new DividerStyle(),
            // SliderTheme
            new SliderTheme(0xFF1C4581),
            // AhThemeSpace
            new AhThemeSpace(),
            // StepperStyle
            new StepperStyle(new TextStyle(12f, 1.5f, 400), new TextStyle(18f, 1.5f, 500)),
            // PaginationStyle
            new PaginationStyle(new TextStyle(14f, 1.5f, 400), new TextStyle(18f, 1.5f, 500)),
            // TagStyle
            new TagStyle(14f, 0xFFE0E0E0, new TextStyle(14f, 1.5f, 400), new TextStyle(14f, 1.5f, 500), 0xFF7AACF8, 0xFF162C4D),
            // RadioStyle
            new RadioStyle(20f, 0xFFFFFFFF, new TextStyle(16f, 1.5f, 500)),
            // AhThemeTile
            new AhThemeTile(
                new TextStyle(14f, 1.5f, 500),
                0xFF152947, 12f, 136f,
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                0xFFFFFFFF, 12f, 241.7778f
            ),
            // ThemeToast
            new ThemeToast(0xFF102037, 0xFFFFFFFF, new TextStyle(16f, 1.5f, 500)),
            // AhThemeType
            new AhThemeType(
                new TextStyle(16f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400),
                "Alexa Sans Display Dark", "Alexa Sans Text Dark",
                new TextStyle(18f, 1.5f, 500),
                new TextStyle(12f, 1.5f, 400),
                new TextStyle(48f, 1.2f, 400), new TextStyle(48f, 1.2f, 700), new TextStyle(48f, 1.2f, 500),
                new TextStyle(60f, 1.2f, 400), new TextStyle(60f, 1.2f, 700), new TextStyle(60f, 1.2f, 500),
                new TextStyle(72f, 1.2f, 400), new TextStyle(72f, 1.2f, 700), new TextStyle(72f, 1.2f, 500),
                new TextStyle(96f, 1.2f, 400), new TextStyle(96f, 1.2f, 700), new TextStyle(96f, 1.2f, 500),
                new TextStyle(32f, 1.2f, 400), new TextStyle(32f, 1.2f, 700), new TextStyle(32f, 1.2f, 500),
                new TextStyle(28f, 1.2f, 400), new TextStyle(28f, 1.2f, 700), new TextStyle(28f, 1.2f, 500),
                new TextStyle(24f, 1.2f, 400), new TextStyle(24f, 1.2f, 700), new TextStyle(24f, 1.2f, 500),
                new TextStyle(40f, 1.2f, 400), new TextStyle(40f, 1.2f, 700), new TextStyle(40f, 1.2f, 500),
                new TextStyle(20f, 1.2f, 400), new TextStyle(20f, 1.2f, 700), new TextStyle(20f, 1.2f, 500),
                new TextStyle(10f, 1.5f, 400), new TextStyle(10f, 1.5f, 700), new TextStyle(10f, 1.5f, 500),
                new TextStyle(8f, 1.5f, 400), new TextStyle(8f, 1.5f, 700), new TextStyle(8f, 1.5f, 500),
                new TextStyle(18f, 1.5f, 400), new TextStyle(18f, 1.5f, 700), new TextStyle(18f, 1.5f, 500),
                new TextStyle(16f, 1.5f, 400), new TextStyle(16f, 1.5f, 700), new TextStyle(16f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400), new TextStyle(14f, 1.5f, 700), new TextStyle(14f, 1.5f, 500),
                new TextStyle(12f, 1.5f, 400), new TextStyle(12f, 1.5f, 700), new TextStyle(12f, 1.5f, 500),
                new TextStyle(28f, 1.2f, 400)
            ),
            // ChartStyle
            new ChartStyle(new TextStyle(12f, 1.5f, 400), 0xFF1D4276, 0xFF7AACF8, new TextStyle(18f, 1.5f, 500), 0x7A000000, new TextStyle(14f, 1.5f, 400), 0x99000000),
            // RatingStyle
            new RatingStyle(8f, 0xFF000000, new TextStyle(14f, 1.5f, 500)),
            // CodeStyle
            new CodeStyle(
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(18f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                8f, 8f, 16f, 64f, new TextStyle(20f, 1.2f, 400), new TextStyle(14f, 1.5f, 500)
            )
        );

        // ====================================================================
        // Light Theme
        // ====================================================================
        Theme light = new Theme(
            // ButtonMetrics
            new ButtonMetrics(60f, 256f),
            // LabelStyle
            new LabelStyle(new TextStyle(16f, 1.5f, 500)),
            // TitleStyle
            new TitleStyle(new TextStyle(20f, 1.4f, 400), new TextStyle(18f, 1.5f, 500)),
            // BodyStyle
            new BodyStyle(new TextStyle(12f, 1.5f, 400), new TextStyle(12f, 1.5f, 500)),
            // ColorPair (chip family)
            new ColorPair(0xFF1065D3, 0xFF60789D),
            // Palette
            new Palette(
                0x66253143, 0xFF60789D, 0xFF95BBF3, 0xFF1065D3, 0xFFAEC8F0, 0xFFAEC8F0, 0xFF173055, 0xFF173055, 0x4D173055,
                0xFFC4D6F0, 0xFFC4D6F0, 0xFF1065D3, 0xFFF8F9FC, 0xFFE1E9F5, 0xFF173055, 0xFFD0DEF3, 0xFFD0DEF3, 0xFF1C7DFF,
                0x6614171C, 0x1F000000, 0x26000000, 0x31000000, 0x14000000, 0xFFEDF1F7, 0xFFC4D6F0, 0xFFD9E3F2, 0xFFC4D6F0,
                0xFFD0DEF3, 0xFFCCDCF2, 0xFFC41927, 0xFF173055, 0xFF4B5F7D, 0xFF37475F, 0xFFF8F9FC, 0xFF173055, 0xFF173055,
                0xFF1A3B6A, 0xFF37475F
            ),
            // Spacing
            new Spacing(20f, 18f, 16f),
            // AhThemeShape
            new AhThemeShape(),
            // BorderStyle
            new BorderStyle(0xFF173055, 1f),
            // HeadingStyles
            new HeadingStyles(
                new TextStyle(12f, 1.5f, 500),
                32f,
                new TextStyle(12f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500),
                new TextStyle(8f, 1.5f, 400),
                new TextStyle(10f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(18f, 1.5f, 500)
            ),
            // IconButtonStyle
            new IconButtonStyle(48f, 0xFF173055, 0xFFD0DEF3),
            // InputStyle
            new InputStyle(new TextStyle(14f, 1.5f, 400), new TextStyle(16f, 1.5f, 500)),
            // ChipColors
            new ChipColors(0xFF1065D3, 0xFF60789D),
            // CardStyle
            new CardStyle(8f, 8f, 0xFF173055),
            // TabStyle
            new TabStyle(new TextStyle(24f, 1.2f, 500), new TextStyle(24f, 1.2f, 500), new TextStyle(24f, 1.2f, 400)),
            // ListStyle
            new ListStyle(
                new TextStyle(18f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500)
            ),
            // MiniPlayerTheme
            new MiniPlayerTheme(
                0x14000000, 24f, 0xFF37475F, 28f,
                0xFF173055,
                new TextStyle(14f, 1.5f, 400),
                0xFFCCDCF2,
                0xFFD0DEF3,
                new TextStyle(16f, 1.5f, 500)
            ),
            // ThemeMotion
            new ThemeMotion(
                new Elevation(0.19f, 1f, 0.22f),
                new Elevation(0.8f, 0f, 0.4f),
                new Elevation(0.65f, 0f, 0.4f),
                new Elevation(0.65f, 0f, 0.35f)
            ),
            // NowPlayingTheme
            new NowPlayingTheme(
                0.45f, 1f, 12f, 0.4f,
                new TextStyle(18f, 1.5f, 400),
                0x6614171C,
                0x66253143,
                new TextStyle(14f, 1.5f, 400),
                18f, 36f, 16f, 8f, 16f, 11.25f,
                new TextStyle(10f, 1.5f, 400),
                new TextStyle(20f, 1.2f, 400),
                new TextStyle(26.666668f, 1.2f, 500),
                0.62f,
                new TextStyle(14f, 1.5f, 700),
                16f,
                new TextStyle(18f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400),
                0x6614171C,
                16f, 42.666668f, 18f, 36f,
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 500),
                36f, 16f,
                0x31000000,
                new TextStyle(18f, 1.5f, 500),
                0xFF1065D3,
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(28f, 1.2f, 400),
                20f,
                new TextStyle(16f, 1.25f, 400),
                0x6614171C,
                new TextStyle(12f, 1.5f, 400),
                74.666664f,
                new TextStyle(12f, 1.5f, 400),
                new TextStyle(16f, 1.25f, 400),
                0x6614171C,
                0x6614171C,
                new TextStyle(20f, 1.2f, 500),
                0x6614171C
            ),
            // MenuStyle
            new MenuStyle(),
            // AhThemePage
            new AhThemePage(16f, 0xFFC4D6F0, new TextStyle(24f, 1.2f, 500)),
            // AhThemePickerStyle
            new AhThemePickerStyle(
                16f,
                new TextStyle(12f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500),
                new TextStyle(16f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 400),
                new TextStyle(12f, 1.5f, 400)
            ),
            // AhThemeProgressConfig
            new AhThemeProgressConfig(),
            // ProgressStyle
            new ProgressStyle(24f, 0xFF37475F, new TextStyle(14f, 1.5f, 400)),
            // AhThemeRadius
            new AhThemeRadius(),
            // NavStyle
            new NavStyle(
                new TextStyle(16f, 1.5f, 500),
                22f,
                0xFF1065D3,
                0xFFE1E9F5,
                0xFF37475F,
                0xFF1065D3,
                0xFFF8F9FC,
                new TextStyle(12f, 1.5f, 500),
                0xFFC4D6F0,
                0xFFCCDCF2,
                0xFFD0DEF3
            ),
            // SnackbarStyle
            new SnackbarStyle(
                16f,
                0xFFE1E9F5,
                0xFFD0DEF3,
                new TextStyle(14f, 1.142857f, 400),
                new TextStyle(16f, 1.25f, 500)
            ),
            // TableStyle
            new TableStyle(
                new TextStyle(18f, 1.5f, 500),
                0xFF173055,
                0xFFAEC8F0,
                0xFF1A3B6A,
                new TextStyle(16f, 1.5f, 400),
                0xFFEDF1F7,
                0xFF173055,
                0xFFE1E9F5
            ),
            // ThemeShelf
            new ThemeShelf(32f, new TextStyle(16f, 1.5f, 500)),
            // DividerStyle
            new DividerStyle(),
            // SliderTheme
            new SliderTheme(0xFFAEC8F0),
            // AhThemeSpace
            new AhThemeSpace(),
            // StepperStyle
            new StepperStyle(new TextStyle(12f, 1.5f, 400), new TextStyle(18f, 1.5f, 500)),
            // PaginationStyle
            new PaginationStyle(new TextStyle(14f, 1.5f, 400), new TextStyle(18f, 1.5f, 500)),
            // TagStyle
            new TagStyle(14f, 0xFF37475F, new TextStyle(14f, 1.5f, 400), new TextStyle(14f, 1.5f, 500), 0xFF1065D3, 0xFFF8F9FC),
            // RadioStyle
            new RadioStyle(20f, 0xFF173055, new TextStyle(16f, 1.5f, 500)),
            // AhThemeTile
            new AhThemeTile(
                new TextStyle(14f, 1.5f, 500),
                0xFFD0DEF3, 12f, 136f,
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                0xFF173055, 12f, 241.7778f
            ),
            // ThemeToast
            new ThemeToast(0xFFC4D6F0, 0xFF173055, new TextStyle(16f, 1.5f, 500)),
            // AhThemeType
            new AhThemeType(
                new TextStyle(16f, 1.5f, 400),
                new TextStyle(16f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400),
                "Alexa Sans Display", "Alexa Sans Text",
                new TextStyle(18f, 1.5f, 500),
                new TextStyle(12f, 1.5f, 400),
                new TextStyle(48f, 1.2f, 400), new TextStyle(48f, 1.2f, 700), new TextStyle(48f, 1.2f, 500),
                new TextStyle(60f, 1.2f, 400), new TextStyle(60f, 1.2f, 700), new TextStyle(60f, 1.2f, 500),
                new TextStyle(72f, 1.2f, 400), new TextStyle(72f, 1.2f, 700), new TextStyle(72f, 1.2f, 500),
                new TextStyle(96f, 1.2f, 400), new TextStyle(96f, 1.2f, 700), new TextStyle(96f, 1.2f, 500),
                new TextStyle(32f, 1.2f, 400), new TextStyle(32f, 1.2f, 700), new TextStyle(32f, 1.2f, 500),
                new TextStyle(28f, 1.2f, 400), new TextStyle(28f, 1.2f, 700), new TextStyle(28f, 1.2f, 500),
                new TextStyle(24f, 1.2f, 400), new TextStyle(24f, 1.2f, 700), new TextStyle(24f, 1.2f, 500),
                new TextStyle(40f, 1.2f, 400), new TextStyle(40f, 1.2f, 700), new TextStyle(40f, 1.2f, 500),
                new TextStyle(20f, 1.2f, 400), new TextStyle(20f, 1.2f, 700), new TextStyle(20f, 1.2f, 500),
                new TextStyle(10f, 1.5f, 400), new TextStyle(10f, 1.5f, 700), new TextStyle(10f, 1.5f, 500),
                new TextStyle(8f, 1.5f, 400), new TextStyle(8f, 1.5f, 700), new TextStyle(8f, 1.5f, 500),
                new TextStyle(18f, 1.5f, 400), new TextStyle(18f, 1.5f, 700), new TextStyle(18f, 1.5f, 500),
                new TextStyle(16f, 1.5f, 400), new TextStyle(16f, 1.5f, 700), new TextStyle(16f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400), new TextStyle(14f, 1.5f, 700), new TextStyle(14f, 1.5f, 500),
                new TextStyle(12f, 1.5f, 400), new TextStyle(12f, 1.5f, 700), new TextStyle(12f, 1.5f, 500),
                new TextStyle(28f, 1.2f, 400)
            ),
            // ChartStyle
            new ChartStyle(new TextStyle(12f, 1.5f, 400), 0xFFE1E9F5, 0xFF1065D3, new TextStyle(18f, 1.5f, 500), 0x31000000, new TextStyle(14f, 1.5f, 400), 0x6614171C),
            // RatingStyle
            new RatingStyle(8f, 0xFFC4D6F0, new TextStyle(14f, 1.5f, 500)),
            // CodeStyle
            new CodeStyle(
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(18f, 1.5f, 500),
                new TextStyle(14f, 1.5f, 400),
                new TextStyle(14f, 1.5f, 400),
                8f, 8f, 16f, 64f, new TextStyle(20f, 1.2f, 400), new TextStyle(14f, 1.5f, 500)
            )
        );

        // ====================================================================
        // Registration: name -> (theme, isDefault)
        // ====================================================================
        Pair[] themes = new Pair[3];
        // Slot 0 pairs the key dark with an inner pair of DARK and TRUE, and it is the only entry
        // given TRUE, so the registry marks exactly one default theme. DARK is already fully built
        // at this point because Java runs static field initializers and static blocks in source
        // order, and DARK's initializer sits above this block. The outer pair holds the name and
        // the inner pair holds the theme and its default flag, matching the declared type of
        // REGISTRY.
        themes[0] = ComposeUtils2.toPair("dark", ComposeUtils2.toPair(DARK, Boolean.TRUE));
        // Boolean.FALSE is a shared constant, so holding it in a local and passing it to both
        // non-default entries stores the same value the constant itself would; the local only
        // shortens the next two lines. Because DARK alone gets TRUE, a reader looking for the
        // default finds exactly one entry. Changing either of the next two entries to TRUE would
        // give two defaults, and nothing in this class checks that at most one entry carries TRUE,
        // so that rule has to be kept by hand here.
        Boolean notDefault = Boolean.FALSE;
        // The high-contrast theme was built as a local of this block, so this entry is the only
        // way code outside the block can reach it. Its TextStyle and float arguments are the same
        // as DARK's; it differs in hexadecimal int arguments, for example those passed to
        // BorderStyle, IconButtonStyle, CardStyle, TableStyle, RadioStyle, AhThemeTile, ThemeToast
        // and RatingStyle, and in a number of Palette entries. Its AhThemeType gets the same two
        // name strings as DARK, so a change to either string in DARK does not carry over here
        // unless it is repeated.
        themes[1] = ComposeUtils2.toPair("high_contrast", ComposeUtils2.toPair(highContrast, notDefault));
        // The light theme is likewise only a local, reachable from outside through this entry
        // alone, and it is also stored with FALSE. Of the three themes it is the only one whose
        // AhThemeType receives the pair of name strings without the Dark suffix. Its TextStyle and
        // float arguments match the other two themes, so a size or spacing change meant for all
        // themes has to be made three times, once in each constructor call, because each theme
        // builds its own instances and shares none with the others.
        themes[2] = ComposeUtils2.toPair("light", ComposeUtils2.toPair(light, notDefault));
        // mapOf builds the map from the pairs in array order, and its iteration order follows that
        // order, so a loop over REGISTRY sees dark, high_contrast and light in turn. Keys must
        // stay distinct: when two pairs share a key, mapOf keeps the value of the later pair,
        // which would drop a theme without any error. The array element type is raw Pair, so the
        // compiler does not check that every slot holds a String key with a Theme and Boolean
        // pair; new entries have to keep that shape for the declared map type to hold.
        REGISTRY = MapsKt.mapOf(themes);

        // ====================================================================
        // Device Class Definitions
        // ====================================================================
        AhDeviceClass hubMd = new AhDeviceClass(
            "hub_5", "hub-md", 1.5f,
            DeviceType.HUB, Orientation.LANDSCAPE,
            0, 1079, false, 1f
        );
        // hub_8 continues the int bounds of hub_5 just above it: hub_5 ends at 1079 and hub_8
        // starts at 1080, then hub_8 ends at 1919 and HUB_XL starts at 1920. The three landscape
        // hub classes thus cover 0 to 99999 in back-to-back ranges with no gap and no overlap
        // among them, since each upper bound is one less than the next lower bound. Moving one
        // bound without adjusting its neighbour opens a gap or an overlap between them.
        AhDeviceClass hubLg = new AhDeviceClass(
            "hub_8", "hub-lg", 1.875f,
            DeviceType.HUB, Orientation.LANDSCAPE,
            1080, 1919, false, 1f
        );
        // HUB_XL is a blank static final, so Java demands that this block assign it exactly once
        // before it ends; it is the only device class also published through its own field,
        // letting callers use it without searching DEVICE_CLASSES. Its range runs from 1920, one
        // past hub_8's upper bound of 1919, to 99999, the same upper bound portrait and tv_10ft
        // use. Its arguments differ from hub_8's only in the two strings and the two bounds, which
        // a change to either class should keep in step.
        HUB_XL = new AhDeviceClass(
            "hub_15", "hub-xl", 1.875f,
            DeviceType.HUB, Orientation.LANDSCAPE,
            1920, 99999, false, 1f
        );
        // portrait is the only class built with Orientation.PORTRAIT and the only one whose last
        // float is 1.25 instead of 1. Rather than splitting its range into steps like the
        // landscape hub classes, it covers 0 to 99999 in one piece. Its second string hub-lg also
        // appears on hub_8 and hub_10, so three classes share that string; only the first strings,
        // from hub_5 through hub_10, are distinct across the list, which matters for any lookup of
        // a class by string.
        AhDeviceClass portrait = new AhDeviceClass(
            "portrait", "hub-lg", 1.875f,
            DeviceType.HUB, Orientation.PORTRAIT,
            0, 99999, false, 1.25f
        );
        // tv_10ft is the only class whose DeviceType is TV; all five others use HUB. It covers 0
        // to 99999 in one range, as portrait does, and uses Orientation.LANDSCAPE like the hub
        // classes. Its second string hub-xl is the one HUB_XL also carries, and its first float
        // 1.875 matches every class except hub_5, which alone uses 1.5. Its boolean is false, as
        // in every class except hub_10.
        AhDeviceClass tv10ft = new AhDeviceClass(
            "tv_10ft", "hub-xl", 1.875f,
            DeviceType.TV, Orientation.LANDSCAPE,
            0, 99999, false, 1f
        );
        // The array length 6 has to equal the number of slots filled below. A seventh class needs
        // both a larger array and a new slot; storing past the end throws
        // ArrayIndexOutOfBoundsException, which aborts class initialization, while a slot left
        // unfilled stays null and passes into DEVICE_CLASSES as a null element. Only the slot
        // indices decide the order of the resulting list, not the order in which the classes are
        // constructed in this block.
        AhDeviceClass[] deviceClasses = new AhDeviceClass[6];
        // Index 0 holds hub_5, the landscape hub class with the lowest bounds, 0 to 1079. The
        // landscape hub classes fill indices 0 to 2 in rising order of their bounds, so a reader
        // walking the first three entries meets the ranges from low to high and sees each new
        // range begin one past where the previous one ended.
        deviceClasses[0] = hubMd;
        // Index 1 holds hub_8, ahead of hub_10 at index 5, although both cover 1080 to 1919 and
        // differ only in the first string and the boolean. A reader that scans the list from the
        // front and stops at the first class whose bounds fit would therefore reach hub_8 before
        // hub_10, so moving hub_10 ahead of hub_8 changes what such a scan returns.
        deviceClasses[1] = hubLg;
        // Height-constrained variant of the hub-lg range
        AhDeviceClass hub10 = new AhDeviceClass(
            "hub_10", "hub-lg", 1.875f,
            DeviceType.HUB, Orientation.LANDSCAPE,
            1080, 1919, true, 1f
        );
        // Index 2 holds HUB_XL, closing the rising sequence of landscape hub ranges at 1920 to
        // 99999. hub_10 is constructed just above yet stored only at index 5; the place where an
        // object is created in this block has no effect on the list, only the slot index does, so
        // moving the construction keeps the order while moving the slot assignment changes it.
        deviceClasses[2] = HUB_XL;
        // Index 3 holds portrait, which spans the whole 0 to 99999 range that the three entries
        // before it split up, but with PORTRAIT orientation and a last float of 1.25, so its
        // bounds overlap all three landscape hub classes while its orientation and last float set
        // it apart from them.
        deviceClasses[3] = portrait;
        // Index 4 holds tv_10ft, the only TV entry; it shares its full 0 to 99999 range with
        // portrait and overlaps every hub range, so what sets it apart from the hub entries is its
        // DeviceType, and from portrait also its orientation and last float.
        deviceClasses[4] = tv10ft;
        // Index 5 holds hub_10, the last entry and the only class passing true for the boolean;
        // apart from its first string it repeats hub_8's arguments, so its bounds overlap hub_8's
        // exactly and the boolean is what tells the two apart.
        deviceClasses[5] = hub10;
        // listOf builds DEVICE_CLASSES from the array in index order: hub_5, hub_8, hub_15,
        // portrait, tv_10ft, hub_10. This is the last assignment of the block, after which all
        // three blank finals hold their values. An exception anywhere in the static block,
        // including in the constructors called above, makes class initialization fail with
        // ExceptionInInitializerError, and later uses of ThemeConfig then fail with
        // NoClassDefFoundError, so every constant here depends on the whole block completing.
        DEVICE_CLASSES = CollectionsKt.listOf(deviceClasses);
    }
}
