/*
 * Presents a SourceHandle as a SourceProvider, holding it unchanged.
 */
package unnamed;

public final class SourceWrapper implements SourceProvider {
   public final SourceHandle source;

   public SourceWrapper(SourceHandle source) {
      this.source = source;
   }
}
