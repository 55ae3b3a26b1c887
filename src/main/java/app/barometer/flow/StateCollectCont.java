/*
 * Continuation for a suspending SettingsRepository.getAutoSaveInterval call: it stores the resume
 * value in result and the state in label, then on resume calls getAutoSaveInterval again, passing
 * itself.
 */
package app.barometer.flow;

public final class StateCollectCont extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final SettingsRepository source;
    public int label;

    public StateCollectCont(SettingsRepository source, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed for the suspend method's state machine
        this.label |= 0x80000000;
        return this.source.getAutoSaveInterval(this);
    }
}
