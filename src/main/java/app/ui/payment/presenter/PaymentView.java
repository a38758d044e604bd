/*
 * Payment screen contract: BaseView's progress and message calls plus showPaymentList.
 */
package app.ui.payment.presenter;

import app.ui.base.BaseView;

public interface PaymentView extends BaseView {

    void showPaymentList();
}
