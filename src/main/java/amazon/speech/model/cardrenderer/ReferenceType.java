/*
 * Lists the kinds of image reference. toString returns the display name passed to the constructor,
 * such as "UrlImageReference" for URL_IMAGE_REFERENCE, while name() still returns the constant's
 * own identifier.
 */
package amazon.speech.model.cardrenderer;

public enum ReferenceType {
    ICON_IMAGE_REFERENCE("IconImageReference"),
    URL_IMAGE_REFERENCE("UrlImageReference"),
    SERVER_IMAGE_REFERENCE("ServerImageReference"),
    MUSIC_REFERENCE_ID_IMAGE_REFERENCE("MusicReferenceIdImageReference");
    
    private String displayName;

    @Override
    public final String toString() {
        return this.displayName;
    }

    private ReferenceType(String displayName) {
        this.displayName = displayName;
    }
}
