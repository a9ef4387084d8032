/*
 * Contract for creating a UriFetcher from a context and options, or obtaining a default one.
 */
package unnamed;

public interface ViewFactory {
    UriFetcher createView(ViewContext context, ViewOptions options);

    UriFetcher getDefaultView();
}
