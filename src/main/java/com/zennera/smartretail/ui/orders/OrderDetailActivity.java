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
import app.smartretail.core.network.model.StoreConfig;
import app.orders.StoragePermissionListener;

import d.f.a.a.d_2;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

public class OrderDetailActivity
  extends BaseActivity
{
  public static boolean is580Paper = true;
  public boolean editDisabled = false;
  @Inject
  public AppPreferences preferences;
  public PrintLoading printDialog;
  public PrintOrdersUtil printOrders;
  public Order order;
  public int orderTab;
  
  public OrderDetailActivity() {}
  
  public final String alignCenter(String paramString)
  {
    int i = Utils.removeAccents(paramString).length();
    int j = is580Paper ? 32 - i : 50 - i;
    i = Math.round(j / 2);
    String str = "";
    j = 0;
    while (j < i)
    {
      str = str + " ";
      j += 1;
    }
    return paramString.replace("@", str);
  }
  
  public final String alignRight(String paramString)
  {
    int j = 32 - Utils.removeAccents(paramString).length();
    String str = "";
    int i = 0;
    while (i < j)
    {
      str = str + " ";
      i += 1;
    }
    return (str + paramString.replace("@", " "));
  }
  
  public final void showError(String paramString)
  {
    LayoutInflater localLayoutInflater = getLayoutInflater();
    Snackbar snackbar = Snackbar.make(mDrawerLayout, "", 0);
    FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.c;
    View view = localLayoutInflater.inflate(R.layout.view_snackbar_error, null);
    ImageView icon = (ImageView) view.findViewById(R.id.ivIcon);
    ((TextView) view.findViewById(R.id.txtTitle)).setText(paramString);
    snackbarLayout.setPadding(0, 0, 0, 0);
    snackbarLayout.addView(view, 0);
    snackbar.k();
  }
  
  public static void showErrorFrom(OrderDetailActivity paramOrderDetailActivity, String paramString)
  {
    paramOrderDetailActivity.showError(paramString);
  }
  
  public static Intent newIntent(Context paramContext, long paramLong, boolean paramBoolean)
  {
    Intent intent = new Intent(paramContext, OrderDetailActivity.class);
    intent.putExtra("order_detail.id_order", paramLong);
    intent.putExtra("order_detail.is_quotation", paramBoolean);
    return intent;
  }
  
  public void disableEdit()
  {
    editDisabled = true;
  }
  
  @Override
  public Fragment getInitialFragment()
  {
    Boolean bool = getIntent().getBooleanExtra("order_detail.is_quotation", false);
    setToolbarTitle(getString(bool.booleanValue() ? R.string.clients_option_4 : R.string.orders_title_2));
    long l = getIntent().getLongExtra("order_detail.id_order", 0L);
    boolean isQuotation = bool;
    OrderDetailFragment fragment = new OrderDetailFragment();
    fragment.orderId = l;
    fragment.isQuotation = isQuotation;
    return fragment;
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    showDrawer = false;
    super.onCreate(paramBundle);
    Company company = ((AppSmartretail) getApplication()).getCompany();
    StoreConfig storeConfig = realmManager.getFirst(StoreConfig.class);
    printDialog = new PrintLoading();
    printOrders = new PrintOrdersUtil(this, new PrintOrdersUtil.PrintListener()
    {
      @Override
      public void onStatus(String paramAnonymousString)
      {
        if (printDialog.isShowing) {
          printDialog.updateMessage(paramAnonymousString);
        }
      }
      
      @Override
      public void onPrinterReady()
      {
        runOnUiThread(() -> {
          boolean narrowPaper = OrderDetailActivity.is580Paper;
          try
          {
            String spacing;
            String separator;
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
            d_2.a.a(Formatter.boldOn());
            d_2.a.a(Formatter.title);
            // The company name is wrapped into lines of roughly 15 characters
            String line = "";
            int lineLength = 0;
            for (int index = 0; index < nameWords.length; index++)
            {
              line = line + nameWords[index] + " ";
              lineLength += nameWords[index].length();
              if (lineLength > 15)
              {
                d_2.a.b(line);
                d_2.a.b("\n");
                line = "";
                lineLength = 0;
              }
            }
            d_2.a.a(line.getBytes("GBK"));
            d_2.a.b("\n");
            d_2.a.a(Formatter.reset);
            d_2.a.a(Formatter.boldOff());
            d_2.a.b("\n");
            d_2.a.a(rfcLine);
            d_2.a.b("\n");
            d_2.a.a(regimeLine);
            d_2.a.b("\n");
            d_2.a.a(addressLine);
            d_2.a.b("\n");
            d_2.a.b("\n");
            d_2.a.a(Formatter.header);
            d_2.a.a(Formatter.boldOn());
            d_2.a.b(OrderDetailActivity.this.getString(R.string.remision));
            d_2.a.b("\n");
            d_2.a.a(Formatter.reset);
            d_2.a.a(Formatter.boldOff());
            Context context = OrderDetailActivity.this.getContext();
            context.getSharedPreferences("smartretail.preferences", 0);
            SharedPreferences otherPreferences = context.getSharedPreferences("smartretail.preferences_others", 0);
            context.getSharedPreferences("smartretail.preferences_settings", 0);
            byte[] userLine = String.format("%s  %s", "Usuario: ",
                otherPreferences.getString("login.user_copy", "")).getBytes("GBK");
            byte[] folioLine = String.format("%s  %s",
                OrderDetailActivity.this.getString(R.string.folio).toUpperCase(),
                Long.valueOf(OrderDetailActivity.this.order.getIdPk())).getBytes("GBK");
            byte[] dateLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.fecha_expedicion), DateUtil.getCurrentDate())
                .getBytes("GBK");
            byte[] placeLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.lugar_expedicion), storeConfig.getStr_lugar())
                .getBytes("GBK");
            d_2.a.a(userLine);
            d_2.a.b("\n");
            d_2.a.a(folioLine);
            d_2.a.b("\n");
            d_2.a.a(dateLine);
            d_2.a.b("\n");
            d_2.a.a(placeLine);
            d_2.a.b("\n");
            d_2.a.b("\n");
            Client client = OrderDetailActivity.this.realmManager.getClient(OrderDetailActivity.this.order.getIdCliente());
            byte[] clientKeyLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.cliente).toUpperCase(), client.getClave())
                .toUpperCase().getBytes("GBK");
            d_2.a.b("\n");
            d_2.a.a(clientKeyLine);
            byte[] clientNameLine = client.getNombre().toUpperCase().getBytes("GBK");
            byte[] clientAddressLine = String.format("%s %s",
                OrderDetailActivity.this.getString(R.string.pdf_address).toUpperCase(),
                client.getDireccion()).getBytes("GBK");
            d_2.a.b("\n");
            d_2.a.a(clientNameLine);
            d_2.a.b("\n");
            d_2.a.a(clientAddressLine);
            d_2.a.b("\n");
            d_2.a.b("\n");
            d_2.a.a(Formatter.boldOn());
            d_2.a.a(Formatter.header);
            d_2.a.b("PEDIDO\n\n");
            d_2.a.a(Formatter.boldOff());
            d_2.a.a(Formatter.reset);
            String firstHeader = String.format("%s" + spacing + "%s",
                OrderDetailActivity.this.getString(R.string.product_col_1),
                OrderDetailActivity.this.getString(R.string.product_col_2));
            d_2.a.a(firstHeader.toUpperCase().getBytes("GBK"));
            d_2.a.b("\n");
            String secondHeader = String.format("%s" + spacing + "%s" + spacing + "%s",
                OrderDetailActivity.this.getString(R.string.product_col_3),
                OrderDetailActivity.this.getString(R.string.product_col_4),
                OrderDetailActivity.this.getString(R.string.product_col_5));
            d_2.a.a(secondHeader.toUpperCase().getBytes("GBK"));
            d_2.a.b("\n");
            d_2.a.a(Formatter.boldOn());
            d_2.a.b(separator);
            d_2.a.b("\n");
            d_2.a.a(Formatter.boldOff());
            for (int index = 0; index < OrderDetailActivity.this.order.getProductos().size(); index++)
            {
              OrderProduct product = (OrderProduct) OrderDetailActivity.this.order.getProductos().get(index);
              String productLine = String.format("%s" + spacing + "%s", product.getClave(), product.getNombreProducto());
              d_2.a.a(productLine.getBytes("GBK"));
              d_2.a.b("\n");
              String amountsLine = String.format("%s@$%s@$%s", product.getCantidadStrProductos(),
                  Utils.formatAmount(product.getPrecio()), Utils.formatAmount(product.getSubTotal()));
              d_2.a.a(OrderDetailActivity.this.alignCenter(amountsLine).getBytes("GBK"));
              d_2.a.b("\n");
            }
            d_2.a.a(Formatter.boldOn());
            d_2.a.b(separator);
            d_2.a.b("\n");
            // ESC a 2: right alignment
            d_2.a.a(new byte[] { 27, 97, 2 });
            String totalLine = String.format("%s:@$%s", OrderDetailActivity.this.getString(R.string.pdf_total),
                Utils.formatAmount(OrderDetailActivity.this.order.getTotalOrder()));
            d_2.a.a(OrderDetailActivity.this.alignRight(totalLine).getBytes("GBK"));
            d_2.a.b("\n");
            d_2.a.a(Formatter.boldOn());
          }
          catch (UnsupportedEncodingException localUnsupportedEncodingException)
          {
            localUnsupportedEncodingException.printStackTrace();
          }
          d_2.a.b("\n\n\n\n");
        });
        PrintLoading loading = printDialog;
        if (loading != null && loading.isShowing) {
          printDialog.S0();
        }
      }
      
      @Override
      public void onError(String paramAnonymousString)
      {
        OrderDetailActivity.showErrorFrom(OrderDetailActivity.this, paramAnonymousString);
      }
    });
    printOrders.connectPrinter();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    getMenuInflater().inflate(R.menu.menu_options_order_cotizar, paramMenu);
    boolean bool = editDisabled;
    paramMenu.findItem(R.id.action_edit).setVisible(bool ^ true);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    int i = paramMenuItem.getItemId();
    if (i != R.id.action_edit)
    {
      if (i != R.id.action_print)
      {
        if (i == R.id.action_share)
        {
          Dexter.withActivity(this).withPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }).withListener(new StoragePermissionListener(this)).withErrorListener(new PermissionRequestErrorListener()
          {
            @Override
            public void onError(DexterError paramAnonymousDexterError) {}
          }).check();
          return true;
        }
      }
      else
      {
        preferences = new AppPreferences(this);
        if (preferences.getSetting(getString(R.string.settings_paper_print), "").equals("580")) {
          is580Paper = true;
        } else {
          is580Paper = false;
        }
        String macAddress = preferences.getSetting(getString(R.string.settings_mac_printer), "");
        if (order == null)
        {
          showError(getString(R.string.products_empties));
        }
        else if (!macAddress.isEmpty())
        {
          printDialog = new PrintLoading();
          printOrders.printText(macAddress);
          printDialog.setListener(new PrintLoading.DialogListener()
          {
            @Override
            public void onCloseDialog()
            {
              printOrders.notifyPrintFinished();
            }
          });
          printDialog.a(n(), "print_dialog");
        }
        else
        {
          showError(getString(R.string.settings_no_printer));
        }
      }
      return super.onOptionsItemSelected(paramMenuItem);
    }
    int k = orderTab;
    Boolean bool = getIntent().getBooleanExtra("order_detail.is_quotation", false);
    long l = getIntent().getLongExtra("order_detail.id_order", 0L);
    Boolean.valueOf(false);
    startActivity(OrdersActivity.createIntent(this, k, bool, l));
    return true;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    d_2.a.g();
    d_2.a.b();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    printOrders.connectPrinter();
  }
  
  @Override
  public void refreshContent() {}
  
  public void setOrder(Order paramOrder)
  {
    order = paramOrder;
  }
  
  public void setOrderTab(int paramInt)
  {
    orderTab = paramInt;
  }
}
