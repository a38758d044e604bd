/*
 * Checked exception whose message is also kept in a public field.
 */
package app.error;

public class ApiException extends Exception {
    public String message = "Exception";

    public ApiException(String message) {
        super(message);
        this.message = message;
    }
}
