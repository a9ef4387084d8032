/*
 * Abstract checked exception that carries only a message; every subclass shares the one static
 * errorHandler converter.
 */
package unnamed;

import com.amazon.audiohome.core.LiftedValueConverter;

public abstract class BaseErrorException extends Exception {

    public static final LiftedValueConverter errorHandler = new LiftedValueConverter();

    public BaseErrorException(final String message) {
        super(message);
    }

}
