/*
 * A no-argument callback that sets the granted state to true, asks the supplied launcher for the
 * fine location permission and then sets the denied state to false. Both switch branches run the
 * same three steps, so the stage passed to the constructor does not change the outcome.
 */
package app.di;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionGrantAction implements Function0 {
   public final int stage;
   public final ActivityResultLauncher permissionLauncher;
   public final MutableState grantedState;
   public final MutableState deniedState;

   public PermissionGrantAction(ActivityResultLauncher permissionLauncher, MutableState grantedState, MutableState deniedState, int stage) {
      this.stage = stage;
      this.permissionLauncher = permissionLauncher;
      this.grantedState = grantedState;
      this.deniedState = deniedState;
   }

   @Override
   public final Object invoke() {
      switch (this.stage) {
         case 0: {
            // Runs before launch, so grantedState is already true when the request starts.
            // deniedState is cleared only after launch returns; if launch throws, deniedState
            // stays as it was.
            this.grantedState.setValue(true);
            this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            this.deniedState.setValue(false);
            return Unit.INSTANCE;
         }
         default: {
            this.grantedState.setValue(true);
            this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            this.deniedState.setValue(false);
            return Unit.INSTANCE;
         }
      }
   }
}
