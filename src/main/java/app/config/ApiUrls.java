package app.config;

public class ApiUrls {

    public String getBaseUrl() {
        return "https://www.retail-api.example/api/";
    }
}
