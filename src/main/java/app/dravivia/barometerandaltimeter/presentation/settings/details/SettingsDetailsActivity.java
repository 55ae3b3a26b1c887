/*
 * Drives the settings detail screen, which shows either a list of setting choices or a list of
 * editable data items. On creation it attaches itself to a SettingsDetailsPresenter, loads data,
 * reads intent extras for the setting type and add-button visibility, wires the add button and
 * requests a banner. The presenter calls back through SettingsDetailsView to fill the list, set
 * the toolbar, show dialogs and toggle the progress bar. Item clicks, dialog results and
 * navigation flow back into the presenter. Both lists share the detailsList RecyclerView, so
 * whichever show method ran last decides its adapter.
 */
package app.dravivia.barometerandaltimeter.presentation.settings.details;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dravivia.barometerandaltimeter.MyApplication;

import com.quanoria.android.barometer.altimeter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ids.ViewIds;

import settingsmodel.SettingsItem;
import settingsmodel.SettingsType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import settings.SettingsAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settingsdetails.DataEditDialog;
import settingsdetails.DataItemAdapter;
import settingsdetails.ScreenView;
import settingsdetails.SettingsDetailsPresenter;
import settingsdetails.SettingsDetailsView;

import ads.Analytics;

import settingsdata.DataEntry;
import settingsdata.DataItem;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;

import dialogs.DialogHelper;

public final class SettingsDetailsActivity extends AppCompatActivity implements SettingsDetailsView, ScreenView {
    /**
     * Set by showItems, which creates a new instance on each call.
     */
    private SettingsAdapter adapter;
    private final SettingsDetailsPresenter presenter = new SettingsDetailsPresenter();
    /**
     * Created once and reused by every showDetailItems call; only its items and its click listener
     * change.
     */
    private DataItemAdapter detailsAdapter = new DataItemAdapter();
    /**
     * Stays null until the first showDetailItems call. This keeps the divider from being added to
     * the list more than once.
     */
    private DividerItemDecoration detailsDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_details);
        presenter.attach(this);
        presenter.loadData();
        handleIntentExtras();
        ((FloatingActionButton) findViewById(ViewIds.addButton)).setOnClickListener(this::onFabClicked);
        Analytics.INSTANCE.getAdManager().loadBanner(this, R.id.adView, true);
    }

    private void handleIntentExtras() {
        if (getIntent().hasExtra("settings_item")) {
            // The extra holds an ordinal into SettingsType.values(); for example, 1 selects the
            // second constant. A value outside the enum's range throws
            // ArrayIndexOutOfBoundsException. The default of 0 is never used, because hasExtra is
            // checked first.
            SettingsType type = SettingsType.values()[getIntent().getIntExtra("settings_item", 0)];
            presenter.setSettingType(type);
        }
        // The add button is made visible only when this flag is present and true; otherwise it
        // keeps the visibility set in the layout.
        if (getIntent().hasExtra("add_toolbar_add_btn")
                && true == getIntent().getBooleanExtra("add_toolbar_add_btn", false)) {
                    ((FloatingActionButton) findViewById(ViewIds.addButton)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        // Each title update makes the toolbar the action bar again and routes its navigation
        // button to the presenter.
        setSupportActionBar(findViewById(ViewIds.detailsToolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.w(title);
        ActionBar actionBar2 = getSupportActionBar();
        actionBar2.s(true);
        ActionBar actionBar3 = getSupportActionBar();
        actionBar3.t(true);
        ((Toolbar) findViewById(ViewIds.detailsToolbar)).setNavigationOnClickListener(view -> onNavigationClicked(this, view));
    }


    @Override
    public void showPaywall() {
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void showItems(List<SettingsItem> items) {
        RecyclerView dataRecycler = (RecyclerView) findViewById(ViewIds.detailsList);
        dataRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.detailsList);
        // Setting choices reuse SettingsAdapter, and a click passes the chosen item to
        // presenter.onSettingSelected.
        adapter = new SettingsAdapter(this, items, new SettingsItemSelectAction());

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void showDetailItems(List<DataItem> dataItems) {
        RecyclerView dataRecycler = (RecyclerView) findViewById(ViewIds.detailsList);
        if (detailsDivider == null) {
            detailsDivider = new DividerItemDecoration(getHostContext(), DividerItemDecoration.VERTICAL);
            dataRecycler.h(detailsDivider);
        }
        // Puts the shared data adapter back on the list, since showItems may have replaced it.
        dataRecycler.setAdapter(detailsAdapter);
        detailsAdapter.setItems(dataItems);
        // A new DataItemSelectAction is set as the listener on every call.
        detailsAdapter.setOnItemClickListener(new DataItemSelectAction());
    }

    private final class DataItemSelectAction extends Lambda<Unit> implements Function2<DataItem, Integer, Unit> {
        DataItemSelectAction() {
            super(2);
        }

        @Override
        public Unit invoke(DataItem item, Integer position) {
            this.perform(item, position.intValue());
            return Unit.INSTANCE;
        }

        /**
         * Marks the item as selected, then opens DataEditDialog for the first entry whose key
         * equals the item's key. areEqual is used, so a null key matches a null key. If no entry
         * matches, NoSuchElementException is thrown.
         */
        public final void perform(DataItem item, int position) {
            presenter.selectDataItem(item);
            for (DataEntry dataEntry : presenter.getDataEntries()) {
                if (Intrinsics.areEqual(dataEntry.getKey(), item.getKey())) {
                    DataEditDialog.Companion.newInstance(SettingsDetailsActivity.this, dataEntry).Y2(getSupportFragmentManager(), "");
                    return;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }


    @Override
    public void showEditDialog(float value, Function1<? super Float, Unit> onValueSet, Function0<Unit> onCancel){
        // Both callbacks are wrapped before DialogHelper receives them: ValueSetAdapter forwards
        // the float, and CancelAdapter forwards the cancellation.
        DialogHelper.INSTANCE.showEditDialog(this, value, new ValueSetAdapter(
                onValueSet), new CancelAdapter(onCancel));
    }

    @Override
    public void showRangeDialog(float value, Function1<? super Float, Unit> onValueSet, Function0<Unit> onCancel) {
        // Here the callbacks are passed unwrapped, and the range is fixed from 1 to 100.
        DialogHelper.INSTANCE.showRangeDialog(this, value, 1f, 100f, onValueSet, onCancel);

    }

    @Override
    public void showError(String text) {
        DialogHelper.INSTANCE.showMessage(this, text, NoOpDialogAction.INSTANCE);
    }

    @Override
    public void showSaveError() {
        // Uses a fixed message, and the action passed does nothing when DialogHelper invokes it.
        DialogHelper.INSTANCE.showErrorDialog(this,
                "Couldn't save data, please try again later",
                NoOpErrorAction.INSTANCE);
    }

    @Override
    public void showDataItem(DataEntry data) {
        // Passes the entry straight to presenter.saveData; nothing is displayed here.
        presenter.saveData(data);
    }

    @Override
    public void deleteItem(String id) {
        // Deleting by id is left entirely to the presenter.
        presenter.deleteData(id);
    }

    @Override
    public void showProgress() {
        ((ProgressBar) findViewById(ViewIds.progressBar)).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        ((ProgressBar) findViewById(ViewIds.progressBar)).setVisibility(View.GONE);
    }

    @Override
    public SettingsDetailsActivity getActivity() {
        return this;
    }


    private void onFabClicked(View it) {
        // The add button first asks the application instance for a boolean result, which arrives
        // through RewardAction; the edit dialog opens only when that result is true.
        MyApplication.Companion.getInstance().checkTimeBasedNotifications(
                new RewardAction());
    }

    private final class SettingsItemSelectAction extends Lambda<Unit> implements Function1<SettingsItem, Unit> {
        SettingsItemSelectAction() {
            super(1);
        }

        public final void perform(SettingsItem it) {
            presenter.onSettingSelected(it);
        }

        @Override
        public Unit invoke(SettingsItem p1) {
            perform(p1);
            return Unit.INSTANCE;
        }
    }


    private static final void onNavigationClicked(SettingsDetailsActivity activity, View view) {
        activity.presenter.onNavigationClicked();
    }

    private final class RewardAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
        RewardAction() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean value) {
            this.perform(value.booleanValue());
            return Unit.INSTANCE;
        }

        /**
         * When the result is false, the paywall opens through the presenter's router and the
         * method stops. When it is true, the selection is cleared and DataEditDialog opens with a
         * null entry, unlike the edit path in DataItemSelectAction, which passes a matched entry.
         */
        public final void perform(boolean it) {
            if (!it) {
                presenter.getPremiumRouter().openPaywall(SettingsDetailsActivity.this);
                return;
            }
            presenter.selectDataItem((DataItem)null);
            DataEditDialog.Companion.newInstance(SettingsDetailsActivity.this, (DataEntry)null).Y2(getSupportFragmentManager(), "");
        }
    }


}
