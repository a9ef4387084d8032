package unnamed;

/**
 * How content of one size is scaled to fill a space of another: the scale factor for x (float
 * bits, high 32) and y (low 32), from the two sizes packed as float bits, width high.
 */
public interface ContentScale {
    long computeScaleFactor(long srcSize, long dstSize);
}
