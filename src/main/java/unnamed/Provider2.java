package unnamed;

public interface Provider2 {
    /**
     * Interface fields are implicitly static final, so every implementer shares this one value.
     */
    dd0 DEFAULT = new dd0(6);

    void dispose();

    zh3 getComposed(int first, int second);

    void setErrorHandler(k03 errorHandler);
}
