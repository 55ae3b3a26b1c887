/*
 * Retrofit interface for the single path accounts/user/: POST registers and PUT updates with an
 * Account body, GET fetches, and each returns Call<Account>.
 */
package app.dravivia.barometerandaltimeter.framework.firebase.api.datasource;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import model.Account;

public interface ApiAccounts {

    @POST("accounts/user/")
    Call<Account> register(@Body Account account);

    @GET("accounts/user/")
    Call<Account> getAccount();

    @PUT("accounts/user/")
    Call<Account> updateAccount(@Body Account account);
}
