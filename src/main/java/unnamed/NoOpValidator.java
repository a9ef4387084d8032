package unnamed;

/**
 * Neither the record nor the label is checked, and nothing is ever rejected.
 */
public final class NoOpValidator implements RecordValidator {
    @Override
    public final void validate(BiRecord record, String label) {
        // accepts every record
    }
}
