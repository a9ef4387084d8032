package unnamed;

/** The profiles' store the profile view model (Owner) is built with; the graph makes it once. */
public final class ProfileRepository {
}
