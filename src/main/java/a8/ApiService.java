/*
 * Declares the one Retrofit call the app makes: a GET of one sheet range, with the key as a query
 * parameter, parsed into SheetResponse.
 */
package a8;

import g8.SheetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Sheets API's values endpoint. The spreadsheet id is a placeholder, like the API key that
 * NotificationsActivity sends.
 */
public interface ApiService {
    @GET("v4/spreadsheets/YOUR_SPREADSHEET_ID/values/{range}")
    Call<SheetResponse> getSheetData(@Path("range") String range, @Query("key") String key);
}
