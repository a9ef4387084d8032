package unnamed;

/**
 * Which treatment wash_treatment gives a text backdrop: over a payload, or as the art's matte.
 */
public enum TreatmentKind {
    PAYLOAD,
    ART_MATTE,
}
