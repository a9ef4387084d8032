package unnamed;

/**
 * A device's icon kind in the device picker, as the core's device records carry it (i32 from 1);
 * DialogPresenter.buildState shows kind n with Icons' n-th device icon (device_a .. device_g).
 */
public enum ErrorCode {
    DEVICE_A,
    DEVICE_B,
    DEVICE_C,
    DEVICE_D,
    DEVICE_E,
    DEVICE_F,
    DEVICE_G;
}
