package unnamed;

/**
 * Finds the device class for a window: the first of ThemeConfig.DEVICE_CLASSES with the device's
 * form factor, the window's orientation (portrait when it is taller than wide) and a width range
 * that holds the window's width. Classes marked explicit-only are chosen by id, never here.
 */
public abstract class DeviceClassResolver {
    public static final AhDeviceClass resolve(DeviceType deviceType, int widthPixels, int heightPixels) {
        Orientation orientation = heightPixels > widthPixels ? Orientation.PORTRAIT : Orientation.LANDSCAPE;
        for (AhDeviceClass deviceClass : ThemeConfig.DEVICE_CLASSES) {
            if (!deviceClass.explicitOnly && deviceClass.formFactor == deviceType && deviceClass.orientation == orientation
                    && widthPixels >= deviceClass.minWidthPx && widthPixels <= deviceClass.maxWidthPx) {
                return deviceClass;
            }
        }
        return null;
    }
}
