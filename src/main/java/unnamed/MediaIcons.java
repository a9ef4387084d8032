/*
 * Defines a fixed set of icon descriptors as static ImageSource constants. Each is built from an
 * id string, a second name string, a list of path-data strings in SVG path syntax, an optional
 * second path list, a boolean flag and an optional label string. Two constants are created by
 * field initializers and the rest inside the static block, which Java runs after those
 * initializers in textual order. Three further icons exist only as locals in that block. All
 * nineteen are gathered into a list at the end of class initialization, which needs the Kotlin
 * standard library for ArraysKt.
 */
package unnamed;

import kotlin.collections.ArraysKt;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated with new; the
 * constants are created once, when the JVM first initializes the class.
 */
public abstract class MediaIcons {
    /**
     * Initialized in its declaration, which runs before the static block below, so it is already
     * non-null when the block puts it into the closing list. Its path list holds one entry whose
     * boolean is false, and it has no second path list, a false flag and no label.
     */
    public static final ImageSource backIcon = new ImageSource(
        "back",
        "IcArrowLeft",
        PathLists.singletonListOf(
            "M9.71 18.91L11.12 17.5L6.83 13.21L21.91 13.21V11.21L6.83 11.21L11.12 6.91L9.71 5.5L3 12.21L9.71 18.91Z",
            false
        ),
        null,
        false,
        null
    );

    /**
     * Same pattern as backIcon: a field initializer, one path with a false boolean, a null second
     * path list, a false flag and a null label.
     */
    public static final ImageSource checkIcon = new ImageSource(
        "check",
        "IcCheck",
        PathLists.singletonListOf(
            "M21.98 6.71L9.77 18.91L2.06 11.21L3.48 9.79L9.77 16.09L20.56 5.29L21.98 6.71Z",
            false
        ),
        null,
        false,
        null
    );

    /**
     * These final fields have no initializer, so the static block must assign each exactly once;
     * the compiler rejects the class if any path through the block leaves one unassigned or
     * assigns it twice.
     */
    public static final ImageSource closeIcon;
    public static final ImageSource equalizerIcon;
    public static final ImageSource homeIcon;
    public static final ImageSource minusIcon;
    public static final ImageSource nextIcon;
    public static final ImageSource pauseIcon;
    public static final ImageSource playIcon;
    public static final ImageSource plusIcon;
    public static final ImageSource prevIcon;
    public static final ImageSource repeatIcon;
    public static final ImageSource searchIcon;
    public static final ImageSource shuffleIcon;
    /**
     * Here the field names do not match the ids: replay10Icon is built with the id "skip_back" and
     * forward10Icon with "skip_forward".
     */
    public static final ImageSource replay10Icon;
    public static final ImageSource forward10Icon;

    static {
        // Held in a local variable rather than a field, so outside code cannot reach it through
        // this class; the only later reference to it is the list built at the end of the block.
        // The same holds for heartIcon and repeatOneIcon.
        ImageSource chevronDownIcon = new ImageSource(
            "chevron_down",
            "IcCaretDown",
            PathLists.singletonListOf(
                "M20.71 8.71L12 17.41L3.29 8.71L4.71 7.29L12 14.59L19.29 7.29L20.71 8.71Z",
                false
            ),
            null,
            false,
            null
        );

        // First of the blank final fields to be assigned; the id "close" and the second name
        // "IcCancel" are independent strings, so neither can be derived from the other.
        closeIcon = new ImageSource(
            "close",
            "IcCancel",
            PathLists.singletonListOf(
                "M19.71 5.71L13.41 12L19.71 18.29L18.29 19.71L12 13.41L5.71 19.71L4.29 18.29L10.59 12L4.29 5.71L5.71 4.29L12 10.59L18.29 4.29L19.71 5.71Z",
                false
            ),
            null,
            false,
            null
        );

        // The id is abbreviated to "eq" while the field is named equalizerIcon, so anything keyed
        // by id has to use "eq".
        equalizerIcon = new ImageSource(
            "eq",
            "IcEqualizer",
            PathLists.singletonListOf(
                "M5.5 21H3.5V12H5.5V21ZM10.5 21H8.5V3H10.5V21ZM15.5 21H13.5V6H15.5V21ZM20.5 21H18.5V9H20.5V21Z",
                false
            ),
            null,
            false,
            null
        );

        // Its first path passes true as the boolean to singletonListOf; pauseIcon is the only
        // other entry that does this. It also supplies a second path list, so its fourth argument
        // is non-null, unlike backIcon's.
        ImageSource heartIcon = new ImageSource(
            "heart",
            "IcHeart",
            PathLists.singletonListOf(
                "M16.2 3C17.61 3 18.95 3.56 19.95 4.55C20.88 5.48 21.43 6.73 21.49 8.04L21.5 8.3C21.5 10.05 21 14.5 12 21C3.58 14.92 2.6 10.63 2.51 8.67L2.5 8.31V8.3C2.5 7.61 2.64 6.91 2.9 6.27C3.17 5.63 3.56 5.04 4.05 4.55C4.54 4.06 5.13 3.67 5.77 3.4C6.41 3.14 7.1 3 7.8 3C8.5 3 9.19 3.14 9.83 3.4C10.47 3.67 11.06 4.06 11.55 4.55C11.71 4.71 11.86 4.89 12 5.07C12.14 4.89 12.29 4.72 12.45 4.55C13.45 3.56 14.79 3 16.2 3ZM16.24 5C16.23 5 16.21 5 16.2 5C16.17 5 16.13 5 16.1 5L16.1 5C15.51 5.02 14.94 5.2 14.45 5.51C13.37 6.11 12.53 7.16 12 8.15C11.46 7.15 10.61 6.08 9.51 5.48C9.37 5.39 9.22 5.32 9.06 5.25C8.66 5.09 8.23 5 7.8 5C7.79 5 7.78 5 7.77 5C7.76 5 7.74 5 7.73 5V5C7.37 5.01 7.02 5.07 6.69 5.19L6.54 5.25C6.14 5.42 5.77 5.66 5.47 5.97C5.2 6.23 4.98 6.55 4.82 6.89L4.75 7.04C4.59 7.43 4.5 7.87 4.5 8.3V8.31L4.5 8.56C4.53 9.21 4.7 10.31 5.61 11.87C6.58 13.53 8.44 15.77 12 18.5C15.57 15.76 17.43 13.52 18.4 11.86C19.44 10.08 19.5 8.89 19.5 8.3L19.5 8.14C19.46 7.38 19.15 6.65 18.65 6.08L18.53 5.97C17.93 5.37 17.13 5.02 16.28 5L16.28 5C16.27 5 16.25 5 16.24 5Z",
                true
            ),
            PathLists.singletonListOf(
                "M16.2 3L16.46 3.01C16.71 3.02 16.96 3.05 17.2 3.1C17.3 3.11 17.39 3.13 17.48 3.16C18.41 3.39 19.26 3.87 19.95 4.55C20.03 4.63 20.1 4.72 20.18 4.8C20.21 4.84 20.25 4.88 20.28 4.92C20.31 4.96 20.34 4.99 20.37 5.03C20.39 5.06 20.42 5.09 20.44 5.12C20.47 5.16 20.49 5.19 20.51 5.22C20.53 5.25 20.56 5.28 20.58 5.32C20.61 5.37 20.65 5.42 20.68 5.47C20.69 5.49 20.7 5.51 20.71 5.53C20.74 5.57 20.77 5.62 20.79 5.66C20.81 5.69 20.83 5.72 20.84 5.75C20.86 5.79 20.88 5.83 20.9 5.87C20.93 5.91 20.95 5.95 20.97 5.99C20.98 6.02 21 6.05 21.01 6.08C21.03 6.13 21.05 6.17 21.07 6.22C21.09 6.25 21.1 6.29 21.12 6.33C21.13 6.37 21.15 6.41 21.16 6.45C21.17 6.48 21.18 6.51 21.19 6.54C21.21 6.58 21.23 6.63 21.24 6.68C21.26 6.72 21.27 6.77 21.28 6.81C21.29 6.84 21.3 6.86 21.31 6.89C21.32 6.94 21.33 6.98 21.34 7.03C21.36 7.08 21.37 7.14 21.38 7.19C21.39 7.22 21.39 7.24 21.4 7.27C21.41 7.34 21.42 7.41 21.43 7.48C21.44 7.5 21.44 7.51 21.44 7.53C21.45 7.57 21.45 7.61 21.46 7.65C21.47 7.78 21.49 7.91 21.49 8.04L21.5 8.3C21.5 10 21.03 14.23 12.82 20.4L12 21L11.23 20.44C11.23 20.43 11.22 20.43 11.22 20.42C11.12 20.35 11.02 20.27 10.92 20.19C10.76 20.08 10.61 19.96 10.46 19.84C10.34 19.75 10.23 19.67 10.13 19.58C10.01 19.48 9.89 19.39 9.78 19.3C9.64 19.19 9.52 19.09 9.39 18.98C9.3 18.9 9.2 18.82 9.11 18.75C9.01 18.66 8.91 18.57 8.81 18.49C8.69 18.38 8.57 18.28 8.45 18.18C8.39 18.12 8.32 18.06 8.25 18C8.12 17.87 7.99 17.75 7.86 17.63C7.79 17.58 7.73 17.52 7.67 17.46C7.56 17.36 7.46 17.26 7.36 17.16C7.27 17.07 7.17 16.98 7.08 16.89C7.01 16.81 6.94 16.74 6.86 16.67C6.78 16.58 6.7 16.5 6.62 16.42C6.53 16.33 6.45 16.23 6.36 16.14C6.3 16.08 6.24 16.01 6.18 15.94C6.09 15.84 6 15.74 5.91 15.64C5.85 15.58 5.8 15.52 5.75 15.45C5.67 15.37 5.6 15.28 5.53 15.2C5.48 15.14 5.43 15.07 5.38 15.01C5.29 14.91 5.21 14.8 5.13 14.7C5.09 14.65 5.06 14.61 5.02 14.57C4.93 14.45 4.85 14.34 4.77 14.22C4.75 14.19 4.72 14.16 4.7 14.13C4.64 14.05 4.58 13.97 4.53 13.88C4.45 13.78 4.39 13.68 4.32 13.58C3.98 13.07 3.7 12.59 3.48 12.14C3.46 12.09 3.43 12.04 3.41 11.99C3.38 11.92 3.34 11.85 3.31 11.78C3.28 11.71 3.25 11.65 3.22 11.59C3.2 11.54 3.18 11.49 3.16 11.44C3.14 11.39 3.12 11.33 3.1 11.28C3.07 11.22 3.05 11.17 3.03 11.11C3.01 11.06 3 11.02 2.98 10.97C2.96 10.9 2.93 10.84 2.91 10.78C2.9 10.74 2.89 10.7 2.88 10.67C2.86 10.6 2.84 10.54 2.82 10.48C2.81 10.44 2.79 10.4 2.78 10.35C2.77 10.3 2.75 10.24 2.74 10.19C2.73 10.15 2.72 10.11 2.71 10.07C2.69 10 2.68 9.93 2.66 9.87C2.66 9.85 2.66 9.83 2.65 9.82C2.64 9.75 2.63 9.69 2.62 9.63C2.61 9.6 2.61 9.58 2.6 9.55C2.6 9.52 2.6 9.5 2.59 9.48C2.57 9.34 2.55 9.2 2.54 9.08C2.52 8.93 2.51 8.8 2.51 8.67L2.5 8.31V8.3C2.5 7.61 2.64 6.91 2.9 6.27C3.17 5.63 3.56 5.04 4.05 4.55C4.54 4.06 5.13 3.67 5.77 3.4C6.41 3.14 7.1 3 7.8 3C8.5 3 9.19 3.14 9.83 3.4C10.47 3.67 11.06 4.06 11.55 4.55C11.71 4.71 11.86 4.89 12 5.07C12.14 4.89 12.29 4.72 12.45 4.55C12.76 4.24 13.11 3.97 13.48 3.75C14.29 3.26 15.23 3 16.2 3Z",
                false
            ),
            false,
            null
        );

        // Both path lists are set. The entries with a second path list are heartIcon, homeIcon,
        // nextIcon, playIcon and prevIcon; all the others pass null in that position, so code
        // reading that argument has to handle null.
        homeIcon = new ImageSource(
            "home",
            "IcHome",
            PathLists.singletonListOf(
                "M21 10V21H3V10L12 3L21 10ZM5 10.98V19H19V10.98L12 5.53L5 10.98Z",
                false
            ),
            PathLists.singletonListOf(
                "M21 10V21H3V10L12 3L21 10Z",
                false
            ),
            false,
            null
        );

        // Minimal single-path entry with no second list; it has the same argument shape as
        // plusIcon and closeIcon.
        minusIcon = new ImageSource(
            "minus",
            "IcRemove",
            PathLists.singletonListOf(
                "M21 11V13H3V11H21Z",
                false
            ),
            null,
            false,
            null
        );

        // nextIcon and prevIcon are the only entries whose primary list has two segments. Here
        // ArraysKt.asList wraps a two-element PathSegment2 array as a List, while the second list
        // still holds a single path.
        nextIcon = new ImageSource(
            "next",
            "IcSkipNext",
            ArraysKt.asList(new PathSegment2[]{
                new PathSegment2("M18.5 6V18H16.5V6H18.5Z", false),
                new PathSegment2("M17 12L6 19V5L17 12ZM8 15.36L13.27 12L8 8.64V15.36Z", false)
            }),
            PathLists.singletonListOf(
                "M15 11.35V6H17.5V18H15V12.65L6 18.5V5.5L15 11.35Z",
                false
            ),
            false,
            null
        );

        // Its single path passes true as the boolean, like heartIcon's first path; every other
        // path in this class passes false.
        pauseIcon = new ImageSource(
            "pause",
            "IcPause",
            PathLists.singletonListOf(
                "M7 19H9.5V5H7V19ZM16.5 5H14V19H16.5V5Z",
                true
            ),
            null,
            false,
            null
        );

        // The only icon whose fifth argument is true; every other ImageSource here passes false.
        // It also sets a second path list.
        playIcon = new ImageSource(
            "play",
            "IcPlay",
            PathLists.singletonListOf(
                "M19.5 12L6.5 19.5V4.5L19.5 12ZM8.5 16.04L15.5 12L8.5 7.96V16.04Z",
                false
            ),
            PathLists.singletonListOf(
                "M19 12L7 19V5L19 12Z",
                false
            ),
            true,
            null
        );

        // Same shape as minusIcon: one path, a null second list, a false flag and a null label.
        plusIcon = new ImageSource(
            "plus",
            "IcAdd",
            PathLists.singletonListOf(
                "M13 11H21V13H13V21H11V13H3V11H11V3H13V11Z",
                false
            ),
            null,
            false,
            null
        );

        // Mirrors nextIcon's structure, with a two-segment primary list built by ArraysKt.asList
        // and a one-path second list; the id is "prev" while the second name is "IcSkipBack".
        prevIcon = new ImageSource(
            "prev",
            "IcSkipBack",
            ArraysKt.asList(new PathSegment2[]{
                new PathSegment2("M5.5 6V18H7.5V6H5.5Z", false),
                new PathSegment2("M7 12L18 19V5L7 12ZM16 15.36L10.73 12L16 8.64V15.36Z", false)
            }),
            PathLists.singletonListOf(
                "M9 11.35V6H6.5V18H9V12.65L18 18.5V5.5L9 11.35Z",
                false
            ),
            false,
            null
        );

        // One path and no second list; repeatOneIcon below has the same argument shape but is kept
        // only as a local.
        repeatIcon = new ImageSource(
            "repeat",
            "IcRepeat",
            PathLists.singletonListOf(
                "M15.84 5.51C19.27 5.68 22 8.52 22 12C22 15.48 19.27 18.32 15.84 18.49L15.5 18.5H15V21.5L10 17.5L15 13.5V16.5H15.5C17.99 16.5 20 14.49 20 12C20 9.51 17.99 7.5 15.5 7.5V5.5L15.84 5.51ZM14 6.5L9 10.5V7.5H8.5C6.01 7.5 4 9.51 4 12C4 14.49 6.01 16.5 8.5 16.5V18.5L8.17 18.49C4.73 18.32 2 15.48 2 12C2 8.52 4.73 5.68 8.17 5.51L8.5 5.5H9V2.5L14 6.5Z",
                false
            ),
            null,
            false,
            null
        );

        // Built as a local, so like chevronDownIcon and heartIcon it is referenced only by the
        // list at the end of this block.
        ImageSource repeatOneIcon = new ImageSource(
            "repeat_one",
            "IcRepeatOnce",
            PathLists.singletonListOf(
                "M22 12C22 15.48 19.27 18.32 15.84 18.49L15.5 18.5H15V21.5L10 17.5L15 13.5V16.5H15.5C17.99 16.5 20 14.49 20 12H22ZM13 5.7V7.3L9 10.5V7.5H8.5C6.01 7.5 4 9.51 4 12C4 14.49 6.01 16.5 8.5 16.5V18.5C4.91 18.5 2 15.59 2 12C2 8.52 4.73 5.68 8.17 5.51L8.5 5.5H9V2.5L13 5.7ZM19 1C21.76 1 24 3.24 24 6C24 8.76 21.76 11 19 11C16.24 11 14 8.76 14 6C14 3.24 16.24 1 19 1ZM18.9 3.11C18.58 3.89 17.96 4.34 17.24 4.38V5.43C17.86 5.41 18.42 5.23 18.72 4.89V8.75H19.86V3.11H18.9Z",
                false
            ),
            null,
            false,
            null
        );

        // A standard single-path entry; searchIcon and shuffleIcon are blank finals, so both must
        // be assigned before the block ends.
        searchIcon = new ImageSource(
            "search",
            "IcSearch",
            PathLists.singletonListOf(
                "M10.5 3C14.64 3 18 6.36 18 10.5C18 12.35 17.33 14.05 16.21 15.35L20.41 19.55L21.11 20.25L19.7 21.67L18.99 20.96L14.73 16.69C13.52 17.52 12.07 18 10.5 18C6.36 18 3 14.64 3 10.5C3 6.36 6.36 3 10.5 3ZM10.5 5C7.46 5 5 7.46 5 10.5C5 13.54 7.46 16 10.5 16C13.54 16 16 13.54 16 10.5C16 7.46 13.54 5 10.5 5Z",
                false
            ),
            null,
            false,
            null
        );

        // The last of the plain single-path icons before the two that carry a label.
        shuffleIcon = new ImageSource(
            "shuffle",
            "IcShuffle",
            PathLists.singletonListOf(
                "M22 17L17 21V18H16.8C14.42 18 12.19 16.95 10.68 15.16L11.84 13.37C12.96 15.01 14.81 16 16.8 16H17V13L22 17ZM22 7L17 11V8H16.8C14.77 8 12.88 9.03 11.77 10.73L9.41 14.36C7.93 16.63 5.41 18 2.7 18H2V16H2.7C4.73 16 6.62 14.97 7.73 13.27L10.09 9.64C11.57 7.37 14.09 6 16.8 6H17V3L22 7ZM2.7 6C5.08 6 7.31 7.05 8.82 8.84L7.66 10.63C6.54 8.99 4.69 8 2.7 8H2V6H2.7Z",
                false
            ),
            null,
            false,
            null
        );

        // One of exactly two entries whose last argument is a non-null string, here "10"; all the
        // others pass null. It is also the second-to-last blank final assigned before the list is
        // built.
        replay10Icon = new ImageSource(
            "skip_back",
            "IcReplay10",
            PathLists.singletonListOf(
                "M8.56 2.61C10.49 1.9 12.59 1.81 14.59 2.34L14.98 2.46C16.95 3.07 18.68 4.27 19.93 5.91L20.18 6.24C21.36 7.93 22 9.94 22 12L21.99 12.41C21.91 14.47 21.19 16.45 19.93 18.09C18.68 19.72 16.95 20.93 14.98 21.54L14.59 21.66C12.59 22.19 10.49 22.1 8.56 21.39L8.17 21.24C6.14 20.4 4.44 18.91 3.34 17L5.07 16C5.95 17.52 7.31 18.72 8.94 19.39L9.25 19.51C10.79 20.08 12.48 20.15 14.07 19.73L14.39 19.64C15.96 19.14 17.34 18.18 18.35 16.87L18.54 16.6C19.43 15.35 19.93 13.86 19.99 12.33L20 12C20 10.35 19.49 8.74 18.54 7.4L18.35 7.13C17.34 5.82 15.96 4.86 14.39 4.36L14.07 4.27C12.48 3.85 10.79 3.92 9.25 4.49L8.94 4.61C7.95 5.02 7.05 5.62 6.31 6.38L7.63 7.71L2.68 8.41L3.39 3.46L4.89 4.97C5.82 4.03 6.94 3.27 8.17 2.76L8.56 2.61ZM13.77 8.52C14.3 8.52 14.77 8.65 15.16 8.91C15.56 9.16 15.86 9.53 16.07 10.03C16.29 10.53 16.4 11.13 16.4 11.83C16.4 12.53 16.29 13.13 16.07 13.63C15.86 14.12 15.56 14.5 15.16 14.76C14.77 15.01 14.3 15.13 13.77 15.13C13.23 15.13 12.77 15.01 12.37 14.76C11.98 14.5 11.67 14.12 11.46 13.63C11.25 13.13 11.14 12.53 11.14 11.83C11.14 11.13 11.25 10.53 11.46 10.03C11.67 9.53 11.98 9.16 12.37 8.91C12.77 8.65 13.23 8.52 13.77 8.52ZM10.19 15H8.76V10.93C8.68 11.01 8.59 11.08 8.49 11.15C8.32 11.24 8.12 11.32 7.88 11.38C7.65 11.44 7.39 11.47 7.11 11.48V10.09C7.39 10.07 7.65 10.01 7.88 9.9C8.12 9.78 8.34 9.62 8.52 9.41C8.71 9.2 8.86 8.95 8.99 8.66H10.19V15ZM13.77 9.87C13.38 9.87 13.1 10.04 12.9 10.37C12.71 10.71 12.62 11.2 12.62 11.83C12.62 12.46 12.71 12.95 12.9 13.28C13.1 13.62 13.38 13.79 13.77 13.79C14.15 13.79 14.44 13.62 14.63 13.28C14.82 12.95 14.92 12.46 14.92 11.83C14.92 11.2 14.82 10.71 14.63 10.37C14.44 10.04 14.15 9.87 13.77 9.87Z",
                false
            ),
            null,
            false,
            "10"
        );

        // Pairs with replay10Icon, using the same "10" label and argument shape with the id
        // "skip_forward". It is the last field assigned, so the list that follows sees every field
        // set. If any constructor in this block threw, class initialization would fail with
        // ExceptionInInitializerError, and later uses of the class would fail as well.
        forward10Icon = new ImageSource(
            "skip_forward",
            "IcForward10",
            PathLists.singletonListOf(
                "M9.47 2.34C11.47 1.81 13.57 1.9 15.51 2.61L15.89 2.76C17.13 3.27 18.24 4.03 19.17 4.97L20.67 3.46L21.38 8.41L16.43 7.71L17.75 6.38C17.01 5.63 16.12 5.02 15.12 4.61L14.82 4.49C13.27 3.92 11.59 3.85 9.99 4.27L9.68 4.36C8.1 4.86 6.72 5.82 5.72 7.13L5.52 7.4C4.57 8.74 4.06 10.35 4.06 12L4.07 12.33C4.13 13.86 4.64 15.35 5.52 16.6L5.72 16.87C6.72 18.18 8.1 19.14 9.68 19.64L9.99 19.73C11.59 20.15 13.27 20.08 14.82 19.51L15.12 19.39C16.75 18.72 18.11 17.52 18.99 16L20.72 17C19.62 18.91 17.92 20.4 15.89 21.24L15.51 21.39C13.57 22.1 11.47 22.19 9.47 21.66L9.08 21.54C7.11 20.93 5.39 19.73 4.13 18.09C2.87 16.45 2.16 14.47 2.07 12.41L2.06 12C2.06 9.94 2.7 7.93 3.88 6.24L4.13 5.91C5.39 4.27 7.11 3.07 9.08 2.46L9.47 2.34ZM13.83 8.52C14.37 8.52 14.84 8.65 15.24 8.91C15.65 9.16 15.95 9.53 16.17 10.03C16.39 10.53 16.5 11.13 16.5 11.83C16.5 12.53 16.39 13.13 16.17 13.63C15.95 14.12 15.65 14.5 15.24 14.76C14.84 15.01 14.37 15.13 13.83 15.13C13.29 15.13 12.82 15.01 12.42 14.76C12.02 14.5 11.7 14.12 11.48 13.63C11.26 13.13 11.16 12.53 11.16 11.83C11.16 11.13 11.26 10.53 11.48 10.03C11.7 9.53 12.02 9.16 12.42 8.91C12.82 8.65 13.29 8.52 13.83 8.52ZM10.26 15H8.73V11.06C8.65 11.14 8.56 11.2 8.46 11.26C8.3 11.35 8.1 11.43 7.86 11.48C7.64 11.54 7.38 11.57 7.09 11.58V10.09C7.38 10.07 7.64 10.01 7.87 9.9C8.11 9.78 8.32 9.62 8.5 9.42C8.69 9.21 8.85 8.96 8.98 8.66H10.26V15ZM13.83 9.96C13.46 9.96 13.19 10.12 13 10.45C12.82 10.76 12.73 11.23 12.73 11.83C12.73 12.43 12.82 12.89 13 13.22C13.19 13.54 13.46 13.7 13.83 13.7C14.2 13.7 14.47 13.54 14.65 13.22C14.83 12.89 14.93 12.43 14.93 11.83C14.93 11.23 14.83 10.76 14.65 10.45C14.47 10.12 14.2 9.96 13.83 9.96Z",
                false
            ),
            null,
            false,
            "10"
        );

        // Builds the list of all icons; the result is not kept.
        ArraysKt.asList(new ImageSource[]{
            backIcon,
            checkIcon,
            chevronDownIcon,
            closeIcon,
            equalizerIcon,
            heartIcon,
            homeIcon,
            minusIcon,
            nextIcon,
            pauseIcon,
            playIcon,
            plusIcon,
            prevIcon,
            repeatIcon,
            repeatOneIcon,
            searchIcon,
            shuffleIcon,
            replay10Icon,
            forward10Icon
        });
    }
}
