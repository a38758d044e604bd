/*
 * Returns the API base URL from the smartretail.api.url system property, else a fixed default.
 */
package app.config;

public class ApiUrls {

    public String getBaseUrl() {
        return System.getProperty("smartretail.api.url", "https://www.retail-api.example/api/");
    }
}
