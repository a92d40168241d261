/*
 * Each method returns a Retrofit Call that sends nothing until run; post sends fields as a form
 * body and expects a JSON object, and both gets expect a JSON array.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The server's calls; url is relative to the base URL.
 */
public interface ApiClient {
    @FormUrlEncoded
    @POST
    Call<JsonObject> post(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Call<JsonArray> get(@Url String url);

    @GET
    Call<JsonArray> get(@Url String url, @QueryMap Map<String, String> query);
}
