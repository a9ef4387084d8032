/*
 * Immutable holder of a directory, a file name, an offsets array and an entries array; toPath
 * joins directory and name with one slash, so "a" and "b" give "a/b".
 */
package unnamed;

public final class SegmentedPath {
   public final String directory;
   public final String name;
   public final long[] offsets;
   public final SegmentEntry[] entries;

   public SegmentedPath(
      final String directory,
      final String name,
      final long[] offsets,
      final SegmentEntry[] entries
   ) {
      this.directory = directory;
      this.name = name;
      this.offsets = offsets;
      this.entries = entries;
   }

   public final String toPath() {
      return this.directory + "/" + this.name;
   }
}
