/*
 * Root of the Spotify directive types; it adds nothing to Directive.
 */
package amazon.speech.model.spotify;

import amazon.speech.model.Directive;

public class SpotifyDirective extends Directive {
}
