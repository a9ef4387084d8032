/*
 * Enumerates the kinds of card art source, and toString gives each kind's label instead of its
 * constant name.
 */
package amazon.speech.model.cardrenderer;

public enum ArtType {
  URL_ART_SOURCE("UrlArtSource"),
  ICON_ART_SOURCE("IconArtSource"),
  BANNER_ART_SOURCE("BannerArtSource");

  private String label;

  ArtType(String label) {
    this.label = label;
  }

  @Override
  public final String toString() {
    return this.label;
  }
}
