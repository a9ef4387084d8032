package unnamed;

/**
 * Marks which content a LambdaDispatch of kind 6 is made for; the dispatch does not keep it.
 */
public interface ContentMarker {
}
