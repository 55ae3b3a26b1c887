/*
 * Hilt view model component: the constructor builds 21 ViewModelFactory instances, each given the
 * application component, this component and an index from 0 to 20, and getHiltViewModelMap
 * publishes them under string keys. Pairing is by position, the factory with index n under the
 * (n+1)th key, e.g. index 2 under app.di.WeatherViewModel. Adding a view model therefore takes a
 * new field, a new index and a new map entry, with both counts of 21 raised.
 */
package app.di;

import com.google.android.gms.internal.measurement.x1_2;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
   /**
    * Assigned before the factories are created, so it is already set when each factory receives
    * this.
    */
   public final androidx.lifecycle.SavedStateHandle lifecycleOwner;

   /**
    * viewModelFactory1 to viewModelFactory21 hold indexes 0 to 20 in order; the number in each
    * name is one above its index.
    */
   public final ViewModelFactory viewModelFactory1;

   public final ViewModelFactory viewModelFactory2;

   public final ViewModelFactory viewModelFactory3;

   public final ViewModelFactory viewModelFactory4;

   public final ViewModelFactory viewModelFactory5;

   public final ViewModelFactory viewModelFactory6;

   public final ViewModelFactory viewModelFactory7;

   public final ViewModelFactory viewModelFactory8;

   public final ViewModelFactory viewModelFactory9;

   public final ViewModelFactory viewModelFactory10;

   public final ViewModelFactory viewModelFactory11;

   public final ViewModelFactory viewModelFactory12;

   public final ViewModelFactory viewModelFactory13;

   public final ViewModelFactory viewModelFactory14;

   public final ViewModelFactory viewModelFactory15;

   public final ViewModelFactory viewModelFactory16;

   public final ViewModelFactory viewModelFactory17;

   public final ViewModelFactory viewModelFactory18;

   public final ViewModelFactory viewModelFactory19;

   public final ViewModelFactory viewModelFactory20;

   public final ViewModelFactory viewModelFactory21;

   public ViewModelComponentImpl(ApplicationComponent component, ActivityRetainedComponentImpl activityRetainedComponent, androidx.lifecycle.SavedStateHandle lifecycleOwner) {
      super();
      this.lifecycleOwner = lifecycleOwner;
      // Each factory gets this component before the constructor finishes; fields assigned later,
      // such as viewModelFactory21, are still null at that moment.
      viewModelFactory1 = new ViewModelFactory(component, this, 0);
      viewModelFactory2 = new ViewModelFactory(component, this, 1);
      viewModelFactory3 = new ViewModelFactory(component, this, 2);
      viewModelFactory4 = new ViewModelFactory(component, this, 3);
      viewModelFactory5 = new ViewModelFactory(component, this, 4);
      viewModelFactory6 = new ViewModelFactory(component, this, 5);
      viewModelFactory7 = new ViewModelFactory(component, this, 6);
      viewModelFactory8 = new ViewModelFactory(component, this, 7);
      viewModelFactory9 = new ViewModelFactory(component, this, 8);
      viewModelFactory10 = new ViewModelFactory(component, this, 9);
      viewModelFactory11 = new ViewModelFactory(component, this, 10);
      viewModelFactory12 = new ViewModelFactory(component, this, 11);
      viewModelFactory13 = new ViewModelFactory(component, this, 12);
      viewModelFactory14 = new ViewModelFactory(component, this, 13);
      viewModelFactory15 = new ViewModelFactory(component, this, 14);
      viewModelFactory16 = new ViewModelFactory(component, this, 15);
      viewModelFactory17 = new ViewModelFactory(component, this, 16);
      viewModelFactory18 = new ViewModelFactory(component, this, 17);
      viewModelFactory19 = new ViewModelFactory(component, this, 18);
      viewModelFactory20 = new ViewModelFactory(component, this, 19);
      viewModelFactory21 = new ViewModelFactory(component, this, 20);
   }

   @Override
   public final Map getHiltViewModelAssistedMap() {
      // Returns the same static D9.q_2.g reference on every call, whereas getHiltViewModelMap
      // builds a new map each time.
      return D9.q_2.g;
   }

   @Override
   public final Map getHiltViewModelMap() {
      // The 21 given here and to C8.x_2 equals the number of l calls below.
      x1_2.l(21, "expectedSize");
      // Keys are the view model class names.
      C8.x_2 builder = new C8.x_2(21);
      builder.l("app.ui.ForgotPasswordViewModel", viewModelFactory1);
      builder.l("app.ui.PreferencesViewModel", viewModelFactory2);
      // Three keys end in WeatherViewModel but differ in package, so all 21 keys are distinct
      // strings.
      builder.l("app.di.WeatherViewModel", viewModelFactory3);
      builder.l("app.callbacks.StatusViewModel", viewModelFactory4);
      builder.l("app.settings4.SettingsViewModel", viewModelFactory5);
      builder.l("app.forecast.ui.TrackerViewModel", viewModelFactory6);
      builder.l("app.deleterange.PressureViewModel", viewModelFactory7);
      builder.l("app.settings4.HigherLowerViewModel", viewModelFactory8);
      builder.l("app.deleterange.HistoryViewModel", viewModelFactory9);
      builder.l("app.deleterange.DashboardViewModel", viewModelFactory10);
      builder.l("app.ui.compose.IntroViewModel", viewModelFactory11);
      builder.l("app.settings4.NotificationsViewModel", viewModelFactory12);
      builder.l("app.ui.AccountViewModel2", viewModelFactory13);
      builder.l("app.map.MeasurementViewModel", viewModelFactory14);
      builder.l("app.ui.stats.WeatherViewModel", viewModelFactory15);
      builder.l("app.map.MapViewModel", viewModelFactory16);
      builder.l("o7.g", viewModelFactory17);
      builder.l("app.ui.AccountViewModel", viewModelFactory18);
      builder.l("app.settings4.MainViewModel", viewModelFactory19);
      builder.l("app.settings4.TimeBasedNotificationsViewModel", viewModelFactory20);
      builder.l("weather.ui2.WeatherViewModel", viewModelFactory21);
      Map map = builder.c();
      // LazyClassKeyMap lets a lookup by Class find the entry stored under that class's name
      // string.
      return dagger.internal.LazyClassKeyMap.of(map);
   }
}
