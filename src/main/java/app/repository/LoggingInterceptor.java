package app.repository;

import android.content.Context;
import android.util.Log;

import app.config.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import javax.inject.Inject;

public class LoggingInterceptor implements Interceptor {

    @Inject
    public LoggingInterceptor(Context context, AppPreferences preferences) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request().newBuilder().build();

        // mostramos en el monitor la url a donde se envían los datos, sin la contraseña
        Log.i("URL", request.url().toString().replaceAll("(password=)[^&,}\\s]*", "$1***"));
        return chain.proceed(request);
    }
}
