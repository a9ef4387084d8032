package unnamed

/**
 * A node whose blocks read state under its owner's observation. Its ObserverScope is made on the
 * first observed read and kept; owner is set while the node is attached.
 */
abstract class StateNode {
    @JvmField
    var observerScope: ObserverScope? = null

    @JvmField
    var owner: AndroidOwnerView? = null
}
