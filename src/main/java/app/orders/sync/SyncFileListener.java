/*
 * Connects the file step to the upload. When the zip is ready, it sends the zip through the
 * presenter's repository with the dialog's user name and company id, and the results go to the
 * SavePresenter. File errors go to the dialog's listener as messages.
 */
package app.orders.sync;

import com.zennera.smartretail.ui.utils.FileZyncOrdersUtil;

import app.sync.files.OrderSyncRepository;
import app.presenter.SavePresenter;
import app.orders.OrdersSyncPresenter;

import rx.android.schedulers.AndroidSchedulers;

import java.io.File;

public class SyncFileListener implements FileZyncOrdersUtil.CreateFileListener {

  public final OrdersSyncDialog owner;

  @Override
  public void onFileCreated(File file) {
    OrdersSyncDialog dialog = owner;
    OrdersSyncPresenter presenter = dialog.presenter;
    String userName = dialog.userName;
    String companyId = dialog.companyId;
    // The upload starts only while the presenter still has a view, and its results are delivered
    // on the Android main thread.
    if (presenter.view != null) {
      SavePresenter interactor = presenter.interactor;
      ((OrderSyncRepository) interactor.interactor).syncOrderZip(userName, companyId, file)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> interactor.showSaved(response),
              error -> interactor.showError(error));
    }
  }

  @Override
  public void onFileCreationError(String error) {
    owner.listener.showMessage(error);
  }

  public SyncFileListener(OrdersSyncDialog dialog) {
    owner = dialog;
  }
}
