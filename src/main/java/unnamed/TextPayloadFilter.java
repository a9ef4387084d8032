/*
 * Declares a test of a text payload against a range of dest, with a key object.
 */
package unnamed;

public interface TextPayloadFilter {
    public Object getKey();

    public boolean matches(CharSequence dest, int dstart, int dend, TextPayload content);
}
