/*
 * Hosts the settings list screen. On creation it sets the layout, attaches itself to a
 * SettingsPresenter, asks it for items and requests a banner into the adView slot. The presenter
 * calls back through SettingsView: showItems builds a new SettingsAdapter over the list, and
 * setupToolbar wires the toolbar. Row clicks and the toolbar's navigation button both route back
 * into the presenter, which is also told about every resume.
 */
package app.dravivia.barometerandaltimeter.presentation.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoria.android.barometer.altimeter.R;

import ids.ViewIds;

import settingsmodel.SettingsItem;

import kotlin.jvm.functions.Function1;

import settings.SettingsAdapter;
import settings.SettingsPresenter;
import settings.SettingsView;

import kotlin.jvm.internal.Lambda;

import ads.Analytics;

import java.util.List;

import kotlin.Unit;

public final class SettingsActivity extends AppCompatActivity implements SettingsView {
    private final SettingsPresenter presenter = new SettingsPresenter();

    /**
     * Null until the first showItems call, then replaced by a new adapter on each call.
     */
    private SettingsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        presenter.attach(this);
        presenter.loadItems();
        // Runs on every creation of the activity, including a recreation.
        Analytics.INSTANCE.getAdManager().loadBanner(this, R.id.adView, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded on every resume, including the first one, which comes right after onCreate.
        presenter.onResume();
    }

    @Override
    public void showItems(List<SettingsItem> items) {
        ((RecyclerView) findViewById(ViewIds.settingsList)).setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.settingsList);
        // A click on a row reaches presenter.onItemClicked through SettingsItemClickAdapter.
        adapter = new SettingsAdapter(this, items, new SettingsItemClickAdapter());

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupToolbar(){
        setSupportActionBar(findViewById(ViewIds.settingsToolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.s(true);
        ActionBar actionBar2 = getSupportActionBar();
        actionBar2.t(true);
        ((Toolbar) findViewById(ViewIds.settingsToolbar)).setNavigationOnClickListener(view -> onNavigationClicked(this, view));

    }

    @Override
    public void showPaywall() {
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public SettingsActivity getActivity() {
        return this;
    }

    private static final void onNavigationClicked(SettingsActivity activity, View view) {
        activity.presenter.onNavigationClicked();
    }

    /**
     * Wraps presenter.onItemClicked as the one-argument Kotlin function the adapter expects.
     * super(1) declares the arity, and invoke returns Unit.INSTANCE as the function type requires.
     */
    private final class SettingsItemClickAdapter extends Lambda<Unit> implements Function1<SettingsItem, Unit> {
        SettingsItemClickAdapter() {
            super(1);
        }

        public final void perform(SettingsItem it) {
            SettingsActivity.this.presenter.onItemClicked(it);
        }

        @Override
        public Unit invoke(SettingsItem p1) {
            perform(p1);
            return Unit.INSTANCE;
        }
    }

}
