/*
 * Main screen host that ties a MainPresenter to the activity's lifecycle and views, with the
 * activity serving as the presenter's MainView. onCreate inflates the layout, loads the banner,
 * attaches and starts the presenter, then sets up the navigation graph, drawer and bottom bar.
 * Later lifecycle, activity-result and permission callbacks are forwarded to the same presenter,
 * which is told of destruction in onDestroy. Drawer items dispatch to account, contact, premium
 * and presenter actions, and the get*Fragment methods let the presenter reach whichever tab
 * fragment currently sits in the navigation host.
 */
package app.dravivia.barometerandaltimeter.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.l_2;
import androidx.navigation.u_2;

import app.dravivia.barometerandaltimeter.presentation.main.fragment.altimeter.AltimeterFragment;
import app.dravivia.barometerandaltimeter.presentation.main.fragment.barometer.BarometerGroundLevelFragment;
import app.dravivia.barometerandaltimeter.presentation.main.fragment.barometer.BarometerSeaLevelFragment;
import app.dravivia.barometerandaltimeter.presentation.main.fragment.weather.WeatherFragment;

import com.quanoria.android.barometer.altimeter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import account.AccountSupport;

import ads.Analytics;

import ids.ViewIds;

import mainscreen.AdPolicy;
import mainscreen.MainPresenter;
import mainscreen.MainView;

import util.ContactHelper;
import util.FeatureFlags;

public final class MainActivity extends AppCompatActivity implements MainView {
    /**
     * Created with the activity and kept for its whole life; onCreate gives it this view before
     * starting it, and the drawer handler reaches it through getPresenter.
     */
    private final MainPresenter presenter = new MainPresenter();

    private final void initNavigation() {

        // The controller comes from the host fragment id; the navigation_main graph resource is
        // resolved through it and handed to a second lookup of the same host id before the bottom
        // bar is bound.
        final NavController navController = u_2.b(this, R.id.homeNavigationHostFragment);
        final l_2 navGraph =
                navController.D().b(R.navigation.navigation_main);
        u_2.b(this, R.id.homeNavigationHostFragment).f0(navGraph);

        ((NavigationView) findViewById(ViewIds.navigationView)).setNavigationItemSelectedListener(menuItem -> MainActivity.onNavigationItemSelected(MainActivity.this, menuItem));

        // The bottom bar is bound to the same controller and then given the tabs_menu resource.
        BottomNavigationView navigationView = findViewById(ViewIds.bottomNavigationView);
        h1.b_2.c(navigationView, navController);
        ((BottomNavigationView) findViewById(ViewIds.bottomNavigationView)).e(R.menu.tabs_menu);
    }

    /**
     * Every listed id, and any id not listed, ends in marking the item checked, calling f() on the
     * drawer and returning true, so the selection is always reported as handled.
     */
    private static final boolean onNavigationItemSelected(MainActivity activity, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navAccount:
                AccountSupport.Companion.getInstance().openAccount(activity);
                break;
            case R.id.navContactUs:
                ContactHelper contactHelper = ContactHelper.INSTANCE;
                String string = activity.getString(R.string.app_name);
                // mask 12: the two null arguments take their default values
                ContactHelper.contactUs(contactHelper, activity, string, null, null, 12, null);
                break;
            case R.id.navMoreApps:
                activity.getPresenter().openMoreApps();
                break;
            case R.id.navPremium:
                activity.getPresenter().getPremiumManager().openPremium();
                break;
            case R.id.navRateUs:
                activity.getPresenter().rateApp();
                break;
            case R.id.navSettings:
                activity.getPresenter().openSettings();
                break;
            case R.id.navShareApp:
                activity.getPresenter().shareApp();
                break;
        }
        item.setChecked(true);
        ((DrawerLayout) activity.findViewById(ViewIds.drawerLayout)).f();
        return true;
    }

    @Override
    public void onPageSelected(int n, boolean b) {

    }

    public final MainPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void hidePremiumItems() {
        // Premium entries are hidden only when the feature flag reports premium; otherwise the
        // menu stays as inflated. Each findItem result is null-checked because Menu.findItem
        // returns null when the menu lacks that id.
        if (FeatureFlags.INSTANCE.isPremium()) {
            MenuItem premiumFilter = ((NavigationView) findViewById(ViewIds.navigationView)).getMenu().findItem(R.id.navGroupPremium);
            if (premiumFilter != null) {
                premiumFilter.setVisible(false);
            }
            MenuItem filter = ((NavigationView) findViewById(ViewIds.navigationView)).getMenu().findItem(R.id.navPremium);
            if (filter != null) {
                filter.setVisible(false);
            }
        }
    }

    @Override
    public BarometerSeaLevelFragment getSeaLevelFragment() {
        try {
            // Looks in the navigation host's child manager and takes entry 0 of s0(); a null host
            // or manager, an entry of another type, or any exception raised during the lookup all
            // give null.
            Fragment navHostFragment = this.b0().e0(R.id.homeNavigationHostFragment);
            FragmentManager fragmentManager = navHostFragment == null ? null : navHostFragment.o0();
            Fragment fragment = fragmentManager == null ? null : fragmentManager.s0().get(0);
            return fragment instanceof BarometerSeaLevelFragment ? (BarometerSeaLevelFragment)fragment : null;
        } catch (Exception excep) {
            return null;
        }
    }


    @Override
    public void setToolbarTitle(String title) {
        ((Toolbar) MainActivity.this.findViewById(ViewIds.toolbar)).setTitle(title);
    }

    @Override
    public BarometerGroundLevelFragment getGroundLevelFragment() {
        try {
            // Same lookup as getSeaLevelFragment; null unless that entry is a
            // BarometerGroundLevelFragment.
            Fragment navHostFragment = b0().e0(R.id.homeNavigationHostFragment);
            FragmentManager fragmentManager = navHostFragment == null ? null : navHostFragment.o0();
            Fragment fragment = fragmentManager == null ? null : fragmentManager.s0().get(0);
            return fragment instanceof BarometerGroundLevelFragment ? (BarometerGroundLevelFragment)fragment : null;
        } catch (Exception excep) {
            return null;
        }
    }

    @Override
    public Context getAppContext() {
        Context applicationContext = this.getApplicationContext();
        return applicationContext;
    }

    @Override
    public void onReady() {
    }

    @Override
    public MainActivity getActivity() {

        return this;
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        // When n0() returns null the home-button setup with ic_menu is skipped; the toolbar is
        // still set as the support action bar.
        androidx.appcompat.app.a_2 actionBar = n0();
        if (actionBar != null) {
            actionBar.s(true);
            actionBar.u(R.drawable.ic_menu);
        }
    }

    @Override
    public WeatherFragment getWeatherFragment() {
        try {
            // Same lookup as getSeaLevelFragment; null unless that entry is a WeatherFragment.
            Fragment navHostFragment = this.b0().e0(R.id.homeNavigationHostFragment);
            FragmentManager fragmentManager = navHostFragment == null ? null : navHostFragment.o0();
            Fragment fragment = fragmentManager == null ? null : fragmentManager.s0().get(0);
            return fragment instanceof WeatherFragment ? (WeatherFragment)fragment : null;
        } catch (Exception excep) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        // super runs first, then the presenter receives the same request code, result code and
        // intent.
        super.onActivityResult(n, n2, intent);
        this.presenter.onActivityResult(n, n2, intent);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Layout comes first: the banner targets R.id.adView and initNavigation looks up views by
        // id, and both need the inflated layout.
        this.setContentView(R.layout.activity_main);
        Analytics.Companion.getInstance().loadBanner(this, R.id.adView, true);
        // attachView precedes start, so the presenter already holds this MainView when it starts.
        this.presenter.attachView(this);
        this.presenter.start();
        this.initNavigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView and start calls in onCreate.
        this.presenter.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The navigation helper gets the first chance at the item; only when it returns false is
        // the home button checked, calling G on the drawer with the start gravity, and the
        // superclass then decides the returned result.
        boolean b = h1.a_2.a(menuItem, androidx.navigation.a_2.a(this, R.id.homeNavigationHostFragment));
        if (!b) {
            if (menuItem.getItemId() == android.R.id.home) {
                // 8388611 is GravityCompat.START
                ((DrawerLayout) this.findViewById(ViewIds.drawerLayout)).G(8388611);
            }
            b = super.onOptionsItemSelected(menuItem);
        }
        return b;
    }

    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        // super runs first, then the presenter gets the unchanged request code, permissions and
        // grant results.
        this.presenter.onRequestPermissionsResult(n, array, array2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is notified after super.onResume on every resume, not only the first.
        this.presenter.onResume();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public AltimeterFragment getAltimeterFragment() {
        try {
            // Same lookup as getSeaLevelFragment; null unless that entry is an AltimeterFragment.
            Fragment navHostFragment = this.b0().e0(R.id.homeNavigationHostFragment);
            FragmentManager fragmentManager = navHostFragment == null ? null : navHostFragment.o0();
            Fragment fragment = fragmentManager == null ? null : fragmentManager.s0().get(0);
            return fragment instanceof AltimeterFragment ? (AltimeterFragment)fragment : null;
        } catch (Exception excep) {
            return null;
        }
    }

    @Override
    public void hideLoading() {
    }

    public final void showAdIfNeeded() {
        // A new AdPolicy is built on each call; when isAdFree reports false, an interstitial
        // tagged onDemand is requested with 0 and the no-op EmptyCallback.INSTANCE as its other
        // arguments, and otherwise nothing is shown.
        AdPolicy adPolicy = new AdPolicy();
        if (!adPolicy.isAdFree(this)) {
            Analytics.Companion.getInstance().showInterstitial("onDemand", 0, EmptyCallback.INSTANCE);
        }
    }
}
