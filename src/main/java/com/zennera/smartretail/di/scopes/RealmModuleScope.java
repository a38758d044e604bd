package com.zennera.smartretail.di.scopes;

import app.model.Bill;
import app.model.BillPayment;
import app.model.Client;
import app.model.Company;
import app.model.Order;
import app.model.OrderProduct;
import app.model.OrderStatus;
import app.model.ProductModel;
import app.model.RespuestaResponse;

import io.realm.annotations.RealmModule;

/** The Realm module of the app's stored models; Realm finds its mediator as io.realm.RealmModuleScopeMediator. */
@RealmModule(classes = {Bill.class, BillPayment.class, Client.class, Company.class, Order.class, OrderProduct.class,
        OrderStatus.class, ProductModel.class, RespuestaResponse.class})
public class RealmModuleScope {
}
