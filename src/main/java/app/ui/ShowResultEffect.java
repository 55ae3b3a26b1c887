/*
 * Reacts to each emitted value by showing a message through host.alerter. create makes a fresh
 * instance that holds the value in result, and invokeSuspend reads that field. An instance made by
 * the constructor alone therefore has a null result and shows nothing. The body never suspends, so
 * invoke can run it to the end at once.
 */
package app.ui;

import app.altimeter.ui.Alerter;
import app.altimeter.ui.DialogMessenger;
import app.error.ErrorResult;
import app.error.ApiResult;
import app.error.TokenResult;
import com.google.android.gms.internal.measurement.x1_2;
import com.telvilor.coreui.R;

/**
 * On each result, shows a success alert for TokenResult or an error message for ErrorResult. Any
 * other ApiResult shows nothing.
 */
public final class ShowResultEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountViewModel2 host;

    /**
     * Written only by create; read once in invokeSuspend.
     */
    public Object result;

    public ShowResultEffect(AccountViewModel2 host, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ShowResultEffect effect = new ShowResultEffect(host, continuation);
        effect.result = value;
        return effect;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Runs the new instance to completion at once and always returns Unit. A value that is not
        // an ApiResult throws ClassCastException here.
        var effect = (ShowResultEffect) create((ApiResult) value, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit        unit   = Bb.D_2.a;
        
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(outcome);
        ApiResult event = (ApiResult) this.result;
        boolean isToken = event instanceof TokenResult;
        
        if (isToken) {
            // alerter is cast to DialogMessenger for both messages, so a host whose alerter is
            // another kind of Alerter throws ClassCastException here.
            Alerter alerter = host.alerter;
            int userHasBeenUpdated = R.string.user_has_been_updated;
            
            ((DialogMessenger) alerter).showSuccess(userHasBeenUpdated);
        } else if (event instanceof ErrorResult) {
            Alerter alerter = host.alerter;
            // showMessage gets R.string.error, the message id, a color resource and null.
            int unknownErrorOccured = R.string.unknown_error_occured;
            
            ((DialogMessenger) alerter).showMessage(R.string.error, unknownErrorOccured, com.quanoria.android.apps.webcam.coredesignsystem.R.color.error, null);
        }
        return Bb.D_2.a;
    }
}
