/*
 * Connects the clients screen's view fields to views found under a root view, and clears them
 * again on unbind after doing the same for the fields handled by the base binding.
 */
package com.zennera.smartretail.ui.clients;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Client;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity_ViewBinding;
import com.zennera.smartretail.ui.widgets.ToolbarSearchView;

public class ClientsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ClientsActivity target2;

  public ClientsActivity_ViewBinding(ClientsActivity target2, View source) {
    super(target2, source);

    this.target2 = target2;

    // The toolbar lookup is required and fails if the view is absent. The other three use
    // findViewById, so a missing view leaves its field null instead of failing.
    target2.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target2.rvClients = Utils.castView(source.findViewById(R.id.rvClients), R.id.rvClients, "field 'rvClients'", RecyclerView.class);
    target2.searchView = Utils.castView(source.findViewById(R.id.searchView), R.id.searchView, "field 'searchView'", ToolbarSearchView.class);
    target2.drawerLayout = Utils.castView(source.findViewById(R.id.drawerLayout), R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    ClientsActivity target2 = this.target2;
    // A second unbind throws here instead of clearing the fields twice.
    if (target2 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target2 = null;

    target2.mToolbar = null;
    target2.rvClients = null;
    target2.searchView = null;
    target2.drawerLayout = null;

    super.unbind();
  }
}
