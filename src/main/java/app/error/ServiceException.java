/*
 * ApiException subtype that adds nothing beyond the message constructor.
 */
package app.error;

public class ServiceException  extends ApiException {

    public ServiceException(String message) {
        super(message);
    }
}
