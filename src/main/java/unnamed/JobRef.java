package unnamed;

/**
 * The pass a pointer event is dispatched in: down the node tree first (Initial), then up from the
 * hit nodes (Main), then down again (Final).
 */
public enum JobRef {
    Initial,
    Main,
    Final
}
