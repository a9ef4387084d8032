package unnamed;

/**
 * Stands for the installed HTTP response cache: the binding that installs it (ModuleProvider kind
 * 5) hands one out, so whatever depends on it runs after the cache is in place.
 */
public final class HttpCacheHolder {
}
