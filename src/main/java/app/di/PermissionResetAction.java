/*
 * A no-argument callback that writes fixed values into two MutableState holders, chosen by stage.
 * Stage 0 stores ParamType.AVERAGE and null, stage 1 stores false in both, and any other stage
 * stores null and false. The holders are untyped here, so each caller must pass states whose
 * readers accept these values.
 */
package app.di;

import androidx.compose.runtime.MutableState;
import app.model.ParamType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionResetAction implements Function0 {
   public final int stage;
   public final MutableState locationState;
   public final MutableState errorState;

   public PermissionResetAction(MutableState locationState, MutableState errorState, int stage) {
      this.stage = stage;
      this.locationState = locationState;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke() {
      switch (this.stage) {
         case 0: {
            this.locationState.setValue(ParamType.AVERAGE);
            this.errorState.setValue(null);
            return Unit.INSTANCE;
         }
         case 1: {
            // Unlike stage 0, errorState gets false rather than null, so its readers must handle
            // both values.
            this.locationState.setValue(false);
            this.errorState.setValue(false);
            return Unit.INSTANCE;
         }
         default: {
            // locationState can thus receive a ParamType, a Boolean or null depending on stage.
            this.locationState.setValue(null);
            this.errorState.setValue(false);
            return Unit.INSTANCE;
         }
      }
   }
}
