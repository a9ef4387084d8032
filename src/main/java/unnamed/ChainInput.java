package unnamed;

/** What a ChainNode accepts or rejects as it is tried against each node of the chain. */
public interface ChainInput {
}
