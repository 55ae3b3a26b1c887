/*
 * Runs one of ten actions, chosen by kind, when invoked with no arguments; each kind reads the
 * three Object fields as different types. Kinds 0 to 8 pass captured values or MutableState
 * contents to callbacks; any other kind stores work progress through the WorkDatabase of the
 * x3.n_2 in callback and returns null.
 */
package app.di;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import Y6.FabItem;
import app.ui.compose.ScrollToNextPage;
import app.model.ParamType;
import app.model.PressureTrendTime;
import ui.notifications.TimeBasedNotificationUI;

import app.barometer.ui.C4_2;
import androidx.compose.material3.SheetValue;
import app.barometer.ui.X5_2;
import app.barometer.ui.f3_2;

import java.util.UUID;
import androidx.compose.runtime.MutableState;

public final class ActionLambda implements kotlin.jvm.functions.Function0 {
   public final Object callback;
   public final Object target;
   public final Object argument;

   public final int kind;

   public ActionLambda(Object callback, Object target, Object argument, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch(kind) {
      case 0:
         ((kotlin.jvm.functions.Function2)this.callback).invoke((ParamType)target, (Float)argument);
         return Bb.D_2.a;
      // Unlike kind 0, both MutableState holders are read at invoke time, so the callback gets
      // their latest values.
      case 1:
         ParamType paramType = (ParamType)((MutableState)target).getValue();
         Float amount = (Float)((MutableState)argument).getValue();
         ((kotlin.jvm.functions.Function2)callback).invoke(paramType, amount);
         return Bb.D_2.a;
      // The callback runs with the FabItem before argument's MutableState is set to FALSE, so it
      // still sees the earlier state.
      case 2:
         ((kotlin.jvm.functions.Function1)callback).invoke((FabItem)target);
         Boolean value = Boolean.FALSE;
         ((MutableState)this.argument).setValue(value);
         return Bb.D_2.a;
      case 3:
         androidx.compose.foundation.pager.PagerState pager = (androidx.compose.foundation.pager.PagerState)callback;
         // With 3 pages, pages 0 and 1 hand ScrollToNextPage to ac.B_2.y; page 2, or any page when
         // the count is 0, calls argument.
         if (pager.getCurrentPage() < pager.getPageCount() - 1) {
            ScrollToNextPage scroll = new ScrollToNextPage(pager, null);
            ac.B_2.y((kotlinx.coroutines.CoroutineScope)target, null, null, scroll, 3);
         } else {
            ((kotlin.jvm.functions.Function0)argument).invoke();
         }

         return Bb.D_2.a;
      case 4:
         // Only a TRUE answer from callback.d.d for SheetValue.Expanded hands f3_2 to ac.B_2.y;
         // TRUE is returned either way.
         if ((Boolean)((C4_2)callback).d.d.invoke(SheetValue.Expanded)) {
            f3_2 block = new f3_2((C4_2)argument, null);
            ac.B_2.y((kotlinx.coroutines.CoroutineScope)target, null, null, block, 3);
         }

         return Boolean.TRUE;
      case 5: {
         // Both halves of the packed size are float bits.
         long size = X5_2.q((f0.n_2)callback);
         // The high 32 bits carry the width and the low 32 the height: a size of
         // 0x400000003F800000 gives width 2.0 and height 1.0.
         float width = Float.intBitsToFloat((int)(size >> 32));
         r1.c_2 density = (r1.c_2)target;
         long offset = O8.c_2.c(density.b0(width), density.b0(Float.intBitsToFloat((int)(size & 0xffffffffL))));
         return ((B0.c_2)((MutableState)argument).getValue()).a(offset);
      }
      // Kinds 6 and 8 call the one-argument callback before argument; kind 7 runs callback with no
      // arguments first and then target with the PressureTrendTime.
      case 6:
         ((kotlin.jvm.functions.Function1)callback).invoke((kotlin.Pair)target);
         ((kotlin.jvm.functions.Function0)argument).invoke();
         return Bb.D_2.a;
      case 7:
         ((kotlin.jvm.functions.Function0)callback).invoke();
         ((kotlin.jvm.functions.Function1)target).invoke((PressureTrendTime)argument);
         return Bb.D_2.a;
      case 8:
         ((kotlin.jvm.functions.Function1)this.callback).invoke((TimeBasedNotificationUI)this.target);
         ((kotlin.jvm.functions.Function0)this.argument).invoke();
         return Bb.D_2.a;
      default:
         x3.n_2 updater = (x3.n_2)callback;
         updater.getClass();
         UUID workSpecId = (UUID)target;
         String workSpecIdStr = workSpecId.toString();
         n3.v_2 logger = n3.v_2.e();
         String idText = String.valueOf(workSpecId);
         n3.i_2 progressData = (n3.i_2)argument;
         String message = "Updating progress for " + idText + " (" + progressData + ")";
         String tag = x3.n_2.c;
         logger.a(tag, message);
         // q runs exactly once on both the success and the failure path; u runs only if every
         // earlier step succeeded.
         WorkDatabase workDatabase = updater.a;
         workDatabase.c();
         try {
            androidx.work.impl.model.WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecIdStr);
            // A missing WorkSpec throws; the catch below logs it under the same tag, runs q and
            // rethrows that exception.
            if (workSpec == null) {
               throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
            if (workSpec.state == n3.D_2.RUNNING) {
               androidx.work.impl.model.WorkProgress progress = new androidx.work.impl.model.WorkProgress(workSpecIdStr, progressData);
               androidx.work.impl.model.WorkProgressDao progressDao = workDatabase.workProgressDao();
               O2.B_2 database = workDatabase;
               // If insert throws, u is skipped, q still runs, and the error reaches the outer
               // catch.
               database.b();
               database.c();
               try {
                  progressDao.insert(progress);
                  database.u();
               } finally {
                  database.q();
               }
            } else {
               n3.v_2.e().h(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecIdStr + ") is not in a RUNNING state.");
            }

            workDatabase.u();
         } catch (Throwable error) {
            try {
               n3.v_2.e().d(tag, "Error updating Worker progress", error);
               throw error;
            } finally {
               workDatabase.q();
            }
         }
         workDatabase.q();
         return null;
      }
   }
}
