/*
 * Shows a barometric pressure gauge whose content is driven by a BarometerPresenter; the presenter
 * calls back into the BarometerView methods here to set the gauge, texts, status icon, panel
 * visibility and a snapping unit carousel. Once the view exists, the presenter is attached and
 * started, and the sensor-status icon shows whether SensorSupport reports a sensor. User input
 * flows the other way: the save button goes to onButtonClick, and tapping or scrolling a unit goes
 * to onUnitSelected or onUnitScrolled. Dialogs go through DialogHelper, each with an action
 * object.
 */
package app.dravivia.barometerandaltimeter.presentation.main.fragment.barometer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dravivia.barometerandaltimeter.presentation.main.MainActivity;
import app.dravivia.barometerandaltimeter.views.extensions.CustomLinearLayoutManager;
import app.dravivia.barometerandaltimeter.views.gauge.LABGaugeView;

import e2.ViewIds;

import f3.BarometerPresenter;
import f3.BarometerView;

import i3.UnitsAdapter;

import ie.l_2;

import java.util.List;

import o3.SensorSupport;

import p3.RecyclerScrollBinder;
import p3.ScrollMode;

import q3.GaugeType;

import z2.DialogHelper;

public final class BarometerSeaLevelFragment extends Fragment implements BarometerView, View.OnClickListener {
    /**
     * Created eagerly with the fragment, so getPresenter never returns null, even when called from
     * the inner action classes or UnitSelectionListener.
     */
    private final BarometerPresenter presenter = new BarometerPresenter(true);
    /**
     * Set only in showUnits and stays null until then, so updateUnitSelection does nothing before
     * the presenter has asked for units.
     */
    private UnitsAdapter adapter;

    static {
        new Companion(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.quanoria.android.barometer.altimeter.R.layout.fragment_barometer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before it is started, so view callbacks made during start
        // already have this fragment as their target.
        this.presenter.attach(this);
        this.presenter.start();
        // The icon is status_ok when a sensor is reported and status_weak otherwise; a tap opens a
        // dialog explaining which case applies.
        if (SensorSupport.INSTANCE.hasSensor()) {
            ((ImageView) this.U0().findViewById(ViewIds.sensorStatusImageView)).setBackgroundResource(com.quanoria.android.barometer.altimeter.R.drawable.status_ok);
        } else {
            ((ImageView) this.U0().findViewById(ViewIds.sensorStatusImageView)).setBackgroundResource(com.quanoria.android.barometer.altimeter.R.drawable.status_weak);
        }

        ((ImageView) this.U0().findViewById(ViewIds.sensorStatusImageView)).setOnClickListener(clicked -> showSensorInfo(this, view, clicked));
    }

    @Override
    public void j1(Bundle savedInstanceState) {
        super.j1(savedInstanceState);
        // Stops the presenter that was started in onViewCreated.
        this.presenter.stop();
    }

    @Override
    public void onClick(View v) {
        View root = this.U0();
        // The listener is registered only on the save button, in setupButton, and this check
        // forwards only that button's clicks to the presenter.
        if (je.h_2.a(v, root == null ? null : root.findViewById(ViewIds.barometerSaveButton))) {
            this.presenter.onButtonClick();
        }

    }

    @Override
    public Context getViewContext() {
        return this.p0();
    }

    @Override
    public void showDescription() {
        ((TextView)this.U0().findViewById(ViewIds.barometerDescriptionTextView)).setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePanel() {
        ((ConstraintLayout)this.U0().findViewById(ViewIds.barometerPanelLayout)).setVisibility(View.GONE);
    }

    @Override
    public void showPanel() {
        ((ConstraintLayout)this.U0().findViewById(ViewIds.barometerPanelLayout)).setVisibility(View.VISIBLE);
    }

    @Override
    public void updateUnitSelection(int selectedIndex, boolean animate) {
        // Moves the highlighted unit to selectedIndex and refreshes the adapter; when animate is
        // true, the list is also scrolled there.
        if (this.adapter != null) {
            UnitsAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.setSelectedPosition(selectedIndex);
            }
            currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.j();
            }

            // The scroll is posted to the calling thread's looper instead of running inline, so it
            // runs after this call has returned.
            if (animate) {
                (new Handler()).post( () -> scrollUnitsTo(this, selectedIndex));
            }

        }
    }

    @Override
    public void setGauge(GaugeType type, float max, float step, boolean setPanelDelayEffectively) {
        ((LABGaugeView)this.U0().findViewById(ViewIds.barometerGaugeView)).setGauge(type, max, step, setPanelDelayEffectively);
    }

    @Override
    public void setValue(float value) {
        ((LABGaugeView)this.U0().findViewById(ViewIds.barometerGaugeView)).setValue(value);
    }

    @Override
    public void setupButton() {
        ((AppCompatButton)this.U0().findViewById(ViewIds.barometerSaveButton)).setOnClickListener(this);
    }

    @Override
    public void hideLinearLayout() {
        ((LinearLayout)this.U0().findViewById(ViewIds.barometerLinearLayout)).setVisibility(View.GONE);
    }

    @Override
    public void showNoDataToSave() {
        final Context context = this.p0();
        // With no context, the dialog is skipped silently; NoDataSaveAction does nothing on close
        // anyway.
        if (context == null) {
            return ;
        }
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        final String message = this.getString(com.quanoria.android.barometer.altimeter.R.string.no_data_to_save);
        dialogHelper.show(context, message, NoDataSaveAction.INSTANCE);
    }

    @Override
    public void showUnits(List<String> units, final int selectedIndex) {
        // Builds the adapter at once, but installs the layout manager only on the RecyclerView's
        // first global layout. CustomLinearLayoutManager takes the list's width, and a view's
        // width reads 0 before it has been laid out. Does nothing if there is no context.
        final Context context = this.p0();
        if (context != null) {
            // Adapts UnitsAdapter's one-argument callback: the boxed index is unboxed and handed
            // to the presenter's onUnitSelected.
            final class UnitSelectedAction extends je.i_2 implements l_2 {
                UnitSelectedAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    this.onSelected(((Number)value).intValue());
                    return yd.y_2.a;
                }

                public final void onSelected(int index) {
                    BarometerSeaLevelFragment.this.getPresenter().onUnitSelected(index);
                }
            }
            // Replaces any earlier adapter, so each showUnits call starts a fresh list with the
            // given labels.
            this.adapter = new UnitsAdapter(context, units, 0, new UnitSelectedAction(), 4, null);
            this.adapter.setSelectedPosition(selectedIndex);
            ViewTreeObserver observer = ((RecyclerView)this.U0().findViewById(ViewIds.barometerUnitsRecyclerView)).getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself first so the setup runs once; otherwise every later layout
                    // pass would build another layout manager and bind another scroll listener.
                    BarometerSeaLevelFragment.this.U0().findViewById(ViewIds.barometerUnitsRecyclerView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((RecyclerView)BarometerSeaLevelFragment.this.U0().findViewById(ViewIds.barometerUnitsRecyclerView)).setLayoutManager(new CustomLinearLayoutManager(context, ((RecyclerView)BarometerSeaLevelFragment.this.U0().findViewById(ViewIds.barometerUnitsRecyclerView)).getWidth(), BarometerSeaLevelFragment.this.K0().getDimensionPixelSize(com.quanoria.android.barometer.altimeter.R.dimen.units_carousel_width)));
                    final androidx.recyclerview.widget.l_2 snapHelper = new androidx.recyclerview.widget.l_2();
                    ((RecyclerView)BarometerSeaLevelFragment.this.U0().findViewById(ViewIds.barometerUnitsRecyclerView)).setAdapter(getAdapter(BarometerSeaLevelFragment.this));
                    RecyclerView recyclerView = (RecyclerView)BarometerSeaLevelFragment.this.U0().findViewById(ViewIds.barometerUnitsRecyclerView);
                    // Scroll notifications go to UnitSelectionListener, which forwards the index
                    // to the presenter's onUnitScrolled.
                    RecyclerScrollBinder.bind(recyclerView, snapHelper, ScrollMode.Type.NOTIFY_ON_SCROLL, new UnitSelectionListener(BarometerSeaLevelFragment.this));
                }
            });
        }

    }

    @Override
    public void setInfoText(SpannableString text) {
        ((TextView)this.U0().findViewById(ViewIds.barometerInfoTextView)).setText(text);
    }

    @Override
    public void setDescription(SpannableString description) {
        ((TextView)this.U0().findViewById(ViewIds.barometerDescriptionTextView)).setText(description);
    }

    @Override
    public void setValueText(SpannableString text) {
        // The value text is set only while Z0() returns true; none of the other setters here have
        // this check.
        if(!this.Z0()) {
            return;
        }
        ((TextView)this.U0().findViewById(ViewIds.barometerValueTextView)).setText(text);
    }

    @Override
    public void setStatus(String statusText, int icon) {
        ((ImageView)this.U0().findViewById(ViewIds.barometerStatusImageView)).setImageResource(icon);
        ((TextView)this.U0().findViewById(ViewIds.barometerStatusTextView)).setText(statusText);
    }

    @Override
    public void showMeasurementSaved() {
        // Shows the saved message with an action that calls presenter.save() and then, 700 ms
        // later, notifies the host activity.
        final Context context = this.p0();
        if (context == null) {
            return ;
        }
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        final String message = this.getString(com.quanoria.android.barometer.altimeter.R.string.measurement_saved);
        // Zero-argument callback handed to DialogHelper; b() runs saveAndNotify and returns y_2.a.
        final class MeasurementSavedAction extends je.i_2 implements ie.a_2 {
            @Override
            public Object b() {
                saveAndNotify();
                return yd.y_2.a;
            }

            public final void saveAndNotify() {
                BarometerSeaLevelFragment.this.getPresenter().save();
                System.out.println("hmmmmm ??");
                (new Handler()).postDelayed( () -> notifyMainActivity(BarometerSeaLevelFragment.this), 700L);
            }

            private static final void notifyMainActivity(BarometerSeaLevelFragment fragment) {
                Object host = fragment.j0();
                // Only a MainActivity host is notified; any other host, or none, is skipped
                // without error.
                MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
                if (activity != null) {
                    activity.onMeasurementSaved();
                }
                System.out.println("hmmmmm 2 ??");
            }

            MeasurementSavedAction() {
                super(0);
            }
        }

        dialogHelper.show(context, message, new MeasurementSavedAction());

    }

    /**
     * Used by the inner action classes and by UnitSelectionListener to reach the presenter.
     */
    public final BarometerPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Static accessor used from the layout listener in showUnits; it may return null before
     * showUnits has run.
     */
    public static final UnitsAdapter getAdapter(BarometerSeaLevelFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Runs from a posted task, so the fragment's state may have changed since the post; every
     * exception is caught and ignored.
     */
    private static final void scrollUnitsTo(BarometerSeaLevelFragment fragment, int index) {
        try {
            View root = fragment.U0();
            RecyclerView recyclerView = (RecyclerView)root.findViewById(ViewIds.barometerUnitsRecyclerView);
            recyclerView.l1(index);
        } catch (Exception ignored) {
            // the list may already be gone
        }

    }

    private static final void showSensorInfo(BarometerSeaLevelFragment fragment, View view, View clicked) {
        // Sensor support is checked again at tap time to choose between two messages, and the
        // dialog uses the context of the view passed to onViewCreated.
        final String message = fragment.getString(SensorSupport.INSTANCE.hasSensor() ? com.quanoria.android.barometer.altimeter.R.string.your_device_have_sensor_info : com.quanoria.android.barometer.altimeter.R.string.your_device_dont_have_sensor_info);
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = view.getContext();
        dialogHelper.show(context, message, SensorInfoAction.INSTANCE);

    }

    /**
     * Has no members; the public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(je.d_2 marker) {
            this();
        }
    }
}
