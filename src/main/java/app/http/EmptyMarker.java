package app.http;

// Result of Interceptor.Chain#proceed
public final class EmptyMarker {
}
