/*
 * Declares the account HTTP endpoints. Each method takes a SuspendContinuation as its last
 * parameter and returns Object, and the ApiResponse type argument names the parsed body. Login,
 * social login and registration all yield LoginResponseDataApi. getAccount and updateAccount share
 * the auth/user/ path, using GET to read a UserApi and PUT to write one.
 */
package com.quanoria.android.barometer.networkaccount.datasource;

import com.quanoria.android.barometer.networkaccount.model.LoginDataApi;
import com.quanoria.android.barometer.networkaccount.model.LoginResponseDataApi;
import com.quanoria.android.barometer.networkaccount.model.PasswordResetApi;
import com.quanoria.android.barometer.networkaccount.model.RegularRegistrationDataApi;
import com.quanoria.android.barometer.networkaccount.model.TokenDataApi;
import com.quanoria.android.barometer.networkaccount.model.UserApi;

import coroutines.SuspendContinuation;

import network.ApiResponse;

import http.BodyParam;
import http.HttpGet;
import http.HttpPost;
import http.HttpPut;

public interface AccountsApi {
    @HttpGet("auth/user/")
    Object getAccount(SuspendContinuation<? super ApiResponse<UserApi>> continuation);

    /**
     * Both social login methods post a TokenDataApi body and differ only in their path.
     */
    @HttpPost("social/facebook/")
    Object loginFacebook(@BodyParam TokenDataApi tokenDataApi, SuspendContinuation<? super ApiResponse<LoginResponseDataApi>> continuation);

    @HttpPost("social/googgle/")
    Object loginGoogle(@BodyParam TokenDataApi tokenDataApi, SuspendContinuation<? super ApiResponse<LoginResponseDataApi>> continuation);

    @HttpPost("auth/login/")
    Object loginRegular(@BodyParam LoginDataApi loginDataApi, SuspendContinuation<? super ApiResponse<LoginResponseDataApi>> continuation);

    /**
     * Registration returns the same LoginResponseDataApi as login, so a successful registration
     * can be handled like a login.
     */
    @HttpPost("registration/register/")
    Object registerRegular(@BodyParam RegularRegistrationDataApi regularRegistrationDataApi, SuspendContinuation<? super ApiResponse<LoginResponseDataApi>> continuation);

    /**
     * The response type is ApiResponse<Void>, so only the call's outcome is reported and no body
     * is parsed.
     */
    @HttpPost("auth/password/reset/")
    Object resetPassword(@BodyParam PasswordResetApi passwordResetApi, SuspendContinuation<? super ApiResponse<Void>> continuation);

    /**
     * Sends the whole UserApi as the body and receives the updated user from the same path that
     * getAccount reads.
     */
    @HttpPut("auth/user/")
    Object updateAccount(@BodyParam UserApi userApi, SuspendContinuation<? super ApiResponse<UserApi>> continuation);
}
