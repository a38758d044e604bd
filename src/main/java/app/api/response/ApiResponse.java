/*
 * Gson-mapped envelope of an API reply, holding a numeric code, status text, a message and a
 * success flag, with a one-line summary of code and message.
 */
package app.api.response;

import app.model.JsonModel;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.Ignore;

public class ApiResponse extends JsonModel {

    @SerializedName("code")
    public int statusCode;
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("isSuccess") @Ignore
    public Boolean success = true;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    /**
     * For example, statusCode 404 and message "Not found" give "[404] Not found"; a null message
     * prints as "[404] null".
     */
    public String describe() {
        return String.format("[%s] %s", statusCode, message);
    }
}
