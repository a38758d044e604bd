package app.orders.sync;

import com.zennera.smartretail.ui.utils.FileZyncOrdersUtil;

import app.sync.files.OrderSyncRepository;
import app.presenter.SavePresenter;
import app.orders.OrdersSyncPresenter;

import j.l.b.a_2;

import java.io.File;

/**
 * Receives the zip built by OrdersSyncDialog and uploads it with the dialog's user name and
 * company id.
 */
public class SyncFileListener implements FileZyncOrdersUtil.CreateFileListener {

  public final OrdersSyncDialog owner;

  @Override
  public void onFileCreated(File file) {
    OrdersSyncDialog dialog = owner;
    OrdersSyncPresenter presenter = dialog.presenter;
    String userName = dialog.userName;
    String companyId = dialog.companyId;
    // Uploads only while the presenter still has a view attached; otherwise the file is not sent.
    if (presenter.view != null) {
      SavePresenter interactor = presenter.interactor;
      ((OrderSyncRepository) interactor.repository).uploadOrders(userName, companyId, file)
          .a(a_2.a())
          .a(response -> interactor.onSyncResponse(response),
              error -> interactor.onSyncError(error));
    }
  }

  @Override
  public void onFileCreationError(String error) {
    // Creation failures reach the dialog's listener as a plain message.
    owner.listener.showMessage(error);
  }

  public SyncFileListener(OrdersSyncDialog dialog) {
    owner = dialog;
  }
}
