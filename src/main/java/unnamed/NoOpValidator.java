/*
 * Sends BI fields nowhere, because its one method ignores the record and the label.
 */
package unnamed;

public final class NoOpValidator implements BiFieldsSender {
    @Override
    public final void sendBiFields(BiEvent record, String label) {
        // accepts every record
    }
}
