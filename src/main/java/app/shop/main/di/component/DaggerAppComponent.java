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
import app.sync.files.RepositoryA;
import app.di.modules.AppModule;
import app.di.modules.ApplicationContextFactory;
import app.di.modules.AuthInterceptorFactory;
import app.di.modules.ConfigFactory;
import app.di.modules.DatabaseFactory;
import app.di.modules.FirstServiceFactory;
import app.di.modules.NetworkModule;
import app.di.modules.OkHttpClientFactory;
import app.di.modules.PresenterAFactory;
import app.di.modules.PresenterBFactory;
import app.di.modules.PresenterModule;
import app.di.modules.RepositoryAFactory;
import app.di.modules.RepositoryBFactory;
import app.di.modules.RetrofitFactory;
import app.di.modules.SecondServiceFactory;
import app.di.modules.ServiceModule;
import app.di.modules.SettingsFactory;
import app.di.modules.StorageFactory;
import app.shop.main.domain.presenter.PresenterA;
import app.shop.main.domain.presenter.PresenterB;
import app.shop.main.ui.login.LoginPresenter;

import e.b.a_2;

import g.y;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Providers are built in dependency order. Each factory takes providers assigned on earlier lines,
 * so moving a line above the field it uses would pass null.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Go by each field's type, not its name. For example, appDatabaseProvider supplies the
   * ConnectivityChecker.
   */
  public Provider<y> okHttpClientProvider;

  public Provider<ApiUrls> interceptorProvider;

  public Provider<LoggingInterceptor> dbFactoryProvider;

  public Provider<ConnectivityChecker> appDatabaseProvider;

  public Provider<AppPreferences> preferencesProvider;

  public Provider<RealmManager> realmProvider;

  public Provider<Context> contextProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<LoginRepository> loginApiProvider;

  public Provider<RepositoryA> zipRepositoryProvider;

  public Provider<PresenterA> clientsProvider;

  public Provider<SyncRepository> orderApiProvider;

  public Provider<OrderSync> orderSyncProvider;

  public Provider<PresenterB> presenterFactoryProvider;

  public DaggerAppComponent(PresenterModule presenterModuleParam, ServiceModule serviceModuleParam, AppModule appModuleParam, NetworkModule networkModuleParam) {
    this.contextProvider = a_2.a(new ApplicationContextFactory(appModuleParam));
    this.appDatabaseProvider = a_2.a(new StorageFactory(appModuleParam, contextProvider));
    this.realmProvider = a_2.a(new SettingsFactory(appModuleParam));
    this.preferencesProvider = a_2.a(new DatabaseFactory(appModuleParam, contextProvider));
    this.dbFactoryProvider = a_2.a(new AuthInterceptorFactory(networkModuleParam, contextProvider, preferencesProvider));
    this.okHttpClientProvider = a_2.a(new OkHttpClientFactory(networkModuleParam, dbFactoryProvider));
    this.interceptorProvider = a_2.a(new ConfigFactory(networkModuleParam));
    this.retrofitProvider = a_2.a(new RetrofitFactory(networkModuleParam, okHttpClientProvider, interceptorProvider));
    this.loginApiProvider = a_2.a(new FirstServiceFactory(serviceModuleParam, retrofitProvider));
    // Provider arguments follow LoginSyncRepository's constructor order: connectivity checker,
    // Realm manager, login repository.
    this.zipRepositoryProvider = a_2.a(new RepositoryAFactory(serviceModuleParam, appDatabaseProvider, realmProvider, loginApiProvider));
    this.clientsProvider = a_2.a(new PresenterAFactory(presenterModuleParam, zipRepositoryProvider));
    this.orderApiProvider = a_2.a(new SecondServiceFactory(serviceModuleParam, retrofitProvider));
    // Provider arguments follow OrderSyncRepository's constructor order: connectivity checker,
    // Realm manager, sync repository.
    this.orderSyncProvider = a_2.a(new RepositoryBFactory(serviceModuleParam, appDatabaseProvider, realmProvider, orderApiProvider));
    this.presenterFactoryProvider = a_2.a(new PresenterBFactory(presenterModuleParam, orderSyncProvider));
  }

  /**
   * Sets the activity's presenter, preferences and Realm manager.
   */
  public void inject(BaseActivity activity) {
    activity.loginPresenter = getLoginPresenter();
    activity.preferences = preferencesProvider.get();
    activity.realmManager = realmProvider.get();
  }

  /**
   * Creates a new LoginPresenter on every call.
   */
  public final LoginPresenter getLoginPresenter() {
    return new LoginPresenter(clientsProvider.get());
  }
}
