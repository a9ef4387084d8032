package unnamed

/**
 * The owner its attached nodes report to; it observes the state their blocks read.
 */
open class AndroidOwnerView {
    private val snapshotObserver = OwnerSnapshotObserver()

    fun getSnapshotObserver(): OwnerSnapshotObserver = snapshotObserver
}
