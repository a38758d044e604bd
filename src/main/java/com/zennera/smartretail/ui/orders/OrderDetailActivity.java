/*
 * Screen for one order or quotation. The hosted fragment gets the order id and quotation flag from
 * the intent extras, and the toolbar menu offers edit, print and share. Printing goes through a
 * PrintOrdersUtil created in onCreate, which connects to the printer held in
 * PrinterHolder.service. The print action reads the paper and printer settings, calls printText
 * and shows a PrintLoading dialog; the util's listener then writes the whole ticket as GBK bytes:
 * company header, user, folio, client, product lines and total. The order must be supplied through
 * setOrder before printing, and the static is580Paper flag set by each print action decides the
 * column widths used by the ticket and alignCenter.
 */
package com.zennera.smartretail.ui.orders;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.zennera.smartretail.AppSmartretail;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.home.dialogs.PrintLoading;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.Formatter;
import com.zennera.smartretail.ui.utils.PrintOrdersUtil;
import com.zennera.smartretail.ui.utils.Utils;

import app.config.AppPreferences;
import app.model.Client;
import app.model.Company;
import app.model.Order;
import app.model.OrderProduct;
import app.model.RespuestaResponse;
import app.orders.StoragePermissionListener;

import app.printer.sdk.core.PrinterHolder;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

public class OrderDetailActivity
  extends BaseActivity
{
  /**
   * Static, so all instances share it; it is true until the first print action reads the paper
   * setting, and after that true only when the setting equals "580".
   */
  public static boolean is580Paper = true;
  /**
   * Read only when the options menu is built, so disableEdit shows its effect the next time the
   * menu is created.
   */
  public boolean editDisabled = false;
  @Inject
  public AppPreferences preferences;
  /**
   * Replaced with a new dialog on each print action; the print listener uses whichever instance is
   * current when it runs.
   */
  public PrintLoading printDialog;
  public PrintOrdersUtil printOrders;
  /**
   * Null until setOrder is called; the print action refuses to print while it is null.
   */
  public Order order;
  /**
   * Used only when the edit action passes it on to OrdersActivity.
   */
  public int orderTab;
  
  public OrderDetailActivity() {}
  
  /**
   * Replaces every "@" with the same run of spaces, half of the free width of a 32-column line (50
   * when is580Paper is false), measured on the text after Utils.removeAccents. For
   * "2@$10.00@$20.00" (15 characters) on narrow paper, free is 17, integer division gives 8, and
   * both "@" become 8 spaces, giving 29 characters; text longer than the line gets a negative
   * count, so each "@" is just removed.
   */
  public final String alignCenter(String text)
  {
    int length = Utils.removeAccents(text).length();
    int free = is580Paper ? 32 - length : 50 - length;
    int padding = Math.round(free / 2);
    String spaces = "";
    int i = 0;
    while (i < padding)
    {
      spaces = spaces + " ";
      i += 1;
    }
    return text.replace("@", spaces);
  }
  
  /**
   * Left-pads to 32 characters whatever the paper setting and turns each "@" into one space, which
   * keeps the length counted. Example: "Total:@$150.00" is 14 characters, so 18 spaces are added
   * for a 32-character line; longer text gets no padding.
   */
  public final String alignRight(String text)
  {
    int padding = 32 - Utils.removeAccents(text).length();
    String spaces = "";
    int i = 0;
    while (i < padding)
    {
      spaces = spaces + " ";
      i += 1;
    }
    return (spaces + text.replace("@", " "));
  }
  
  /**
   * Shows the message in a long snackbar on mDrawerLayout, using the same custom error layout as
   * the login screen.
   */
  public final void showError(String message)
  {
    LayoutInflater inflater = getLayoutInflater();
    Snackbar snackbar = Snackbar.make(mDrawerLayout, "", Snackbar.LENGTH_LONG);
    FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
    View view = inflater.inflate(R.layout.view_snackbar_error, null);
    ImageView icon = (ImageView) view.findViewById(R.id.ivIcon);
    ((TextView) view.findViewById(R.id.txtTitle)).setText(message);
    snackbarLayout.setPadding(0, 0, 0, 0);
    snackbarLayout.addView(view, 0);
    snackbar.show();
  }
  
  /**
   * Static bridge that the print listener's onPrintError uses to reach showError on this activity.
   */
  public static void showErrorFrom(OrderDetailActivity activity, String message)
  {
    activity.showError(message);
  }
  
  /**
   * Both extras are read back in createInitialFragment and again by the edit action in
   * onOptionsItemSelected.
   */
  public static Intent newIntent(Context context, long orderId, boolean isQuotation)
  {
    Intent intent = new Intent(context, OrderDetailActivity.class);
    intent.putExtra("order_detail.id_order", orderId);
    intent.putExtra("order_detail.is_quotation", isQuotation);
    return intent;
  }
  
  public void disableEdit()
  {
    editDisabled = true;
  }
  
  @Override
  public Fragment createInitialFragment()
  {
    // Without extras the flag defaults to false and the order id to 0.
    boolean isQuotation = getIntent().getBooleanExtra("order_detail.is_quotation", false);
    setToolbarTitle(getString(isQuotation ? R.string.clients_option_4 : R.string.orders_title_2));
    long orderId = getIntent().getLongExtra("order_detail.id_order", 0L);
    // The fragment's fields are set directly instead of through arguments.
    OrderDetailFragment fragment = new OrderDetailFragment();
    fragment.orderId = orderId;
    fragment.isQuotation = isQuotation;
    return fragment;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Assigned before super.onCreate, so the value is already in place while the base class
    // creates the screen.
    usesDrawer = false;
    super.onCreate(savedInstanceState);
    // Company and stored configuration are read once here and captured by the print listener, so
    // the ticket uses these values even if they change later.
    Company company = ((AppSmartretail) getApplication()).getCompany();
    RespuestaResponse storeConfig = realmManager.findFirstObject(RespuestaResponse.class);
    printDialog = new PrintLoading();
    printOrders = new PrintOrdersUtil(this, new PrintOrdersUtil.PrintListener()
    {
      @Override
      public void onPrintStatus(String status)
      {
        // Status updates are dropped while the dialog is not visible.
        if (printDialog.isVisibleToUser) {
          printDialog.updateStatus(status);
        }
      }
      
      @Override
      public void onPrintFinished()
      {
        // Ticket writing is posted to the UI thread. When this callback already runs there, it
        // finishes before the dismiss check below; otherwise the dialog may be dismissed first.
        runOnUiThread(() -> {
          boolean narrowPaper = OrderDetailActivity.is580Paper;
          try
          {
            String spacing;
            String separator;
            // Narrow paper gets the shorter separator and a four-space column gap, wide paper a
            // longer separator and nine spaces.
            if (narrowPaper)
            {
              separator = "--------------------------------";
              spacing = "    ";
            }
            else
            {
              separator = "----------------------------------------------";
              spacing = "         ";
            }
            String[] nameWords = company.getNombre().toUpperCase().split(" ");
            byte[] rfcLine = String.format("%s %s", OrderDetailActivity.this.getString(R.string.RFC),
                company.getRfc().toUpperCase()).getBytes("GBK");
            byte[] regimeLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.str_regimen_fiscal).toUpperCase(),
                company.getStr_regimen()).getBytes("GBK");
            byte[] addressLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.domicilio_fiscal).toUpperCase(),
                company.getDireccion() + "  C.P. " + company.getCodigoPostal()).getBytes("GBK");
            PrinterHolder.service.write(Formatter.boldOn());
            PrinterHolder.service.write(Formatter.title);
            // The company name is wrapped into lines of roughly 15 characters
            String line = "";
            int lineLength = 0;
            // Only letters are counted, not the added spaces, and a line is sent once its words
            // pass 15 letters. Words of 9, 2 and 7 letters reach 18 and go out as one line, while
            // following words of 3 and 6 letters (9 total) are written after the loop; a single
            // word over 15 letters is sent alone.
            for (int index = 0; index < nameWords.length; index++)
            {
              line = line + nameWords[index] + " ";
              lineLength += nameWords[index].length();
              if (lineLength > 15)
              {
                PrinterHolder.service.sendText(line);
                PrinterHolder.service.sendText("\n");
                line = "";
                lineLength = 0;
              }
            }
            // Writes what the loop left over, which is empty when the last word just flushed a
            // line.
            PrinterHolder.service.write(line.getBytes("GBK"));
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(Formatter.reset);
            PrinterHolder.service.write(Formatter.boldOff());
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(rfcLine);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(regimeLine);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(addressLine);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(Formatter.header);
            PrinterHolder.service.write(Formatter.boldOn());
            PrinterHolder.service.sendText(OrderDetailActivity.this.getString(R.string.remision));
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(Formatter.reset);
            PrinterHolder.service.write(Formatter.boldOff());
            Context context = OrderDetailActivity.this.getContext();
            context.getSharedPreferences("smartretail.preferences", Context.MODE_PRIVATE);
            SharedPreferences otherPreferences = context.getSharedPreferences("smartretail.preferences_others", Context.MODE_PRIVATE);
            context.getSharedPreferences("smartretail.preferences_settings", Context.MODE_PRIVATE);
            // Prints the user name stored under login.user_copy, or an empty name when none is
            // stored.
            byte[] userLine = String.format("%s  %s", "Usuario: ",
                otherPreferences.getString("login.user_copy", "")).getBytes("GBK");
            // The folio printed is the order's primary key.
            byte[] folioLine = String.format("%s  %s",
                OrderDetailActivity.this.getString(R.string.folio).toUpperCase(),
                Long.valueOf(OrderDetailActivity.this.order.getIdPk())).getBytes("GBK");
            byte[] dateLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.fecha_expedicion), DateUtil.currentDateTimeString())
                .getBytes("GBK");
            byte[] placeLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.lugar_expedicion), storeConfig.getStr_lugar())
                .getBytes("GBK");
            PrinterHolder.service.write(userLine);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(folioLine);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(dateLine);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(placeLine);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.sendText("\n");
            // The client is looked up by the order's client id through realmManager.
            Client client = OrderDetailActivity.this.realmManager.findClient(OrderDetailActivity.this.order.getIdCliente());
            byte[] clientKeyLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.cliente).toUpperCase(), client.getClave())
                .toUpperCase().getBytes("GBK");
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(clientKeyLine);
            byte[] clientNameLine = client.getNombre().toUpperCase().getBytes("GBK");
            byte[] clientAddressLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.pdf_address).toUpperCase(),
                client.getDireccion()).getBytes("GBK");
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(clientNameLine);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(clientAddressLine);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(Formatter.boldOn());
            PrinterHolder.service.write(Formatter.header);
            PrinterHolder.service.sendText("PEDIDO\n\n");
            PrinterHolder.service.write(Formatter.boldOff());
            PrinterHolder.service.write(Formatter.reset);
            // Column titles take two rows: titles 1 and 2 on the first, 3 to 5 on the second,
            // separated by the paper-dependent spacing.
            String firstHeader = String.format("%s" + spacing + "%s",
                OrderDetailActivity.this.getString(R.string.product_col_1),
                OrderDetailActivity.this.getString(R.string.product_col_2));
            PrinterHolder.service.write(firstHeader.toUpperCase().getBytes("GBK"));
            PrinterHolder.service.sendText("\n");
            String secondHeader = String.format("%s" + spacing + "%s" + spacing + "%s",
                OrderDetailActivity.this.getString(R.string.product_col_3),
                OrderDetailActivity.this.getString(R.string.product_col_4),
                OrderDetailActivity.this.getString(R.string.product_col_5));
            PrinterHolder.service.write(secondHeader.toUpperCase().getBytes("GBK"));
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(Formatter.boldOn());
            PrinterHolder.service.sendText(separator);
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(Formatter.boldOff());
            // Each product takes two lines: key and name, then quantity, price and subtotal
            // centered by alignCenter, whose padding replaces both "@" marks.
            for (int index = 0; index < OrderDetailActivity.this.order.getProductos().size(); index++)
            {
              OrderProduct product = OrderDetailActivity.this.order.getProductos().get(index);
              String productLine = String.format("%s" + spacing + "%s", product.getClave(), product.getNombreProducto());
              PrinterHolder.service.write(productLine.getBytes("GBK"));
              PrinterHolder.service.sendText("\n");
              String amountsLine = String.format("%s@$%s@$%s", product.getCantidadStrProductos(),
                  Utils.formatCurrency(product.getPrecio()), Utils.formatCurrency(product.getSubTotal()));
              PrinterHolder.service.write(OrderDetailActivity.this.alignCenter(amountsLine).getBytes("GBK"));
              PrinterHolder.service.sendText("\n");
            }
            PrinterHolder.service.write(Formatter.boldOn());
            PrinterHolder.service.sendText(separator);
            PrinterHolder.service.sendText("\n");
            // ESC a 2: right alignment
            PrinterHolder.service.write(new byte[] { 27, 97, 2 });
            // alignRight turns the "@" into one space and pads the line to 32 characters on both
            // paper widths.
            String totalLine = String.format("%s:@$%s", OrderDetailActivity.this.getString(R.string.pdf_total),
                Utils.formatCurrency(OrderDetailActivity.this.order.getTotalOrder()));
            PrinterHolder.service.write(OrderDetailActivity.this.alignRight(totalLine).getBytes("GBK"));
            PrinterHolder.service.sendText("\n");
            PrinterHolder.service.write(Formatter.boldOff());
          }
          catch (UnsupportedEncodingException e)
          {
            // An encoding failure is only logged and ends the ticket at that point; the paper feed
            // below is still sent.
            e.printStackTrace();
          }
          // Four blank lines are fed after the ticket, whether or not it completed.
          PrinterHolder.service.sendText("\n\n\n\n");
        });
        // Dismisses whichever dialog is current, only if it is visible.
        if (printDialog != null && printDialog.isVisibleToUser) {
          printDialog.dismiss();
        }
      }
      
      @Override
      public void onPrintError(String message)
      {
        // Errors appear as a snackbar; the print dialog is left as it is.
        OrderDetailActivity.showErrorFrom(OrderDetailActivity.this, message);
      }
    });
    // Connects on creation; onResume, which follows onCreate, connects again.
    printOrders.connectPrinter();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.menu_options_order_cotizar, menu);
    // Edit is hidden when disableEdit was called before the menu was built.
    menu.findItem(R.id.action_edit).setVisible(!editDisabled);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int itemId = item.getItemId();
    // Edit and share return here directly; print and any other item fall through to the
    // superclass.
    if (itemId != R.id.action_edit)
    {
      if (itemId != R.id.action_print)
      {
        if (itemId == R.id.action_share)
        {
          // Share asks for storage write permission; StoragePermissionListener handles the result,
          // and request errors are ignored.
          Dexter.withActivity(this).withPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }).withListener(new StoragePermissionListener(this)).withErrorListener(new PermissionRequestErrorListener()
          {
            @Override
            public void onError(DexterError error) {}
          }).check();
          return true;
        }
      }
      else
      {
        // A fresh AppPreferences replaces the injected field on each print, so the current
        // settings are read.
        preferences = new AppPreferences(this);
        if (preferences.getSetting(getString(R.string.settings_paper_print), "").equals("580")) {
          is580Paper = true;
        } else {
          is580Paper = false;
        }
        String macAddress = preferences.getSetting(getString(R.string.settings_mac_printer), "");
        // Printing needs both an order set through setOrder and a stored printer setting; each
        // missing piece shows its own error.
        if (order == null)
        {
          showError(getString(R.string.products_empties));
        }
        else if (!macAddress.isEmpty())
        {
          printDialog = new PrintLoading();
          // printText is called before the dialog is shown; the dialog's dismiss listener calls
          // notifyPrintFinished on the util.
          printOrders.printText(macAddress);
          printDialog.setListener(new PrintLoading.DismissListener()
          {
            @Override
            public void onDismiss()
            {
              printOrders.notifyPrintFinished();
            }
          });
          printDialog.show(getSupportFragmentManager(), "print_dialog");
        }
        else
        {
          showError(getString(R.string.settings_no_printer));
        }
      }
      return super.onOptionsItemSelected(item);
    }
    // Edit reopens OrdersActivity with the stored tab and the same id and quotation extras this
    // screen was started with.
    boolean isQuotation = getIntent().getBooleanExtra("order_detail.is_quotation", false);
    long orderId = getIntent().getLongExtra("order_detail.id_order", 0L);
    startActivity(OrdersActivity.createIntent(this, orderTab, isQuotation, orderId));
    return true;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Both calls go to the static PrinterHolder.service, ending discovery and the printer service
    // when this screen is destroyed.
    PrinterHolder.service.stopDiscovery();
    PrinterHolder.service.stop();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    printOrders.connectPrinter();
  }
  
  @Override
  public void refreshContent() {}
  
  /**
   * The print action reads this order; until it is set, printing shows the products_empties error.
   */
  public void setOrder(Order order)
  {
    this.order = order;
  }
  
  public void setOrderTab(int orderTab)
  {
    this.orderTab = orderTab;
  }
}
