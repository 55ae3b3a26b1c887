/*
 * Declares storage endpoints under storage/ with overloads for single and bulk work. add posts one
 * item or a list. delete removes one item through a UUID path segment, or sends a list to a bulk
 * hard-delete route. get reads storage/, and getRaw requests a caller-supplied URL; both parse a
 * StorageItemsResultApi.
 */
package com.quanoria.android.barometer.networkstorage;

import com.quanoria.android.barometer.networkstorage.model.StorageDeleteItemApi;
import com.quanoria.android.barometer.networkstorage.model.StorageItemApi;
import com.quanoria.android.barometer.networkstorage.model.StorageItemsResultApi;

import coroutines.SuspendContinuation;

import java.util.List;
import java.util.UUID;

import network.ApiResponse;

import http.BodyParam;
import http.HttpDelete;
import http.HttpGet;
import http.HttpRequest;
import http.HttpPost;
import http.PathParam;
import http.UrlParam;

public interface StorageApi {
    @HttpPost("storage/")
    Object add(@BodyParam StorageItemApi storageItemApi, SuspendContinuation<? super ApiResponse<StorageItemApi>> continuation);

    @HttpPost("storage/bulk_create/")
    Object add(@BodyParam List<StorageItemApi> list, SuspendContinuation<? super ApiResponse<List<StorageItemApi>>> continuation);

    /**
     * Uses the generic request annotation with hasBody = true because this DELETE carries a
     * request body listing the items to remove.
     */
    @HttpRequest(hasBody = true, method = "DELETE", path = "storage/bulk_hard_delete/")
    Object delete(@BodyParam List<StorageDeleteItemApi> list, SuspendContinuation<? super ApiResponse<Void>> continuation);

    /**
     * The UUID fills the {itemId} placeholder, giving storage/<uuid>/ with the trailing slash
     * kept.
     */
    @HttpDelete("storage/{itemId}/")
    Object delete(@PathParam("itemId") UUID uuid, SuspendContinuation<? super ApiResponse<Void>> continuation);

    @HttpGet("storage/")
    Object get(SuspendContinuation<? super ApiResponse<StorageItemsResultApi>> continuation);

    /**
     * The annotation carries no path; the url argument supplies the whole target.
     */
    @HttpGet
    Object getRaw(@UrlParam String url, SuspendContinuation<? super ApiResponse<StorageItemsResultApi>> continuation);
}
