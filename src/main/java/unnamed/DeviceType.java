package unnamed;

/**
 * Form factor of a device class: a hub with a screen, or a TV.
 */
public enum DeviceType {
   HUB,
   TV;
}
