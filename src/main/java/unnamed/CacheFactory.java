package unnamed;

/**
 * Turns a remembered value into what a Registry can keep across a restart (save) and back
 * (restore), for ComposeUtils2.rememberSaveableValue.
 */
public interface CacheFactory {
    Object save(Object value);

    Object restore(Object saved);
}
