/*
 * Creates one ResumeBarState and stores it in both primaryPool and pool, so the two fields refer
 * to the same object.
 */
package unnamed;

public final class ResourceHolder2 {
    public boolean released;
    public final ResumeBarState primaryPool;
    public final ResumeBarState pool;

    public ResourceHolder2() {
        ResumeBarState pool = new ResumeBarState(6);
        this.primaryPool = pool;
        this.pool = pool;
    }

}
