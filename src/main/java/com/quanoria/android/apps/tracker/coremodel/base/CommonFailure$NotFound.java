/*
 * Abstract subtype of Failure.ApiFailure with no members, so code can tell it apart from other API
 * failures only by its type.
 */
package com.quanoria.android.apps.tracker.coremodel.base;

import com.quanoria.android.apps.webcam.coremodel.base.Failure;

public abstract class CommonFailure$NotFound extends Failure.ApiFailure {
}
