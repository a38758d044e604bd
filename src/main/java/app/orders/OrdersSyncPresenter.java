/*
 * Presenter for the sync view that registers itself as the view of its SavePresenter, so save
 * results come back here.
 */
package app.orders;

import app.presenter.SavePresenter;
import app.ui.base.BasePresenter;

import javax.inject.Inject;

public class OrdersSyncPresenter extends BasePresenter<SyncView> implements
    SavePresenter.SaveView {
  public SavePresenter interactor;

  @Inject
  public OrdersSyncPresenter(SavePresenter interactor) {
    this.interactor = interactor;
    this.interactor.view = this;
  }
}
