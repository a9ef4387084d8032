/*
 * Reads the available processor count once, when the class first loads.
 */
package unnamed;

public abstract class ProcessorCount {
   public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
