/*
 * Altimeter tab screen driven by an AltimeterPresenter, with the fragment serving as both its
 * AltimeterView and AltimeterScreen. O1 attaches and starts the presenter and, when SensorSupport
 * reports support, wires the description text and type button to open an AltimeterDialog. The
 * presenter pushes gauge values, description, info text, type label and the unit list back through
 * the view methods, each of which finds its widget under U0() by id at call time. Unit choices
 * flow back to the presenter from adapter taps (onUnitClicked) and from carousel snaps via
 * UnitSelectionCallback (onUnitSnapped), while type choices go to the host MainActivity's
 * presenter.
 */
package app.dravivia.barometerandaltimeter.presentation.main.fragment.altimeter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dravivia.barometerandaltimeter.presentation.main.MainActivity;
import app.dravivia.barometerandaltimeter.views.extensions.CustomLinearLayoutManager;
import app.dravivia.barometerandaltimeter.views.gauge.LABGaugeView;

import com.quanoria.android.barometer.altimeter.R;

import adapters.UnitsAdapter;

import altimetry.AltimeterDialog;
import altimetry.AltimeterPresenter;
import altimetry.AltimeterScreen;
import altimetry.AltimeterType;
import altimetry.AltimeterView;

import gauges.GaugeType;

import ids.ViewIds;

import ie.l_2;

import mainscreen.MainPresenter;

import snap.RecyclerScrollBinder;
import snap.ScrollMode;

import util.FragmentHost;
import util.SensorSupport;

import yd.y_2;

import java.util.List;

public final class AltimeterFragment extends Fragment implements AltimeterView, View.OnClickListener, AltimeterScreen {
    private final AltimeterPresenter presenter = new AltimeterPresenter();
    /**
     * Null until setUnits runs with a non-null context; updateSelection returns early while it is
     * null, and the layout listener in setUnits reads it through getUnitsAdapter.
     */
    private UnitsAdapter unitsAdapter;

    static {
        new Companion();
    }

    /**
     * Static accessor used by the anonymous layout listener in setUnits to read the adapter
     * current at layout time.
     */
    public static final UnitsAdapter getUnitsAdapter(AltimeterFragment fragment) {
        return fragment.unitsAdapter;
    }

    /**
     * Does nothing when j0() is null; otherwise builds the dialog from this fragment and a
     * FragmentHost wrapping that activity.
     */
    private static final void openFirstDialog(AltimeterFragment fragment, View view) {
        FragmentActivity activity = fragment.j0();
        if (activity != null) {
            AltimeterDialog.Companion.newInstance(fragment, new FragmentHost(activity)).Y2(activity.b0(), fragment.S0());
        }
    }

    private static final void openSecondDialog(AltimeterFragment fragment, View view) {
        FragmentActivity activity = fragment.j0();
        if (activity != null) {
            AltimeterDialog.Companion.newInstance(fragment, new FragmentHost(activity)).Y2(activity.b0(), fragment.S0());
        }
    }

    /**
     * Any failure, including a null root view that breaks the cast chain, is swallowed, so a
     * scroll posted from updateSelection is silently dropped.
     */
    private static final void scrollUnitsTo(AltimeterFragment fragment, int selectedIndex) {
        try {
            View topView = fragment.U0();
            ((RecyclerView) (topView == null ? null : topView.findViewById(ViewIds.altimeterUnitsRecyclerView))).t1(selectedIndex);
        } catch (Exception e) {

        }
    }

    @Override
    public void setInfoText(SpannableString text) {
        if (Z0()) {
            View rootView = U0();
            ((TextView) (rootView == null ? null : rootView.findViewById(ViewIds.altimeterInfoText))).setText(text);
        }
    }

    @Override
    public void updateTypeButton(AltimeterType type) {
        String label;
        AppCompatButton appCompatButton;

        // Only AVERAGE and BAROMETER change the label, to "A" or "B"; any other type returns
        // before setText and leaves the previous label.
        switch (type) {
            case AVERAGE:
                View viewAverage = U0();
                appCompatButton = (AppCompatButton) (viewAverage == null ? null : viewAverage.findViewById(ViewIds.altimeterTypeButton));
                label = "A";
                break;
            case BAROMETER:
                View viewBar = U0();
                appCompatButton = (AppCompatButton) (viewBar == null ? null : viewBar.findViewById(ViewIds.altimeterTypeButton));
                label = "B";
                break;
            default:
                return;
        }
        appCompatButton.setText(label);
    }

    @Override
    public void setGaugeValues(GaugeType type, float value, float minimumValue, boolean valueHasChanged) {
        if (h1()) {
            View view = U0();
            ((LABGaugeView) (view == null ? null : view.findViewById(ViewIds.altimeterGauge))).setGauge(type, value, minimumValue, valueHasChanged);
        }
    }

    @Override
    public void setGaugeValue(float value) {
        if (h1()) {
            View view = U0();
            ((LABGaugeView) (view == null ? null : view.findViewById(ViewIds.altimeterGauge))).setValue(value);
        }
    }

    public final AltimeterPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public View t1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_altimeter;
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void O1(View view, Bundle savedInstanceState) {
        super.O1(view, savedInstanceState);
        this.presenter.attachView(this);
        this.presenter.start();
        // Click handlers are installed only when the sensor is supported; without it the
        // description and type button stay inert, although the presenter has already been attached
        // and started.
        if (SensorSupport.INSTANCE.isSupported()) {
            View rootView = this.U0();
            View tvInfo = rootView == null ? null : rootView.findViewById(ViewIds.altimeterDescription);

            ((TextView)tvInfo).setOnClickListener((v) -> {
                openFirstDialog(this, v);
            });

            View viewBtn = this.U0();
            ((AppCompatButton) (viewBtn == null ? null : viewBtn.findViewById(ViewIds.altimeterTypeButton)))
                    .setOnClickListener((v) -> {
                        openSecondDialog(this, v);
            });
        }

    }

    @Override
    public Context getAppContext() {
        return this.p0();
    }

    @Override
    public void setDescription(String description) {
        // Html.fromHtml(String, int) exists from API 24, where flag 0 is FROM_HTML_MODE_LEGACY;
        // older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            View view = this.U0();
            ((TextView)(view == null ? null : view.findViewById(ViewIds.altimeterDescription))).setText(Html.fromHtml(description, 0));
        } else {
            View view = this.U0();
            ((TextView)(view == null ? null : view.findViewById(ViewIds.altimeterDescription))).setText(Html.fromHtml(description));
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void selectType(AltimeterType altimeterType) {
        // Type choice belongs to the activity's MainPresenter; when the host is not a
        // MainActivity, or its presenter is null, the selection is dropped.
        FragmentActivity activity = this.j0();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity)activity : null;
        if (mainActivity != null) {
            MainPresenter presenter = mainActivity.getPresenter();
            if (presenter != null) {
                presenter.onAltimeterTypeSelected(altimeterType);
                return;
            }
        }

    }

    @Override
    public void setUnits(List<String> items, int selectedIndex) {
        // With a null context no adapter is built, so later updateSelection calls return early.
        Context context = this.p0();
        if (context != null) {
            // 4 and null: default-argument mask and marker of the adapter's constructor
            this.unitsAdapter = new UnitsAdapter(context, items, 0, new l_2() {
                // A tapped unit's index is forwarded unchanged to the presenter's onUnitClicked.
                public void onItemClicked(int selectedUnitIndex) {
                    getPresenter().onUnitClicked(selectedUnitIndex);
                }

                @Override
                public Object invoke(Object value) {
                    // The adapter passes the index as a boxed Number, which is unboxed to int
                    // here; y_2.a is returned as the call's result.
                    onItemClicked(((Number)value).intValue());
                    return y_2.a;
                }
            }, 4, null);
            UnitsAdapter adapter = this.unitsAdapter;
            if (adapter != null) {
                // The selected index is stored before the recycler receives the adapter.
                adapter.setSelectedIndex(selectedIndex);
            }

            View view = this.U0();
            RecyclerView rv = (RecyclerView)(view == null ? null : view.findViewById(ViewIds.altimeterUnitsRecyclerView));
            // Setup waits for a global layout because the layout manager needs the recycler's
            // measured width, and View.getWidth reports 0 before layout.
            rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Any failure in this block, such as a null root view, leaves the carousel
                    // unconfigured without surfacing an error.
                    try {
                        View topView = U0();
                        View rv = ((RecyclerView)(topView == null ? null : topView.findViewById(ViewIds.altimeterUnitsRecyclerView)));
                        ((RecyclerView)rv).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        View topViewUnits = U0();
                        ((RecyclerView)(topViewUnits == null ? null : topViewUnits.findViewById(ViewIds.altimeterUnitsRecyclerView))).setLayoutManager(new CustomLinearLayoutManager(context, ((RecyclerView) U0().findViewById(ViewIds.altimeterUnitsRecyclerView)).getWidth(), K0().getDimensionPixelSize(R.dimen.units_carousel_width)));
                        androidx.recyclerview.widget.l_2 snapHelper = new androidx.recyclerview.widget.l_2();
                        View view = U0();
                        ((RecyclerView)(view == null ? null : view.findViewById(ViewIds.altimeterUnitsRecyclerView))).setAdapter(getUnitsAdapter(AltimeterFragment.this));
                        View view2 = U0();
                        RecyclerView recyclerView = (RecyclerView)(view2 == null ? null : view2.findViewById(ViewIds.altimeterUnitsRecyclerView));
                        // The binder joins the recycler, the snap helper and a
                        // UnitSelectionCallback in NOTIFY_ON_SCROLL mode, so snapped positions
                        // reach the presenter through onUnitSnapped.
                        RecyclerScrollBinder.attach(recyclerView, snapHelper, ScrollMode.Behavior.NOTIFY_ON_SCROLL, new UnitSelectionCallback(AltimeterFragment.this));
                    } catch (Exception e) {

                    }

                }
            });
        }

    }

    @Override
    public void updateSelection(int selectedIndex, boolean dSmootth) {
        try {
            UnitsAdapter unitAdapter = this.unitsAdapter;
            // Without an adapter (setUnits not yet run, or run without a context) the call does
            // nothing.
            if (unitAdapter == null) {
                return;
            }

            UnitsAdapter adapter = this.unitsAdapter;
            if (adapter != null) {
                adapter.setSelectedIndex(selectedIndex);
            }

            RecyclerView.Adapter notifier = this.unitsAdapter;
            if (notifier != null) {
                notifier.j();
            }

            // When dSmootth is true, the scroll to selectedIndex is posted to a Handler on the
            // calling thread's looper and runs after this call returns; when it is false, only the
            // adapter's selection changes.
            if (dSmootth) {
                (new Handler()).post(() -> scrollUnitsTo(AltimeterFragment.this, selectedIndex));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Empty holder with a private constructor; the static initializer above creates one instance
     * and discards it.
     */
    public static final class Companion {
        private Companion() {}
    }
}
