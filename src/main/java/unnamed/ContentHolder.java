package unnamed;

import kotlin.jvm.functions.Function2;

/** Holds the composable content (composer, changed flags) that LambdaDispatch case 10 runs. */
public final class ContentHolder {
    private final Function2 content;

    public ContentHolder(Function2 content) {
        this.content = content;
    }

    public final Function2 content() {
        return content;
    }
}
