package unnamed;

/** One chapter of a ChapterList: its title and the id it is played by. */
public final class Chapter {
    public final String title;
    public final String id;

    public Chapter(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
