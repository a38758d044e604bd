/*
 * Gives subclasses a toString that serializes their fields to JSON with a default Gson.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class JsonModel implements  Serializable {
    @Override
    public String toString(){
        Gson gson = new GsonBuilder().create(); // Translates Java -> JSON
        return gson.toJson(this);
    }
}
