package unnamed;

/**
 * The device picker's icons: a to g one per device icon kind (in its order), h the status badge
 * and i the do-not-disturb badge. Each is a plain placeholder path, one solid shape in the 24 x 24
 * box.
 */
public abstract class Icons {
    public static final ImageSource a = placeholder("device_a", "M4 4H20V20H4Z");
    public static final ImageSource b = placeholder("device_b", "M6 2H18V22H6Z");
    public static final ImageSource c = placeholder("device_c", "M2 6H22V18H2Z");
    public static final ImageSource d = placeholder("device_d", "M12 2L22 22H2Z");
    public static final ImageSource e = placeholder("device_e", "M12 2L22 12L12 22L2 12Z");
    public static final ImageSource f = placeholder("device_f", "M8 2H16V22H8Z");
    public static final ImageSource g = placeholder("device_g", "M2 9H22V15H2Z");
    public static final ImageSource h = placeholder("badge_status", "M8 8H16V16H8Z");
    public static final ImageSource i = placeholder("badge_do_not_disturb", "M6 10H18V14H6Z");

    private static ImageSource placeholder(String name, String path) {
        return new ImageSource(name, name, PathLists.singletonListOf(path, false), null, false, null);
    }
}
