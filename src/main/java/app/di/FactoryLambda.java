/*
 * Produces a value with no arguments, the branch chosen by kind: kinds 0 to 3 call
 * com.facebook.appevents.j_2.y and start a rewarded interstitial, while the rest return constants,
 * new objects, the current time, a random UUID or SQLiteDatabase methods found by reflection.
 * Kinds 5, 9, 21, 23, 24, 27, 28 and the default build a new object on every invoke, so two calls
 * never share one.
 */
package app.di;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import ads.controller.AdFlowController;
import app.ads2.AdsManager;
import app.log.AppLogger;
import app.recommendation.DialogManager;
import app.registry.AppRegistry;
import app.registry.RegistryProvider;

import app.barometer.ui.A2_2;
import app.barometer.ui.A3_2;
import app.barometer.ui.C2_2;
import app.barometer.ui.H1_2;
import app.barometer.ui.I1_2;
import app.barometer.ui.J1_2;
import app.barometer.ui.N1_2;
import app.barometer.ui.O1_2;
import app.barometer.ui.S3;
import app.barometer.ui.i4_2;
import app.barometer.ui.i5_2;
import app.barometer.ui.m3_2;
import androidx.compose.material3.Shapes;

import androidx.compose.runtime.ProvidableCompositionLocal;

import java.lang.reflect.Method;
import java.util.UUID;

public final class FactoryLambda implements kotlin.jvm.functions.Function0 {

   /**
    * Any value outside 0 to 28 yields new r1.f_2(0).
    */
   public final int kind;

   public FactoryLambda(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      kotlin.Unit unit = Bb.D_2.a;
      switch(kind) {
      // getClass throws NullPointerException if RegistryProvider.registry is null, before j_2.y
      // runs; a null AdsManager.adsConfig throws IllegalArgumentException only after the j_2.y
      // call has run.
      case 0: {
         RegistryProvider.registry.getClass();
         com.facebook.appevents.j_2.y(AppRegistry.delegate, "ActionCarouselUserTapUnitSelected");
         AdFlowController flowController = AdsManager.adsConfig;
         if (flowController == null) {
            throw new IllegalArgumentException("Required value was null.");
         }

         flowController.showRewardedInterstitial(null, null, new i5_2(4));
         return unit;
      }
      // Kinds 1 to 3 repeat kind 0 step for step.
      case 1: {
         RegistryProvider.registry.getClass();
         com.facebook.appevents.j_2.y(AppRegistry.delegate, "ActionCarouselUserTapUnitSelected");
         AdFlowController flowController = AdsManager.adsConfig;
         if (flowController == null) {
            throw new IllegalArgumentException("Required value was null.");
         }

         flowController.showRewardedInterstitial(null, null, new i5_2(4));
         return unit;
      }
      case 2: {
         RegistryProvider.registry.getClass();
         com.facebook.appevents.j_2.y(AppRegistry.delegate, "ActionCarouselUserTapUnitSelected");
         AdFlowController flowController = AdsManager.adsConfig;
         if (flowController == null) {
            throw new IllegalArgumentException("Required value was null.");
         }

         flowController.showRewardedInterstitial(null, null, new i5_2(4));
         return unit;
      }
      case 3: {
         RegistryProvider.registry.getClass();
         com.facebook.appevents.j_2.y(AppRegistry.delegate, "ActionCarouselUserTapUnitSelected");
         AdFlowController flowController = AdsManager.adsConfig;
         if (flowController == null) {
            throw new IllegalArgumentException("Required value was null.");
         }

         flowController.showRewardedInterstitial(null, null, new i5_2(4));
         return unit;
      }
      case 4:
         return Boolean.TRUE;
      case 5:
         return new AppLogger();
      // setAccessible sits inside the try, so a refusal there also yields null instead of an
      // exception.
      case 6: {
         // Hidden framework method; null when it can't be reached.
         Method m;
         try {
            m = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            m.setAccessible(true);
         } catch (Throwable ignored) {
            m = null;
         }
         return m;
      }
      // Looks up beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the
      // return type of the Method held by the kotlin.Lazy in Y2.c_2.d; a null Method, a null
      // return type or any Throwable, including one from the Lazy's initialiser, gives null.
      case 7: {
         Method m;
         try {
            m = (Method)((kotlin.Lazy)Y2.c_2.d).getValue();
            if (m != null) {
               Class returnType = m.getReturnType();
               if (returnType != null) {
                  m = returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
               } else {
                  m = null;
               }
            } else {
               m = null;
            }
         } catch (Throwable ignored) {
            m = null;
         }
         return m;
      }
      // getClass throws NullPointerException if RegistryProvider.registry is null; otherwise
      // AppRegistry.delegate is returned as is.
      case 8:
         RegistryProvider.registry.getClass();
         return AppRegistry.delegate;
      case 9:
         return new DialogManager();
      case 10:
         // A boxed Long of milliseconds since the epoch, read anew on each call.
         return System.currentTimeMillis();
      case 11:
         float value = f0.j_2.a;
         return H1_2.a;
      case 12:
         ProvidableCompositionLocal localSizeProvider = f0.s_2.a;
         return N1_2.a;
      case 13:
         ProvidableCompositionLocal localSizeFormatter = f0.s_2.a;
         return O1_2.a;
      case 14:
         return f0.c0.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
               0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
      case 15:
         ProvidableCompositionLocal value2 = f0.c0.a;
         return Boolean.TRUE;
      case 16:
         // A new k1.z_2(7, 0L, null) is built per call before j0.b_2.v receives it.
         k1.z_2 state = new k1.z_2(7, 0L, null);
         return j0.b_2.v(state);
      case 17:
         Boolean flag = Boolean.FALSE;
         return j0.b_2.v(flag);
      case 18:
         // Kinds 18 and 19 return boxed Float values 0.0 and 1.0.
         float elevation = 0.0F;
         return elevation;
      case 19:
         float scale = 1.0F;
         return scale;
      case 20:
         S0.o_2 value3 = A2_2.a;
         return Boolean.TRUE;
      case 21:
         // Kind 21 and the default differ only in the r1.f_2 argument, 48 versus 0.
         return new r1.f_2(48);
      case 22:
         int value4 = C2_2.a;
         return Boolean.FALSE;
      case 23:
         // A version 4 UUID, different on each call.
         return UUID.randomUUID();
      case 24:
         return new m3_2();
      case 25:
         float focused = A3_2.a;
         return I1_2.a;
      case 26:
         float mode = S3.a;
         return J1_2.a;
      case 27:
         return new i4_2();
      case 28:
         return new Shapes();
      default:
         return new r1.f_2(0);
      }
   }
}
