package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zennera.smartretail.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Client;
import app.model.Company;
import app.model.ProductModel;
import app.realm.tx.RealmManager;
import io.realm.Realm;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginStoresTheDataAndOpensHome() throws Exception {
        HomeActivity home = AppRun.loginToHome("vendedor");
        Company company = ((AppSmartretail) home.getApplication()).getCompany();
        assertNotNull(company);
        Realm realm = new RealmManager().openRealm();
        List<ProductModel> products = realm.copyFromRealm(realm.where(ProductModel.class).findAll());
        assertTrue(products.size() > 0);
        for (ProductModel p : products) assertEquals(p.getExistencia(), p.getTmpExistencia(), 0f);
        assertTrue(realm.where(Client.class).findAll().size() > 0);
    }
}
