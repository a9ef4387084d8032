/*
 * Maps track positions through three ec values: transform computes a position with computeIndex,
 * then passes it to resolve with the same three arguments in the same order.
 */
package unnamed;

public interface TrackPositionMapper {
   default ec transform(ec fromIndex, ec toIndex, ec trackSelector) {
      return resolve(computeIndex(fromIndex, toIndex, trackSelector), fromIndex, toIndex, trackSelector);
   }

   ec resolve(long position, ec index, ec timeline, ec trackSelector);

   ec resolveAlt(long index, ec some1, ec some2, ec some3);

   long computeIndex(ec first, ec second, ec third);

   boolean isReady();
}
