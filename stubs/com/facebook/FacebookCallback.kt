// Stand-in for the Facebook SDK's FacebookCallback: how a log-in ended.
package com.facebook

interface FacebookCallback<T> {
    fun onSuccess(result: T)
    fun onCancel()
    fun onError(error: FacebookException)
}
