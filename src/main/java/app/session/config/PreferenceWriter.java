/*
 * Edits one DataStore preference inside a mutable preferences block, then passes the owner and the
 * edited preferences to SessionPreferences.persist. The key, value and owner are fixed at
 * construction. create binds the MutablePreferences it receives to a new instance, and invoke runs
 * the body immediately and returns Unit.
 */
package app.session.config;

import Bb.D_2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.android.gms.internal.measurement.x1_2;

public final class PreferenceWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final Preferences.Key key;
    public final SessionPreferences owner;
    /**
     * Set only by create. An instance built through the constructor alone has it null, and the
     * body would then throw NullPointerException when it sets or removes the key.
     */
    public Object prefs;
    public final Object value;

    public PreferenceWriter(Object obj, Preferences.Key key, SessionPreferences sessionPreferences, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.value = obj;
        this.key = key;
        this.owner = sessionPreferences;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        PreferenceWriter preferenceWriter = new PreferenceWriter(this.value, this.key, this.owner, continuation2);
        preferenceWriter.prefs = obj;
        return preferenceWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferenceWriter preferenceWriter = (PreferenceWriter) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = D_2.a;
        preferenceWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        Preferences.Key key = this.key;
        Object obj2 = this.value;
        // A null value removes the key
        if (obj2 != null) {
            mutablePreferences.set(key, obj2);
        } else {
            mutablePreferences.remove(key);
        }
        // persist runs after the set or remove, so it receives preferences that already hold the
        // change.
        SessionPreferences.persist(this.owner, mutablePreferences);
        return D_2.a;
    }
}
