package unnamed;

/**
 * What a traversal visitor answers for a node: go on into its subtree, or skip the subtree and go
 * on with the next node.
 */
public enum TraversalResult {
    ContinueTraversal, SkipSubtreeAndContinueTraversal
}
