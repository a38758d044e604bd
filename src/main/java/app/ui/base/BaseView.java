/*
 * Callbacks that presenters use to toggle a progress indicator and show messages.
 */
package app.ui.base;

public interface BaseView {

    void showProgress();
    void showMessage(String message);
    void hideProgress();
}
