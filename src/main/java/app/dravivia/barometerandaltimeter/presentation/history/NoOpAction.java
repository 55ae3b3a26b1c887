/*
 * A shared Kotlin zero-argument function whose invoke does nothing and returns Unit. Its single
 * INSTANCE is passed to Analytics.track as the callback.
 */
package app.dravivia.barometerandaltimeter.presentation.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   NoOpAction() {
      super(0);
   }

   public final void noOp() {
   }

   @Override
   public Object invoke() {
      noOp();
      return Unit.INSTANCE;
   }
}
