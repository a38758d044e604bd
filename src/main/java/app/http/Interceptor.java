package app.http;

import java.io.IOException;

public interface Interceptor {

    // Gives the current request, passes a request on and exposes the connection in use
    interface Chain {
        HttpRequest request();

        EmptyMarker proceed(HttpRequest line) throws IOException;

        HttpConnection connection();
    }
}
