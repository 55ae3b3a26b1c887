/*
 * Per-activity Hilt component that holds the activity and its retained and application parent
 * components, and passes them to the child builders it creates. Fragment builders receive all
 * three parents, while view model builders receive only the application and retained components.
 * The view model factory is assembled from the key map built in getViewModelKeys plus a fresh view
 * model builder. Each call to these methods therefore creates new objects rather than reusing
 * earlier ones.
 */
package app.di;

import android.app.Activity;

import com.google.android.gms.internal.measurement.x1_2;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

import ads.client.FragmentBuilderImpl;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final Activity activity;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    /**
     * Always refers to this same instance, because the constructor sets it;
     * fragmentComponentBuilder hands it to fragment builders as their activity parent.
     */
    public final ActivityComponentImpl activityComponentImpl;
    public final ApplicationComponent singletonImpl;

    public ActivityComponentImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
        this.activityComponentImpl = this;
        this.singletonImpl = applicationComponent;
        this.activityRetainedImpl = activityRetainedComponentImpl;
        this.activity = activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment builder gets its three parent components through public fields, each copied
        // here from this component's own fields.
        FragmentBuilderImpl result = new FragmentBuilderImpl();
        result.singletonImpl = singletonImpl;
        result.activityRetainedImpl = activityRetainedImpl;
        result.activityComponentImpl = activityComponentImpl;
        return result;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map tells the factory which view model classes are injectable. The builder lets
        // the factory create view model components sharing this activity's application and
        // retained parents.
        Map viewModelKeys = getViewModelKeys();
        ActivityRetainedComponentImpl retainedComponent = activityRetainedImpl;
        ApplicationComponent singletonComponent = singletonImpl;
        ViewModelComponentBuilderImpl componentBuilder = new ViewModelComponentBuilderImpl(singletonComponent, retainedComponent);
        DefaultViewModelFactories.InternalFactoryFactory factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, componentBuilder);
        return factory;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // This is the same construction as the builder inside getHiltInternalFactoryFactory, but
        // returned on its own. Each call yields a new builder whose saved state handle and
        // lifecycle fields are still unset.
        ActivityRetainedComponentImpl retainedComponent = this.activityRetainedImpl;
        ApplicationComponent singletonComponent = this.singletonImpl;
        ViewModelComponentBuilderImpl viewModelComponentBuilderImpl = new ViewModelComponentBuilderImpl(singletonComponent, retainedComponent);
        return viewModelComponentBuilderImpl;
    }

    @Override
    public Map getViewModelKeys() {
        // The 21 matches the number of names added below, one entry per injectable view model.
        x1_2.l(21, "expectedSize");
        C8.x_2 mapBuilder = new C8.x_2(21);
        // Every value is the same Boolean.TRUE, so only which names are present distinguishes the
        // entries.
        Boolean trueBoolean = Boolean.TRUE;
        // Keys are the class names of the injectable view models.
        mapBuilder.l("app.ui.ForgotPasswordViewModel", trueBoolean);
        mapBuilder.l("app.ui.PreferencesViewModel", trueBoolean);
        mapBuilder.l("app.di.WeatherViewModel", trueBoolean);
        mapBuilder.l("app.callbacks.StatusViewModel", trueBoolean);
        mapBuilder.l("app.settings4.SettingsViewModel", trueBoolean);
        mapBuilder.l("app.forecast.ui.TrackerViewModel", trueBoolean);
        mapBuilder.l("app.deleterange.PressureViewModel", trueBoolean);
        mapBuilder.l("app.settings4.HigherLowerViewModel", trueBoolean);
        mapBuilder.l("app.deleterange.HistoryViewModel", trueBoolean);
        mapBuilder.l("app.deleterange.DashboardViewModel", trueBoolean);
        mapBuilder.l("app.ui.compose.IntroViewModel", trueBoolean);
        mapBuilder.l("app.settings4.NotificationsViewModel", trueBoolean);
        mapBuilder.l("app.ui.AccountViewModel2", trueBoolean);
        mapBuilder.l("app.map.MeasurementViewModel", trueBoolean);
        mapBuilder.l("app.ui.stats.WeatherViewModel", trueBoolean);
        mapBuilder.l("app.map.MapViewModel", trueBoolean);
        mapBuilder.l("o7.g", trueBoolean);
        mapBuilder.l("app.ui.AccountViewModel", trueBoolean);
        mapBuilder.l("app.settings4.MainViewModel", trueBoolean);
        mapBuilder.l("app.settings4.TimeBasedNotificationsViewModel", trueBoolean);
        mapBuilder.l("weather.ui2.WeatherViewModel", trueBoolean);
        Map keys = mapBuilder.c();
        // LazyClassKeyMap wraps the name-keyed map so it can be looked up by class, resolving the
        // names only when needed.
        return dagger.internal.LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Each call returns a new view builder that holds no view yet; the view is set later
        // through the builder's view method.
        return new ViewComponentBuilderImpl(null);
    }
}
