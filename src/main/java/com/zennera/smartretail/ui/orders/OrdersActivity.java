/*
 * Builds or edits one client's order (or quote) from the local Realm catalog. Active products are
 * listed, sorted and filtered through the search view. Tapping a product, or a line already in the
 * order, opens a sliding bottom panel where a quantity (in 0.5 steps) and a price are composed
 * into newOrderProduct. Accept writes that line to the order in a Realm transaction and then
 * reloads both lists. The order is either the client's unsaved draft for the chosen type or, when
 * orderIdForEdit is set, a saved order looked up by id. Saving flags the order as saved after the
 * client's saved orders are checked against the credit limit. The panel methods share
 * selectedProduct, selectedOrderProduct, newOrderProduct and quantity, and newOrderProduct must be
 * created by selectNewProduct or selectExistingProduct before any price or subtotal code runs.
 */
package com.zennera.smartretail.ui.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.context.AppContext;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zennera.smartretail.AppSmartretail;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.orders.adapters.OrderProductsAdapter;
import com.zennera.smartretail.ui.orders.adapters.ProductsAdapter;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.DialogBuilder;
import com.zennera.smartretail.ui.utils.Utils;
import com.zennera.smartretail.ui.widgets.ToolbarSearchView;

import app.realm.tx.RealmManager;
import app.model.Client;
import app.model.Company;
import app.model.Order;
import app.model.OrderProduct;
import app.model.ProductModel;
import app.model.RespuestaResponse;
import app.orders.OrdersPanelListener;
import app.orders.SendOrderAlertAction;
import app.orders.SaveOrderAlertAction;
import app.shop.main.di.component.DaggerAppComponent;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The presenter, sessionManager, realmManager and mDrawerLayout fields used below belong to
 * BaseActivity; usesDrawer is set before super.onCreate so the base class reads it in time.
 */
public class OrdersActivity extends BaseActivity {

  @BindView(R.id.drawer_layout) public DrawerLayout drawerLayout;
  @BindView(R.id.searchView) public ToolbarSearchView searchView;
  @BindView(R.id.toolbar) public Toolbar mToolbar;
  @BindView(R.id.llProductsSearch) public LinearLayout llProductsSearch;
  @BindView(R.id.rvProducts) public RecyclerView rvProducts;
  @BindView(R.id.rvOrderProducts) public RecyclerView rvOrderProducts;
  @BindView(R.id.slidingLayout) public SlidingUpPanelLayout slidingLayout;
  @BindView(R.id.bottomSheet) public LinearLayout bottomSheet;
  @BindView(R.id.rlOptionsMenuContainer) public RelativeLayout rlOptionsMenuContainer;
  @BindView(R.id.llSaveOrDeleteContainer) public LinearLayout llSaveOrDeleteContainer;
  @BindView(R.id.llOrdersEmpty) public LinearLayout llOrdersEmpty;
  @BindView(R.id.llProductsContainer) public LinearLayout llProductsContainer;
  @BindView(R.id.nsvBottomSheet) public NestedScrollView nsvBottomSheet;
  @BindView(R.id.txtTitle) public TextView txtTitle;
  @BindView(R.id.txtNameProduct) public TextView txtNameProduct;
  @BindView(R.id.txtNameClient) public TextView txtNameClient;
  @BindView(R.id.txtSubTotalOrder) public TextView txtSubTotalOrder;
  @BindView(R.id.txtCountExistence) public TextView txtCountExistence;
  @BindView(R.id.txtSubTotal) public TextView txtSubTotal;
  @BindView(R.id.txtOtherLabel) public TextView txtOtherLabel;
  @BindView(R.id.edtCountSelected) public EditText edtCountSelected;
  @BindView(R.id.btnLess) public ImageView btnLess;
  @BindView(R.id.btnMore) public ImageView btnMore;
  @BindView(R.id.btnAccept) public Button btnAccept;
  @BindView(R.id.btnDeleteOrder) public Button btnDeleteOrder;
  @BindView(R.id.llPriceOtherContainer) public LinearLayout llPriceOtherContainer;
  @BindView(R.id.rgPrices) public RadioGroup rgPrices;
  @BindView(R.id.rbPriceOther) public RadioButton rbPriceOther;
  @BindView(R.id.edtPriceOther) public EditText edtPriceOther;

  /**
   * Read from the intent and 0 when absent; every client, draft and credit query is keyed on it.
   */
  public int clientId;
  /**
   * Chooses the screen title and the "cotizar" value used to find or create the draft, so quotes
   * and orders keep separate drafts per client.
   */
  public Boolean isQuote;
  /**
   * 0 means work on the unsaved draft; a positive value is the idPk of a saved order being edited,
   * which hides the delete button, skips the initial search and changes what Save does.
   */
  public long orderIdForEdit;
  /**
   * Makes the search view open automatically only on the first onResume, not on every return to
   * the screen.
   */
  public Boolean firstResume = true;
  public ProductsAdapter productsAdapter = null;
  public OrderProductsAdapter orderProductsAdapter = null;
  /**
   * Set by loadCurrentOrder and null when no draft exists yet; saveOrder reads its idPk, so Save
   * needs a loaded order.
   */
  public Order currentOrder;
  /**
   * The line being composed in the panel; each product pick replaces it with a fresh OrderProduct,
   * and the quantity, price and subtotal controls all write into it.
   */
  public OrderProduct newOrderProduct = null;
  /**
   * Catalog product shown in the panel; it can be null when a tapped order line points to a
   * product missing from Realm.
   */
  public ProductModel selectedProduct;
  /**
   * The existing order line being edited, or null for a new line; this decides between add and
   * update on Accept and whether the line keeps its idPk.
   */
  public OrderProduct selectedOrderProduct;
  /**
   * Moves in 0.5 steps through adjustQuantity, or takes a typed value through applyQuantityInput.
   */
  public float quantity = 0.5f;
  /**
   * Company price settings; getPrecioMinimo and the entries of getPositionsPrices are 1-based
   * positions in a product's price list, which is why each lookup subtracts 1.
   */
  public Company priceSettings;
  /**
   * Kept so loadProducts can re-apply the last query after the product list is rebuilt.
   */
  public String searchText = "";
  /**
   * First stored RespuestaResponse; its type string, "venta" or "preventa", decides the stock
   * rules for quantities.
   */
  public RespuestaResponse response;
  public Client client;
  @Inject
  public RealmManager dataManager;
  public ToolbarSearchView.SearchListener searchListener =
      new ToolbarSearchView.SearchListener() {

        @Override
        public void onQueryChanged(String query) {
          searchText = query;
          productsAdapter.getFilter().filter(query);
        }

        @Override
        public void onCloseClick() {
          searchText = "";
          Log.d("TAG", "onSearchClose()");
        }

        @Override
        public void onBackClick() {
          searchText = "";
          llProductsSearch.setVisibility(View.GONE);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
          // The product list is shown only while the search view is visible, so closing search
          // also hides the results.
          llProductsSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
      };

  /**
   * The extra keys must match the ones read in onCreate; pass 0 as orderIdForEdit to work on the
   * client's draft.
   */
  public static Intent createIntent(Context context, int clientId, Boolean isQuote,
      long orderIdForEdit) {
    Intent intent = new Intent(context, OrdersActivity.class);
    intent.putExtra("orders.id_client", clientId);
    intent.putExtra("orders.is_cotizar", isQuote);
    intent.putExtra("orders.id_order_for_edit", orderIdForEdit);
    return intent;
  }

  /**
   * Lets other classes that hold the activity reload the order list and totals.
   */
  public static void refreshOrder(OrdersActivity activity) {
    activity.loadCurrentOrder();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.usesDrawer = false;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_orders);
    DaggerAppComponent component = AppContext.appComponent;
    presenter = component.getLoginPresenter();
    sessionManager = component.preferencesProvider.get();
    realmManager = component.realmProvider.get();
    dataManager = component.realmProvider.get();
    // Binding must happen before any view is touched below; binding to the decor view lets the
    // toolbar and drawer views be found.
    ButterKnife.bind(this, getWindow().getDecorView());

    setSupportActionBar(mToolbar);
    Intent intent = getIntent();
    clientId = intent.getIntExtra("orders.id_client", 0);
    isQuote = intent.getBooleanExtra("orders.is_cotizar", false);
    orderIdForEdit = intent.getLongExtra("orders.id_order_for_edit", 0);
    priceSettings = ((AppSmartretail) getApplication()).getCompany();
    // Both values are read once here; later code dereferences response and client without checking
    // for null.
    response = dataManager.findFirstObject(RespuestaResponse.class);
    client = dataManager.findClient(clientId);

    // Limits the quantity input and applies it when editing is done
    edtCountSelected.addTextChangedListener(quantityWatcher);
    // Returning false leaves the IME's own handling of the action in place after the quantity is
    // applied.
    edtCountSelected.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        applyQuantityInput();
      }
      return false;
    });

    // Only clients marked for negotiation may type a custom price; for the rest, the "other"
    // option stays visible but disabled and dimmed.
    if (client.getNegociar()) {
      llPriceOtherContainer.setVisibility(View.VISIBLE);
      edtPriceOther.addTextChangedListener(priceWatcher);
      rbPriceOther.setOnClickListener(v -> {
        // The preset price buttons are all cleared. The price drops to 0 until the price box holds
        // an accepted value.
        rgPrices.clearCheck();
        // This listener can run only while the panel shows a product, so newOrderProduct has
        // already been created.
        newOrderProduct.setPrecio(0f);
        updateSubtotal();
        edtPriceOther.setEnabled(true);
        edtPriceOther.requestFocus();
        InputMethodManager imm =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        edtPriceOther.requestFocus();
        imm.showSoftInput(edtPriceOther, 0);
      });
    } else {
      llPriceOtherContainer.setVisibility(View.GONE);
      rbPriceOther.setEnabled(false);
      rbPriceOther.setAlpha(0.6f);
    }

    // Hiding the keyboard counts as finishing the quantity edit, so a typed quantity is normalised
    // and applied even without pressing Done.
    Utils.attachHideKeyboardListener(drawerLayout, this, () -> applyQuantityInput());

    searchView.setListener(searchListener);
    searchView.setActivity(this);

    // A tapped catalog product is matched by idProducto against the current order's lines; a match
    // reopens that line for editing, otherwise a new line starts.
    productsAdapter = new ProductsAdapter(this, product -> {
      selectedProduct = product;
      selectedOrderProduct = null;
      // check if the product already exists in the current order
      boolean existInOrder = false;
      if (currentOrder != null) {
        List<OrderProduct> prods = currentOrder.getProductos();
        for (int p = 0; p < prods.size(); p++) {
          OrderProduct prod = prods.get(p);
          if (prod.getIdProducto() == product.getIdProducto()) {
            selectedOrderProduct = prod;
            existInOrder = true;
            break;
          }
        }
      }

      if (existInOrder)
        selectExistingProduct();
      else
        selectNewProduct();
    });
    rvProducts.getRecycledViewPool().clear();
    rvProducts.setHasFixedSize(true);
    rvProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvProducts.setAdapter(productsAdapter);

    // A tapped order line looks up its catalog product in its own short-lived Realm so the panel
    // can show stock and prices.
    orderProductsAdapter = new OrderProductsAdapter(orderProduct -> {
      selectedOrderProduct = orderProduct;
      RealmManager dm = dataManager;
      int idProducto = orderProduct.getIdProducto();
      Realm realm = dm.openRealm();
      ProductModel product =
          realm.where(ProductModel.class).equalTo("idProducto", idProducto).findFirst();
      // The product is copied out before close because managed objects cannot be read once
      // their Realm is closed. It is null if the order line points to a product that no longer
      // exists.
      ProductModel realmobject = product != null ? realm.copyFromRealm(product) : null;
      realm.close();
      selectedProduct = realmobject;
      selectExistingProduct();
    });
    rvOrderProducts.setHasFixedSize(true);
    rvOrderProducts.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvOrderProducts.setAdapter(orderProductsAdapter);

    txtTitle.setText(getString((isQuote ? R.string.clients_option_3 : R.string.clients_option_2)));
    slidingLayout.addPanelSlideListener(new OrdersPanelListener(this));
    slidingLayout.setGravity(Gravity.BOTTOM);
    slidingLayout.setClickable(true);
    // avoids to handle events on the sliding panel as gestures
    slidingLayout.setTouchEnabled(false);
    // Each tap moves the quantity by one 0.5 step within the limits checked in adjustQuantity.
    btnLess.setOnClickListener(v -> adjustQuantity(false));
    btnMore.setOnClickListener(v -> adjustQuantity(true));
  }

  @Override public void onResume() {
    super.onResume();

    // Both lists are rebuilt on every resume so changes written while the screen was away are
    // shown.
    loadProducts();
    loadCurrentOrder();

    if (firstResume) {
      firstResume = false;
      // Search opens on its own only for a new order; an edited order opens straight on its lines.
      if (orderIdForEdit == 0)
        searchView.show();
    }
  }

  /**
   * Back closes the innermost layer first: the search view, then the expanded panel, and only then
   * the screen.
   */
  @Override public void onBackPressed() {
    if (searchView.isShown())
      searchView.hide();
    else if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
      slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    } else {
      getOnBackPressedDispatcher().onBackPressed();
    }
  }

  @Override public void refreshContent() {

  }

  @Override public Fragment createInitialFragment() {
    return null;
  }

  @Optional
  @OnClick({ R.id.btnSaveOrder, R.id.btnDeleteOrder }) public void onClickSaveOrDelete(View v) {
    if (v.getId() == R.id.btnSaveOrder) {
      // before saving, check if the client's saved orders exceed the credit limit for alerting the user
      boolean exceedsCredit = false;
      RealmManager dm = dataManager;
      int idClient = clientId;
      Realm realm = dm.openRealm();
      // Collects every saved, non-quote order of the client; the current draft is unsaved, so it
      // is left out, while an order being edited is already saved and is counted.
      RealmResults<Order> results1 =
          realm.where(Order.class)
              .equalTo("cotizar", false)
              .equalTo("guardado", true)
              .equalTo("idCliente", idClient)
              .findAll()
              .sort("idPk", Sort.DESCENDING);
      // Example: saved totals of 400 and 700 give 1100, which exceeds a credit of 1000, so the
      // user is warned.
      if (results1.size() > 0) {
        // The client is read inside the open Realm because its credit is needed before realm.close
        // below.
        Client client = realm.where(Client.class).equalTo("idCliente", idClient).findFirst();
        List<Order> todasLasOrdenes = realm.copyFromRealm(results1);
        float totalPedidos = 0f;
        for (int i = 0; i < todasLasOrdenes.size(); i++) {
          totalPedidos += todasLasOrdenes.get(i).getTotalOrder();
        }

        if (totalPedidos > client.getCredito())
          exceedsCredit = true;
      }
      realm.close();

      // Exceeded and editing shows the warning and closes when it is dismissed; exceeded and new
      // saves and warns; otherwise an edited order just closes, since each accepted line was
      // already written in its own transaction, and a new one is saved.
      if (exceedsCredit) {
        if (orderIdForEdit > 0) {
          LayoutInflater inflater = getLayoutInflater();
          Snackbar.Callback callback = new Snackbar.Callback() {
            @Override public void onDismissed(Snackbar transientBottomBar, int event) {
              OrdersActivity.this.finish();
            }
          };
          // The snackbar text is left empty and the inflated error layout is put in front of the
          // snackbar's own content with no padding, so the custom title carries the message.
          Snackbar snack = Snackbar.make(mDrawerLayout, "", Snackbar.LENGTH_LONG);
          Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snack.getView();
          View snackView = inflater.inflate(R.layout.view_snackbar_error, null);
          ImageView imageView = snackView.findViewById(R.id.ivIcon);
          TextView textViewTop = snackView.findViewById(R.id.txtTitle);
          textViewTop.setText(R.string.order_excede_saldo);
          snackbarLayout.setPadding(0, 0, 0, 0);
          snackbarLayout.addView(snackView, 0);
          snack.addCallback(callback);
          snack.show();
        } else {
          saveOrder(true);
        }
      } else {
        if (orderIdForEdit > 0) {
          finish();
        } else {
          saveOrder(false);
        }
      }
    } else if (v.getId() == R.id.btnDeleteOrder) {
      // The deletion itself is left to the action passed to the dialog, which runs only if the
      // user accepts.
      DialogBuilder.showAlertDialog(getString(R.string.order_delete_question),
          getString(R.string.accept), getString(R.string.cancel), OrdersActivity.this, false,
          new SendOrderAlertAction(OrdersActivity.this));
    }
  }

  /**
   * The saved flag is set on the Realm-managed copy found by currentOrder's idPk, not on
   * currentOrder, which may be a detached copy.
   */
  public final void saveOrder(Boolean excedeSaldo) {
    RealmManager dm = dataManager;
    long orderPk = currentOrder.getIdPk();
    Realm realm = dm.openRealm();
    Order orderCurrent = realm.where(Order.class).equalTo("idPk", orderPk).findFirst();
    realm.beginTransaction();
    orderCurrent.setIsGuardado(true);
    realm.commitTransaction();
    realm.close();
    orderProductsAdapter.setSelectionMode(false);

    // In both branches the user goes to HomeActivity, either at once or after the credit warning
    // is dismissed; this activity is not finished here.
    if (excedeSaldo) {
      // Inflate the custom layout
      LayoutInflater inflater = getLayoutInflater();
      Snackbar.Callback callback = new Snackbar.Callback() {
        @Override public void onDismissed(Snackbar transientBottomBar, int event) {
          startActivity(HomeActivity.createIntent(OrdersActivity.this));
        }
      };
      Snackbar snack = Snackbar.make(mDrawerLayout, "", Snackbar.LENGTH_LONG);
      Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snack.getView();
      View snackView = inflater.inflate(R.layout.view_snackbar_error, null);
      ImageView imageView = snackView.findViewById(R.id.ivIcon);
      TextView textViewTop = snackView.findViewById(R.id.txtTitle);
      textViewTop.setText(R.string.order_excede_saldo);

      snackbarLayout.setPadding(0, 0, 0, 0);
      snackbarLayout.addView(snackView, 0);
      snack.addCallback(callback);
      snack.show();
    } else {
      startActivity(HomeActivity.createIntent(this));
    }
  }

  @Optional
  @OnClick({ R.id.btnProductsClose, R.id.btnProductsDelete }) public void onClickToolbarDeleteOrClose(
      View v) {
    // Closing leaves selection mode and brings the save/delete bar back in place of the selection
    // toolbar.
    if (v.getId() == R.id.btnProductsClose) {
      rlOptionsMenuContainer.setVisibility(View.GONE);
      llSaveOrDeleteContainer.setVisibility(View.VISIBLE);
      orderProductsAdapter.setSelectionMode(false);
    } else if (v.getId() == R.id.btnProductsDelete) {
      int totalProductSelected = orderProductsAdapter.selectedIds.size();

      // The confirmation is shown only when at least one line is checked; with none selected the
      // tap does nothing.
      if (totalProductSelected > 0) {
        DialogBuilder.showAlertDialog(getString(R.string.order_products_delete_question),
            getString(R.string.accept), getString(R.string.cancel), OrdersActivity.this, false,
            new SaveOrderAlertAction(OrdersActivity.this));
      }
    }
  }

  public final void loadCurrentOrder() {
    Order ordenRecuperada = null;
    List<OrderProduct> mItems = new ArrayList<>();
    // orderIdForEdit picks the source: the client's draft for the current type when 0, otherwise
    // the saved order by id.
    if (orderIdForEdit == 0) {
      // the order is new or a previous unsaved order exists?
      RealmManager dm = dataManager;
      int idClient = clientId;
      boolean isCotizar = isQuote;
      Realm realm = dm.openRealm();
      Client client = realm.where(Client.class).equalTo("idCliente", idClient).findFirst();
      // A draft is matched by quote flag, client and unsaved state, so each client has at most one
      // draft looked up per type.
      Order realmResult = realm.where(Order.class)
          .equalTo("cotizar", isCotizar)
          .equalTo("idCliente", idClient)
          .equalTo("guardado", false)
          .findFirst();

      if (realmResult != null) {
        // The draft is copied out of Realm so its name and lines can be changed without a
        // transaction and read after the Realm is closed.
        ordenRecuperada = realm.copyFromRealm(realmResult);
        ordenRecuperada.setNameClient(client.getNombre());
        List<OrderProduct> ordenes_productos = new ArrayList<>();
        int totalProductosPedidos = ordenRecuperada.getProductos().size();
        // The loop runs from the last line to the first, so the rebuilt list is reversed: stored
        // lines A, B, C are shown as C, B, A, each named from its catalog product.
        while (--totalProductosPedidos >= 0) {
          OrderProduct producto = ordenRecuperada.getProductos().get(totalProductosPedidos);
          ProductModel productoModel = realm.where(ProductModel.class)
              .equalTo("idProducto", producto.getIdProducto())
              .findFirst();
          producto.setNombreProducto(productoModel.getDescripcion());
          ordenes_productos.add(producto);
        }

        ordenRecuperada.setProductos(ordenes_productos);
      }

      realm.close();
    } else {
      // load the saved order being edited
      ordenRecuperada = dataManager.findOrderById(orderIdForEdit);
    }

    // Stays null when no draft exists, which the visibility rules below turn into the empty-order
    // view.
    currentOrder = ordenRecuperada;

    String totalFormateado = "$ 0";
    if (currentOrder != null) {
      txtNameClient.setText(currentOrder.getNameClient());
      mItems.addAll(currentOrder.getProductos());
      totalFormateado = String.format("$ %s", Utils.formatCurrency(currentOrder.getTotalOrder()));
    }

    // Any earlier line selection is dropped because the adapter's items are replaced.
    orderProductsAdapter.selectionMode = false;
    orderProductsAdapter.items.clear();
    orderProductsAdapter.items.addAll(mItems);
    orderProductsAdapter.notifyDataSetChanged();
    txtSubTotalOrder.setText(totalFormateado);

    // With no lines, only the empty view is shown; with lines, the list and save bar appear, and
    // Delete appears only for a draft, not for an edited saved order.
    llSaveOrDeleteContainer.setVisibility(toVisibility(mItems.size() > 0));
    btnDeleteOrder.setVisibility(toVisibility(mItems.size() > 0 && orderIdForEdit == 0));
    llProductsContainer.setVisibility(toVisibility(mItems.size() > 0));
    llOrdersEmpty.setVisibility(toVisibility(mItems.size() == 0));
    rlOptionsMenuContainer.setVisibility(View.GONE);
  }

  public final void showSelectedProduct() {
    txtOtherLabel.setText(getString(R.string.other));
    txtNameProduct.setText(selectedProduct.getDescripcion());
    // Float.toString adds ".0" to whole numbers, which is stripped for display: 12.0 becomes "12"
    // and 2.5 stays "2.5".
    String tmpExistencia =
        Float.toString(selectedProduct.getTmpExistencia()).replace(".0", "");

    txtCountExistence.setText(String.format("%s%s", tmpExistencia, selectedProduct.getUnidad()));
    // For an existing line, prices are set up first while the fresh line's quantity is still
    // unset, and updateQuantityText then loads the stored quantity and recomputes the subtotal.
    if (selectedOrderProduct != null) {
      setupPriceOptions();
      quantity = selectedOrderProduct.getCantidadProductos();
      updateQuantityText();
    } else {
      // For a new line, quantity starts again at 0.5 and goes up by one 0.5 step. The primary price
      // is then applied against that quantity.
      quantity = 0.5f;
      // With stock of 3, quantity goes from 0.5 to 1.0 before the primary price is applied.
      adjustQuantity(true);
      setupPriceOptions();
    }

    // For sales, a product with no stock cannot have its quantity typed; for presale the box stays
    // enabled.
    edtCountSelected.setEnabled(!(response.getStrTipo().toLowerCase().trim().equals("venta")
        && selectedProduct.getTmpExistencia() <= 0));
  }

  public final void loadProducts() {
    List<ProductModel> productsList = new ArrayList<>();
    RealmManager dm = dataManager;
    Realm realm = dm.openRealm();
    // Only active products are loaded and copied out, so the adapter never holds managed objects
    // of a closed Realm.
    RealmResults<ProductModel> realmResult =
        realm.where(ProductModel.class).equalTo("activo", true).findAll();

    if (realmResult != null) {
      productsList.addAll(realm.copyFromRealm(realmResult));
    }

    realm.close();
    // Sorts the products in ascending order
    Collections.sort(productsList,
        (p1, p2) -> p1.getDescripcion().compareToIgnoreCase(p2.getDescripcion()));

    // filteredProducts gets a new list while allProducts is refilled in place; both start with the
    // same sorted products.
    productsAdapter.filteredProducts = new ArrayList<>();
    productsAdapter.allProducts.clear();
    productsAdapter.filteredProducts.addAll(productsList);
    productsAdapter.allProducts.addAll(productsList);
    productsAdapter.notifyDataSetChanged();

    // Re-filtering keeps the visible results matching the query still in the search box.
    if (!searchText.isEmpty()) {
      productsAdapter.getFilter().filter(searchText);
    }
  }

  /**
   * Check if the quantity remains within the boundaries of the available amount.
   *
   * @param plus true if we want to add more quantity
   */
  public final void adjustQuantity(Boolean plus) {
    float tmpExistencia = selectedProduct.getTmpExistencia();
    // When adding, presale with no stock always allows another step; otherwise a step is taken
    // only while quantity is below stock. Stock 2 and quantity 1.5 give 2.0, and at 2.0 the call
    // stops; stock 1.2 and quantity 1.0 give 1.5, because the check happens before the step.
    if (plus) {
      // if it's pre-sales, we can make an order without having stock
      if (response.getStrTipo().toLowerCase().trim().equals("preventa")
          && tmpExistencia <= 0) {
      } else if (!(quantity <= tmpExistencia) || quantity == tmpExistencia)
        return;
      quantity += 0.5f;
    } else {
      // When removing, quantity never drops below 0.5; at 0.5 the call returns without changes.
      if (!(quantity > 0.5f))
        return;
      quantity -= 0.5f;
    }

    // The display and subtotal are refreshed only when the quantity actually changed.
    updateQuantityText();
  }

  /**
   * Sets the quantity text and subtotal and updates the accept button.
   */
  public final void updateQuantityText() {
    // 1.0 is shown as "1" and 1.5 as "1.5"; setting the text also fires quantityWatcher.
    edtCountSelected.setText(Float.toString(quantity).replace(".0", ""));
    newOrderProduct.setCantidadProductos(quantity);
    // The cursor is moved to the end so further typing appends to the shown value.
    edtCountSelected.setSelection(edtCountSelected.getText().length());
    updateSubtotal();
    updateAcceptButton();
  }

  /**
   * Limits the quantity box to one decimal digit.
   * <p>
   * Once the edition of quantity finished should call {applyQuantityInput}
   */
  public TextWatcher quantityWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // A missing dot or a leading dot returns early. "2.57" loses the character after the first
    // decimal, giving "2.5"; the deletion fires the watcher again, which then sees one decimal and
    // stops.
    @Override public void afterTextChanged(Editable s) {
      String value = s.toString();
      int dotIndex = value.indexOf(".");
      if (dotIndex <= 0)
        return;
      int decimalDigits = value.length() - dotIndex - 1;
      if (decimalDigits > 1) {
        s.delete(dotIndex + 2, dotIndex + 3);
      }
    }
  };

  /**
   * When a change on the price box occurs it is validated against the product's minimum price and
   * applied. At the end the subtotal is set and the accept button updated.
   */
  public TextWatcher priceWatcher = new TextWatcher() {

    // Doing nothing until a line exists lets text set while no product is selected pass without
    // touching prices.
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (newOrderProduct == null)
        return;

      float value;
      try {
        value = s != null && !s.toString().isEmpty() ? Float.parseFloat(s.toString()) : 0f;
      } catch (NumberFormatException e) {
        // incomplete input such as a lone "."
        value = 0f;
      }

      // Example: precioMinimo 2 and prices [100, 90, 80] make 90 the floor; "85" sets the price to
      // 0, which disables Accept, while "95" is taken as is. Partial input below the floor also
      // reads as 0 until it reaches 90.
      if (value >= selectedProduct.getPriceList().get((priceSettings.getPrecioMinimo() - 1))) {
        newOrderProduct.setPrecio(value);
      } else {
        newOrderProduct.setPrecio(0f);
      }

      updateSubtotal();
    }

    // The same trimming as quantityWatcher but allowing two decimals: "12.345" becomes "12.34".
    @Override public void afterTextChanged(Editable s) {
      String value = s.toString();
      int dotIndex = value.indexOf(".");
      if (dotIndex <= 0)
        return;
      int decimalDigits = value.length() - dotIndex - 1;
      if (decimalDigits > 2) {
        s.delete(dotIndex + 3, dotIndex + 4);
      }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }
  };

  /**
   * Unchecks the price radiobutton 'other' and clears the price text.
   */
  public final void clearOtherPrice() {
    // It only acts while "other" is checked, so preset-price taps do not clear a box that is
    // already inactive.
    if (rbPriceOther.isChecked()) {
      rbPriceOther.setChecked(false);
      edtPriceOther.setText("");
      edtPriceOther.setEnabled(false);
    }
  }

  /**
   * Clears what the product panel still holds after it collapses, so the discarded line can no
   * longer be typed into or accepted.
   */
  public final void resetFields() {
    // Leaves the collapsed panel with no quantity, no chosen price and Accept disabled, so it
    // cannot be submitted until a product is selected again.
    edtCountSelected.setText("");
    edtPriceOther.setEnabled(false);
    rgPrices.clearCheck();
    btnAccept.setEnabled(false);
  }

  /**
   * Determines if the current operation type is sales.
   *
   * @return True if the type is sales ("venta"), false otherwise.
   */
  public final boolean isSaleType() {
    // The same test showSelectedProduct uses to lock the quantity box for products without stock.
    return response.getStrTipo().toLowerCase().trim().equals("venta");
  }

  /**
   * Obtains price settings and loads user option changing models as required. If an 'other' price was
   * selected in previous order of the same product it is loaded into this new order, calculates subtotal
   * and updates accept button.
   */
  public final void setupPriceOptions() {
    clearOtherPrice();
    // The client's price position is read from Realm on each call; 0 gives a primary price of 0,
    // and position 2, for example, takes the price at index 1 of the product's list.
    int idPrice = dataManager.findClient(clientId).getPrecio();
    rgPrices.clearCheck();
    // This local priceSettings hides the field of the same name, which is why the company settings
    // are reached through this.priceSettings below.
    final float priceSettings = idPrice == 0 ? 0 : selectedProduct.getPriceList().get((idPrice - 1));

    RadioButton rbPrimary = (RadioButton) rgPrices.getChildAt(0);
    rbPrimary.setText(String.format("$ %s", Utils.formatCurrency(priceSettings)));
    final float primaryPrice = priceSettings;
    rbPrimary.setOnClickListener(v -> {
      clearOtherPrice();
      newOrderProduct.setPrecio(primaryPrice);
      updateSubtotal();
    });

    rbPrimary.setVisibility(View.VISIBLE);
    // Clicking the primary option puts its price on the new line, so every product starts on the
    // client's price unless a stored choice is restored below.
    rbPrimary.performClick();

    // Child i of the radio group pairs with entry i of the company positions, starting at 1
    // because child 0 is the primary option; an entry of 0 hides its button. Positions [x, 3, 0]
    // show the product's third price on child 1 and hide child 2.
    for (int i = 1; i < this.priceSettings.getPositionsPrices().size(); i++) {
      RadioButton rbOption = (RadioButton) rgPrices.getChildAt(i);

      if (this.priceSettings.getPositionsPrices().get(i) > 0) {
        float price = selectedProduct.getPriceList().get((this.priceSettings
            .getPositionsPrices()
            .get(i)) - 1);

        rbOption.setText(String.format("$ %s", Utils.formatCurrency(price)));
        rbOption.setOnClickListener(v -> {
          clearOtherPrice();
          newOrderProduct.setPrecio(price);
          updateSubtotal();
        });

        rbOption.setVisibility(View.VISIBLE);

        // An edited line that used a preset price gets it back by equality with the stored price.
        if (selectedOrderProduct != null && !selectedOrderProduct.isOtherPrice()
            && selectedOrderProduct.getPrecio() == price) {
          newOrderProduct.setPrecio(price);
          rbOption.setChecked(true);
        }
      } else {
        rbOption.setVisibility(View.GONE);
      }
    }

    int n = rgPrices.getChildCount();
    // Buttons beyond the configured positions are hidden so no stale price from another product
    // stays on screen.
    for (int p = this.priceSettings.getPositionsPrices().size(); p < n; p++) {
      ((RadioButton) rgPrices.getChildAt(p)).setVisibility(View.GONE);
    }

    // performClick runs the "other" listener set in onCreate, which zeroes the price and enables
    // the box; setting the text then fires priceWatcher, which checks the stored price against the
    // minimum again.
    if (selectedOrderProduct != null && selectedOrderProduct.isOtherPrice()) {
      rbPriceOther.setChecked(true);
      rbPriceOther.performClick();
      edtPriceOther.setText(Float.toString(selectedOrderProduct.getPrecio()));
      updateSubtotal();
    }
  }

  public final void updateSubtotal() {
    // Example: 2.5 units at 40 give a subtotal of 100, which is stored on the line and enables
    // Accept.
    float countCurrentProduct = newOrderProduct.getCantidadProductos();
    float subTotal = countCurrentProduct * newOrderProduct.getPrecio();
    newOrderProduct.setSubTotal(subTotal);
    txtSubTotal.setText(String.format("%s: $ %s", getString(R.string.products_subtotal),
        Utils.formatCurrency(subTotal)));
    updateAcceptButton();
  }

  public final void selectNewProduct() {
    // The order of steps matters: the new line must exist before showSelectedProduct, because
    // quantity and price code write into it.
    searchView.hideKeyboard();
    nsvBottomSheet.scrollTo(0, 0);
    // The quantity box and stock text are reset before showSelectedProduct fills them, so no value
    // from the previous product shows meanwhile.
    edtCountSelected.setText("0");
    txtCountExistence.setText("0u");
    newOrderProduct = new OrderProduct();
    updateAcceptButton();
    showSelectedProduct();
    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
  }

  /**
   * Needs selectedOrderProduct to be set; unlike a new pick, the box is prefilled with the stored
   * quantity and the search view is closed.
   */
  public final void selectExistingProduct() {
    nsvBottomSheet.scrollTo(0, 0);
    edtCountSelected.setText(selectedOrderProduct.getCantidadStrProductos());
    txtCountExistence.setText("0u");
    newOrderProduct = new OrderProduct();
    updateAcceptButton();
    showSelectedProduct();
    searchView.hide();
    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
  }

  public final void updateAcceptButton() {
    // Accept is enabled only when quantity times price is positive, so a zero quantity or a price
    // rejected as below the minimum blocks it.
    boolean enabled = newOrderProduct.getSubTotal() > 0;
    btnAccept.setEnabled(enabled);
    btnAccept.setAlpha(enabled ? 1f : 0.4f);
  }

  @Optional @OnClick({ R.id.btnAccept, R.id.btnCancel }) public void onClickActionBottomShet(View v) {
    if (v.getId() == R.id.btnAccept) {
      // create a new ID or keep the previous one
      if (selectedOrderProduct == null) {
        newOrderProduct.setIdPk(DateUtil.currentTimeMillis());
      } else {
        newOrderProduct.setIdPk(selectedOrderProduct.getIdPk());
      }

      // Copies the product data into the order line
      newOrderProduct.setIdProducto(selectedProduct.getIdProducto());
      newOrderProduct.setClave(selectedProduct.getClave());
      newOrderProduct.setIeps(selectedProduct.getIeps());
      newOrderProduct.setImpuesto1(selectedProduct.getImpuesto1());
      newOrderProduct.setImpuesto2(selectedProduct.getImpuesto2());
      newOrderProduct.setIva(selectedProduct.getIva());

      // A non-empty custom price box marks the line as using an "other" price, which
      // setupPriceOptions reads when the line is opened again.
      boolean customPrice = edtPriceOther.getText().toString().trim().length() > 0;
      newOrderProduct.setOtherPrice(customPrice);

      // if current selected item is null this is a new item being added
      if (selectedOrderProduct == null) {
        RealmManager dm = dataManager;
        int idClient = clientId;
        boolean isCotizar = isQuote;
        long idOrder = orderIdForEdit;
        OrderProduct orderProduct = newOrderProduct;
        Boolean isSale = isSaleType();
        // After the write, the order and product lists are rebuilt so totals and stock figures
        // reflect the new line.
        RealmManager.DoneCallback onDone = () -> {
          loadCurrentOrder();
          loadProducts();
        };
        Realm realm = dm.openRealm();
        RealmQuery<Order> query = realm.where(Order.class);
        Order order = (idOrder > 0
            ? query.equalTo("idPk", idOrder)
            : query.equalTo("cotizar", isCotizar)
                .equalTo("idCliente", idClient)
                .equalTo("guardado", false))
            .findFirst();
        realm.executeTransaction(transactionRealm -> RealmManager.addProduct(order, realm,
            orderProduct, idClient, isCotizar, isSale, onDone, transactionRealm));
        // The Realm is closed right after the transaction call returns.
        realm.close();
      } else {
        RealmManager dm = dataManager;
        int idClient = clientId;
        boolean isCotizar = isQuote;
        long idOrder = orderIdForEdit;
        OrderProduct orderProduct = newOrderProduct;
        Boolean isSale = isSaleType();
        RealmManager.DoneCallback onDone = () -> {
          loadCurrentOrder();
          loadProducts();
          productsAdapter.notifyDataSetChanged();
        };
        Realm realm = dm.openRealm();
        RealmQuery<Order> query = realm.where(Order.class);
        Order order = (idOrder > 0
            ? query.equalTo("idPk", idOrder)
            : query.equalTo("cotizar", isCotizar)
                .equalTo("idCliente", idClient)
                .equalTo("guardado", false))
            .findFirst();
        // An edited line goes through RealmManager.updateProduct on the same order lookup, and its
        // callback also refreshes the product adapter.
        realm.executeTransaction(transactionRealm -> RealmManager.updateProduct(order,
            orderProduct, isSale, onDone, transactionRealm));
        realm.close();
      }
      Log.d("TAG", "PEDIDO: " + new Gson().toJson(newOrderProduct));
    } else if (v.getId() != R.id.btnCancel) {
      return;
    }

    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
  }

  public final void applyQuantityInput() {
    // Runs on IME Done and when the keyboard is hidden; an empty box is left alone.
    String sQuantity = edtCountSelected.getText().toString().trim();

    if (sQuantity.isEmpty())
      return;

    int dotIndex = sQuantity.indexOf(".");
    final String smallUnit = ".5";
    // Only halves are allowed: the dot is replaced by ".5", so "2.3" becomes "2.53" and
    // quantityWatcher trims it to "2.5", while "2." becomes "2.5" and "2.5" is left as it is.
    if (dotIndex > 0) {
      // only half units are allowed, insert .5 at the decimal point unless it's already there
      if (!sQuantity.contains(smallUnit)) {
        edtCountSelected.getText().replace(dotIndex, dotIndex + 1, smallUnit);
      }
    }

    // ignore input that isn't a number yet, such as a lone "."
    try {
      Float.parseFloat(edtCountSelected.getText().toString().trim());
    } catch (NumberFormatException e) {
      return;
    }

    // for sales the quantity can't exceed the stock
    if (selectedProduct != null &&
        isSaleType()
        && Float.parseFloat(edtCountSelected.getText().toString().trim()) > selectedProduct
        .getTmpExistencia()) {
      edtCountSelected.setText(Float.toString(selectedProduct.getTmpExistencia()));
    }

    // No line exists before the first product is picked, yet the keyboard listener can already
    // call this method, so the quantity is applied only when a line is open.
    if (newOrderProduct != null) {
      quantity = Float.parseFloat(edtCountSelected.getText().toString().trim());
      newOrderProduct.setCantidadProductos(quantity);
      updateSubtotal();
    }
  }

  public final int toVisibility(boolean isVisible) {
    // true gives VISIBLE and false gives GONE, so hidden views take no layout space.
    return isVisible ? View.VISIBLE : View.GONE;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.search_clients, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The search action reopens the search view, which also shows the product list through
    // searchListener.
    if (id == R.id.action_search) {
      searchView.show();
      return true;
    } else if (id == R.id.action_delete) {
      // Selection mode is entered only when the order has lines.
      if (orderProductsAdapter.getItemCount() > 0) {
        rlOptionsMenuContainer.setVisibility(View.VISIBLE);
        llSaveOrDeleteContainer.setVisibility(View.GONE);
        orderProductsAdapter.setSelectionMode(true);
      }
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
