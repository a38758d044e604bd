/*
 * Builds the application's object graph from four modules and shares one instance of each
 * dependency through caching providers. The providers are wired in dependency order: the
 * application context first, then storage, preferences, the HTTP client and Retrofit, then the
 * login and order repositories, their sync classes and the presenter-level objects built on them.
 * inject then fills a BaseActivity with a new PaymentPresenter and two shared singletons.
 */
package app.shop.main.di.component;

import android.content.Context;

import com.zennera.smartretail.ui.bases.BaseActivity;

import app.config.ApiUrls;
import app.config.AppPreferences;
import app.config.ConnectivityChecker;
import app.realm.tx.RealmManager;
import app.repository.LoggingInterceptor;
import app.repository.LoginRepository;
import app.repository.SyncRepository;
import app.sync.files.OrderSync;
import app.sync.files.LoginSync;
import app.di.modules.AppModule;
import app.di.modules.ApplicationContextFactory;
import app.di.modules.AuthInterceptorFactory;
import app.di.modules.ConfigFactory;
import app.di.modules.DatabaseFactory;
import app.di.modules.LoginRepositoryFactory;
import app.di.modules.NetworkModule;
import app.di.modules.OkHttpClientFactory;
import app.di.modules.PaymentInteractorFactory;
import app.di.modules.SavePresenterFactory;
import app.di.modules.PresenterModule;
import app.di.modules.LoginSyncFactory;
import app.di.modules.OrderSyncFactory;
import app.di.modules.RetrofitFactory;
import app.di.modules.SyncRepositoryFactory;
import app.di.modules.ServiceModule;
import app.di.modules.SettingsFactory;
import app.di.modules.StorageFactory;
import app.presenter.PaymentInteractor;
import app.presenter.SavePresenter;
import app.ui.payment.presenter.PaymentPresenter;

import dagger.internal.DoubleCheck;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Go by the declared types rather than the field names: interceptorProvider yields ApiUrls,
 * dbFactoryProvider the LoggingInterceptor, appDatabaseProvider the ConnectivityChecker and
 * preferencesProvider the AppPreferences.
 */
public final class DaggerAppComponent implements AppComponent {
  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<ApiUrls> interceptorProvider;

  public Provider<LoggingInterceptor> dbFactoryProvider;

  public Provider<ConnectivityChecker> appDatabaseProvider;

  public Provider<AppPreferences> preferencesProvider;

  public Provider<RealmManager> realmProvider;

  public Provider<Context> contextProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<LoginRepository> loginApiProvider;

  public Provider<LoginSync> zipRepositoryProvider;

  public Provider<PaymentInteractor> clientsProvider;

  public Provider<SyncRepository> orderApiProvider;

  public Provider<OrderSync> orderSyncProvider;

  public Provider<SavePresenter> presenterFactoryProvider;

  /**
   * Order matters here. Each factory receives provider fields assigned on earlier lines, so a line
   * moved above the one that fills a provider it reads would pass that factory null.
   * DoubleCheck.provider makes every get() return one cached instance, created on the first call.
   */
  public DaggerAppComponent(PresenterModule presenterModuleParam, ServiceModule serviceModuleParam, AppModule appModuleParam, NetworkModule networkModuleParam) {
    // The context comes first because the storage and preferences factories both read it.
    this.contextProvider = DoubleCheck.provider(new ApplicationContextFactory(appModuleParam));
    this.appDatabaseProvider = DoubleCheck.provider(new StorageFactory(appModuleParam, contextProvider));
    this.realmProvider = DoubleCheck.provider(new SettingsFactory(appModuleParam));
    this.preferencesProvider = DoubleCheck.provider(new DatabaseFactory(appModuleParam, contextProvider));
    // Needs both the context and the AppPreferences provider assigned just above.
    this.dbFactoryProvider = DoubleCheck.provider(new AuthInterceptorFactory(networkModuleParam, contextProvider, preferencesProvider));
    this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(networkModuleParam, dbFactoryProvider));
    this.interceptorProvider = DoubleCheck.provider(new ConfigFactory(networkModuleParam));
    // Retrofit is built from the OkHttpClient and the ApiUrls provider, and is then shared by the
    // login and order repositories below.
    this.retrofitProvider = DoubleCheck.provider(new RetrofitFactory(networkModuleParam, okHttpClientProvider, interceptorProvider));
    this.loginApiProvider = DoubleCheck.provider(new LoginRepositoryFactory(serviceModuleParam, retrofitProvider));
    // LoginSync receives the ConnectivityChecker, RealmManager and LoginRepository providers.
    this.zipRepositoryProvider = DoubleCheck.provider(new LoginSyncFactory(serviceModuleParam, appDatabaseProvider, realmProvider, loginApiProvider));
    this.clientsProvider = DoubleCheck.provider(new PaymentInteractorFactory(presenterModuleParam, zipRepositoryProvider));
    this.orderApiProvider = DoubleCheck.provider(new SyncRepositoryFactory(serviceModuleParam, retrofitProvider));
    // OrderSync is wired the same way, but with the SyncRepository in place of the
    // LoginRepository.
    this.orderSyncProvider = DoubleCheck.provider(new OrderSyncFactory(serviceModuleParam, appDatabaseProvider, realmProvider, orderApiProvider));
    this.presenterFactoryProvider = DoubleCheck.provider(new SavePresenterFactory(presenterModuleParam, orderSyncProvider));
  }

  /**
   * Each call gives the activity a new PaymentPresenter. sessionManager and realmManager receive
   * the same AppPreferences and RealmManager instances every time.
   */
  public void inject(BaseActivity activity) {
    activity.presenter = getLoginPresenter();
    activity.sessionManager = preferencesProvider.get();
    activity.realmManager = realmProvider.get();
  }

  /**
   * Builds a new PaymentPresenter on each call, around the one shared PaymentInteractor.
   */
  public final PaymentPresenter getLoginPresenter() {
    return new PaymentPresenter(clientsProvider.get());
  }
}
