/*
 * Singleton-scoped component type that DaggerAppComponent implements; it declares no members.
 */
package app.shop.main.di.component;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
}
