package app.sync.files;

import d.d.c.v.a_2;

import app.model.ProductModel;

import java.util.ArrayList;

// Captures the generic type of the products list for Gson.
public class ProductsTypeToken extends a_2<ArrayList<ProductModel>> {
}
