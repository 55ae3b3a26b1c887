/*
 * Retrofit interface for notification CRUD: add and get use notification/, while update and delete
 * target one notification by id; delete's Call<Void> carries no response body.
 */
package app.dravivia.barometerandaltimeter.framework.firebase.api.datasource;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import model.Notification;

public interface ApiNotifications {

    @POST("notification/")
    Call<Notification> add(@Body Notification notification);

    /**
     * notificationId fills the path segment, so update(5, n) sends PUT to notification/5/ with n
     * as the body.
     */
    @PUT("notification/{notificationId}/")
    Call<Notification> update(@Path("notificationId") int notificationId, @Body Notification notification);

    @DELETE("notification/{notificationId}/")
    Call<Void> delete(@Path("notificationId") int notificationId);

    @GET("notification/")
    Call<List<Notification>> get();
}
