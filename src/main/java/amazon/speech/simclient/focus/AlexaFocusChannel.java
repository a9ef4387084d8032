/*
 * Groups two empty nested final classes, Audio and Visual, with no members.
 */
package amazon.speech.simclient.focus;

public final class AlexaFocusChannel {

    public static final class Audio {
    }

    public static final class Visual {
    }
}
