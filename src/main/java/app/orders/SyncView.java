/*
 * View contract that adds a callback for a finished orders sync.
 */
package app.orders;

import app.ui.base.BaseView;

public interface SyncView extends BaseView {
  void onSyncSuccess();
}
