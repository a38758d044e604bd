/*
 * Base for presenters; view stays null until a caller assigns it.
 */
package app.ui.base;

public abstract class BasePresenter<V extends BaseView> {

    public V view;
}
