package app.repository;

import android.content.Context;
import android.util.Log;

import app.config.AppPreferences;

import g.b0;
import g.d0;
import g.i0.f.f_2;
import g.v;

import java.io.IOException;

import javax.inject.Inject;

public class LoggingInterceptor implements v {

    @Inject
    public LoggingInterceptor(Context context, AppPreferences preferences) {
    }

    @Override
    public d0 a(v.a_2 chain) throws IOException {

        b0 request = ((f_2) chain).f.c().a();

        // mostramos en el monitor la url a donde se envían los datos, sin la contraseña
        Log.i("URL", request.toString().replaceAll("(password=)[^&,}\\s]*", "$1***"));
        return ((f_2) chain).a(request);
    }
}
