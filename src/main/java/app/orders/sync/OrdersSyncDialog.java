/*
 * Full-screen dialog that packages unsynced orders and client payments for upload. Once its
 * activity is created, it reads the qualifying orders and bill payments from Realm and turns them
 * into OrderList and PaymentList payloads. It writes each payload as a JSON file, zips both files
 * and hands the zip to the FileZyncOrdersUtil listener. When a sync finishes, onSyncSuccess tells
 * the SyncListener to show a snackbar, refresh and close. setListener must be called before the
 * dialog is shown, because messages and the success path go through that listener.
 */
package app.orders.sync;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.FileZyncOrdersUtil;

import app.config.AppPreferences;
import app.realm.tx.RealmManager;
import app.shop.main.di.component.DaggerAppComponent;
import app.model.BillPayment;
import app.model.Bill;
import app.model.Client;
import app.model.Company;
import app.model.Order;
import app.model.OrderProduct;
import app.sales.model.OrderList;
import app.sales.model.PaymentList;
import app.sales.model.PaymentList.Payment;
import app.sales.model.PaymentList.Payment.PaymentDetail;
import app.orders.SyncView;
import app.orders.OrdersSyncPresenter;

import shared.context.AppContext;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

public class OrdersSyncDialog extends DialogFragment implements SyncView {

  @Inject
  public RealmManager realmManager;
  /**
   * Detached orders carrying client names, filled in onActivityCreated.
   */
  public List<Order> orders;
  @Inject
  public OrdersSyncPresenter presenter;
  @Inject
  public AppPreferences prefs;
  public SyncListener listener;
  public String userName;
  public String companyId;
  /**
   * Both payloads are built in onActivityCreated. invoicesPayload is set even when there are no
   * orders, while ordersPayload is set only when there is at least one.
   */
  public OrderList ordersPayload;
  public PaymentList invoicesPayload;
  /**
   * Created only when there is at least one order, with a SyncFileListener on this dialog as its
   * listener.
   */
  public FileZyncOrdersUtil fileSync;
  public Company syncUser;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    final DaggerAppComponent component = AppContext.appComponent;
    realmManager = component.realmProvider.get();
    // The presenter is built directly from the provided SavePresenter and then pointed back at
    // this dialog, so the SyncView callbacks reach it.
    presenter = new OrdersSyncPresenter(component.presenterFactoryProvider.get());
    prefs = component.preferencesProvider.get();
    presenter.view = this;

    View view = inflater.inflate(R.layout.dialog_sync_orders,
        container, false);

    return view;
  }

  /**
   * Must be set before the dialog runs, because showMessage, the empty-orders message and
   * onSyncSuccess all call it without a null check.
   */
  public void setListener(SyncListener listener) {
    this.listener = listener;
  }

  @Override
  public void showMessage(String message) {
    listener.showMessage(message);
  }

  // The dialog itself is the progress view while it is shown, so these have nothing to do.
  @Override
  public void showProgress() {
  }

  @Override
  public void hideProgress() {
  }

  /**
   * Does all the sync preparation as soon as the dialog's activity exists: the Realm queries, the
   * JSON files and the zip.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // A transparent background and match-parent size make the layout fill the screen.
    Window window = getDialog()
        .getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);

    // The user name and company id are kept for the upload in SyncFileListener, and both default
    // to an empty string.
    userName = prefs.preferences.getString("login.user", "");
    companyId = prefs.otherPreferences.getString("login.id_company", "");
    final RealmManager manager = this.realmManager;
    Realm realm = manager.openRealm();
    RealmResults<Client> realmClients = realm.where(Client.class)
        .findAll();
    // Selects only orders whose cotizar and abierta are false, guardado is true and syncIsSincro
    // is 0, newest key first.
    RealmResults<Order> allOrders =
        realm.where(Order.class)
            .equalTo("cotizar", false)
            .equalTo("abierta", false)
            .equalTo("guardado", true)
            .equalTo("syncIsSincro", 0)
            .findAll()
            .sort("idPk", Sort.DESCENDING);

    List<Order> unpack = new ArrayList<>();
    if (allOrders != null) {
      // Detached copies can be changed without a transaction and stay usable after close
      // below.
      List<Order> orders = realm.copyFromRealm(allOrders);
      for (int i = 0; i < orders.size(); i++) {
        Order item = orders.get(i);
        // An order whose client is no longer stored here is still sent, without a client name.
        Client client = realmClients.where()
            .equalTo("idCliente", item.getIdCliente())
            .findFirst();
        if (client != null) {
          item.setNameClient(client.getNombre());
        }
        unpack.add(item);
      }
    }

    // Closing here is possible because the orders were copied out, and the client results are not
    // read after this point.
    realm.close();
    this.orders = unpack;

    final RealmManager paymentsManager = this.realmManager;
    Realm paymentsRealm = paymentsManager.openRealm();
    RealmResults<BillPayment> billPayments =
        paymentsRealm.where(BillPayment.class)
            .findAll();

    PaymentList payments = new PaymentList();

    // Distinct client ids that have at least one bill payment, in first-seen order; the contains
    // check keeps each id once.
    List<Integer> clients = new ArrayList<>();

    for (int i = 0; i < billPayments.size(); i++) {
      BillPayment abono = billPayments.get(i);

      if (!clients.contains(abono.getCliente())) {
        clients.add(abono.getCliente());
      }
    }

    List<Payment> pays = new ArrayList<>();

    // For each such client, every bill is checked for payments with the same client and invoice
    // id, and bills with none are skipped.
    for (int ii = 0; ii < clients.size(); ii++) {
      int idClient = clients.get(ii);
      RealmResults<Bill> bills =
          paymentsRealm.where(Bill.class)
              .equalTo("cliente", idClient)
              .findAll();

      for (int iii = 0; iii < bills.size(); iii++) {
        Bill b = bills.get(iii);
        RealmResults<BillPayment> billPayments1 =
            billPayments.where()
                .equalTo("cliente", idClient)
                .equalTo("idFactura", b.getIdFactura())
                .findAll();

        if (billPayments1.size() > 0) {
          b.setAbonosList(billPayments1);
          // payCash sums the paid amounts. For payments of 100 and 50, the Payment gets amountPaid
          // 150 and two details.
          float payCash = 0;
          List<PaymentDetail> paymentsList = new ArrayList<>();
          for (int j = 0; j < billPayments1.size(); j++) {
            PaymentDetail pd = new PaymentDetail();
            BillPayment bp = billPayments1.get(j);
            pd.setPaymentId(bp.getId());
            pd.setDate(DateUtil.formatDateTime(bp.getFechaAbono()));
            pd.setAmount(bp.getAbonado());
            paymentsList.add(pd);
            payCash += bp.getAbonado();
          }
          Payment p = new Payment();
          p.setClientId(b.getCliente());
          p.setInvoiceId(b.getIdFactura());
          // Current time plus the count of payments already listed, so ids stay unique across
          // clients. For payments 0, 1 and 2 read in the same millisecond T, the ids are T, T+1
          // and T+2.
          p.setPaymentId(DateUtil.currentTimeMillis() + pays.size());
          // The pending balance is the bill's stored final balance and is not reduced by payCash
          // here.
          p.setPendingBalance(b.getSaldoFinal());
          p.setAmountPaid(payCash);
          p.setPaymentDetails(paymentsList);
          // A bill whose payments add up to zero or less is left out of the payload.
          if (payCash > 0) {
            pays.add(p);
          }
        }
      }
    }
    payments.setPayments(pays);

    // Closed only after every value needed from the bills and payments has been copied into the
    // payload objects.
    paymentsRealm.close();

    invoicesPayload = payments;

    // The first stored Company supplies the id given to FileZyncOrdersUtil.
    syncUser = manager.findFirstObject(Company.class);

    // With no orders, nothing is written or uploaded even if there are payments, and the user gets
    // only the empty-orders message.
    if (orders.size() > 0) {
      fileSync = new FileZyncOrdersUtil(getContext(), syncUser.getId(),
          new SyncFileListener(this));
      ordersPayload = new OrderList();
      List<Order> orders = this.orders;
      List<OrderList.Order> list = new ArrayList<>();
      for (int i = 0; i < orders.size(); i++) {
        Order o = orders.get(i);
        OrderList.Order oe = new OrderList.Order();

        // Location, warehouse and user are sent as zero or empty, while the client, notes, total,
        // registration date and folio come from the order.
        oe.setLatitude(0);
        oe.setLongitude(0);
        oe.setWarehouseId(0);
        oe.setUserId(0);
        oe.setLocation("");
        oe.setClientId(o.getIdCliente());
        oe.setNotes(o.getObservaciones());
        oe.setTotalAmount(o.getTotalOrder());
        oe.setRegistrationDate(o.getFechaRegistroStr());
        // The folio is the order's key (its creation time in milliseconds) as a decimal string.
        oe.setFolio(Long.toString(o.getIdPk()));

        List<OrderProduct> products = o.getProductos();
        List<OrderList.Order.OrderItem> items = new ArrayList<>();
        for (int j = 0; j < products.size(); j++) {
          OrderProduct p = products.get(j);
          OrderList.Order.OrderItem orderItem = new OrderList.Order.OrderItem();
          orderItem.setProductId(p.getIdProducto());
          orderItem.setIeps(p.getIeps());
          orderItem.setTax1(p.getImpuesto1());
          orderItem.setTax2(p.getImpuesto2());
          orderItem.setIva(p.getIva());
          orderItem.setProductKey(p.getClave());
          orderItem.setQuantity(p.getCantidadProductos());
          orderItem.setPrice(p.getPrecio());
          orderItem.setTotal(p.getSubTotal());
          orderItem.setLine(j + 1);
          items.add(orderItem);
        }

        oe.setItems(items);

        list.add(oe);
      }

      ordersPayload.setOrders(list);

      OrderList order = ordersPayload;
      PaymentList payment = invoicesPayload;

      // All three names use FileZyncOrdersUtil.dateStamp, so the zip and its two JSON files carry
      // the same stamp, and an earlier file with that stamp is replaced.
      String ordersFile =
          FileZyncOrdersUtil.getDirectory() + String.format("pedidos_%s.json",
              FileZyncOrdersUtil.dateStamp);
      String invoicesFile =
          FileZyncOrdersUtil.getDirectory() + String.format("facturas_%s.json",
              FileZyncOrdersUtil.dateStamp);
      File file = new File(ordersFile);
      if (file.exists()) {
        file.delete();
      }

      try (FileWriter out = new FileWriter(ordersFile)) {
        out.write(new Gson().toJson(order));
        out.flush();
      } catch (IOException e) {
        // A write error is reported and ends the sync: nothing is zipped or uploaded.
        FileZyncOrdersUtil.listener.onFileCreationError(
            FileZyncOrdersUtil.context.getString(
                R.string.syn_error_1));
        e.printStackTrace();
        return;
      }

      File file2 = null;
      // invoicesPayload was assigned above, so this branch runs and the invoices file is written
      // even when its payment list is empty.
      if (payment != null) {
        file2 = new File(invoicesFile);
        if (file2.exists()) {
          file2.delete();
        }
        try (FileWriter out = new FileWriter(invoicesFile)) {
          out.write(new Gson().toJson(payment));
          out.flush();
        } catch (IOException e) {
          // As with the orders file, a failure reports an error and stops before anything is
          // zipped.
          FileZyncOrdersUtil.listener.onFileCreationError(
              FileZyncOrdersUtil.context.getString(
                  R.string.syn_error_3));
          e.printStackTrace();
          return;
        }
      }

      // The zip gets the orders file first and then the invoices file, each under its bare file
      // name.
      List<File> filesToAdd = new ArrayList<>();
      filesToAdd.add(file);

      if (file2 != null) {
        filesToAdd.add(file2);
      }

      String zipFilePath =
          FileZyncOrdersUtil.getDirectory() + String.format("pedidos_%s.zip",
              FileZyncOrdersUtil.dateStamp);
      File zipFile = new File(zipFilePath);
      if (zipFile.exists()) {
        zipFile.delete();
      }

      int BUFFER_SIZE = 1024;
      byte[] buffer = new byte[BUFFER_SIZE];

      // Each file is streamed into its own entry in 1024-byte chunks. putNextEntry closes the
      // previous entry, and closeEntry after the loop closes the last one.
      try (FileOutputStream fos = new FileOutputStream(zipFilePath);
           ZipOutputStream zos = new ZipOutputStream(fos)) {

        for (int i = 0; i < filesToAdd.size(); i++) {
          File srcFile = filesToAdd.get(i);
          ZipEntry ze = new ZipEntry(srcFile.getName());
          zos.putNextEntry(ze);
          try (FileInputStream in =
              new FileInputStream(srcFile.getAbsolutePath())) {

            int len;
            while (((len = in.read(buffer)) > 0)) {
              zos.write(buffer, 0, len);
            }
          }
        }

        zos.closeEntry();
        zos.close();

        // Only a fully written and closed zip is handed to the FileZyncOrdersUtil listener.
        FileZyncOrdersUtil.listener.onFileCreated(zipFile);
      } catch (IOException e) {
        // Any zip error is reported, and nothing is passed on.
        FileZyncOrdersUtil.listener.onFileCreationError(
            FileZyncOrdersUtil.context.getString(
                R.string.syn_error_2));
        e.printStackTrace();
      }
    } else {
      String msg = getString(R.string.orders_empties);
      listener.showMessage(msg);
    }

    // In both cases the dialog can be cancelled, and a tap anywhere on its view closes it.
    setCancelable(true);
    getView().setOnClickListener(view -> dismiss());
  }

  /**
   * Shows a three-second snackbar on the activity's drawer layout, then asks the listener to
   * refresh its content and close the dialog.
   */
  @Override
  public void onSyncSuccess() {
    String msg = getString(R.string.orders_sync_success);
    Snackbar.make(listener.getActivity().mDrawerLayout,
        msg, 3000).show();
    listener.refreshContent();
    listener.dismissDialog();
  }

  /**
   * Callbacks to the screen that opens the dialog: messages, the host activity for the snackbar,
   * content refresh and dismissal.
   */
  public interface SyncListener {
    void showMessage(String message);

    BaseActivity getActivity();

    void refreshContent();

    void dismissDialog();
  }
}
