/*
 * Enumerates stream formats, and toString returns a MIME type, not the constant name.
 */
package amazon.speech.model.audioplayer;

public enum StreamFormat {
  MPEG;

  private String mimeType;

  StreamFormat() {
    this.mimeType = "audio/mpeg";
  }

  @Override
  public final String toString() {
    return mimeType;
  }
}
