/*
 * Bluetooth profile type whose hashCode is the constant 57, and whose equals returns false for
 * null or for an object that is not a Profile.
 */
package amazon.speech.model.bluetooth;

public class Profile {
  Profile() {
    throw null;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof Profile) {
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 57;
  }
}
