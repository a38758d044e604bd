package app.sync.files;

import com.google.gson.reflect.TypeToken;

import app.model.ProductModel;

import java.util.ArrayList;

// Captures the generic type of the products list for Gson.
public class ProductsTypeToken extends TypeToken<ArrayList<ProductModel>> {
}
