/*
 * Resumption frame for SettingsRepository.isAlarmEnabled: it keeps the repository, the resume
 * value and the state label, and re-enters that method with itself once resumed.
 */
package app.barometer.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultGContinuation extends ContinuationImpl {

   public ResultGContinuation(SettingsRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   public Object result;
   public int label;
   public final SettingsRepository owner;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return owner.isAlarmEnabled(this);
   }
}
