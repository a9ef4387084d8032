package unnamed;

/**
 * What a SerialRunner is handed to run.
 */
public interface TaskInput {
}
