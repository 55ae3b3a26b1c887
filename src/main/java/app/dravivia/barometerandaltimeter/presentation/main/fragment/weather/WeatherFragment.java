/*
 * Shows current weather on a screen. The fragment inflates its layout, attaches itself to a
 * BarometerPresenter and asks it to load conditions, then serves as the WeatherView that the
 * presenter pushes results into. Each setter writes one value into a text or image view, and
 * showConditions hands a list to the ConditionsAdapter behind the conditions RecyclerView. The
 * presenter and the adapter are created with the fragment and live as long as it does, so the
 * adapter set on the list is the same instance that is later filled with items.
 */
package app.dravivia.barometerandaltimeter.presentation.main.fragment.weather;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoria.android.barometer.altimeter.R;

import ids.ViewIds;

import weather.BarometerPresenter;
import weather.ConditionsAdapter;
import weather.WeatherView;

import weathermodel.WeatherCondition;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class WeatherFragment extends Fragment implements WeatherView, View.OnClickListener {
    /**
     * Created once per fragment instance; onViewCreated attaches this fragment to it, and the
     * presenter then calls back into the setters below.
     */
    private final BarometerPresenter presenter = new BarometerPresenter();
    private final ConditionsAdapter adapter = new ConditionsAdapter();

    public final BarometerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching first gives the presenter this fragment as its target before loading begins.
        presenter.attach(this);
        // Loading is requested before the adapter is set on the list. Items still appear, because
        // showConditions fills the same adapter field that is attached on the next line.
        presenter.loadConditions();
        ((RecyclerView) (U0() == null ? null : U0().findViewById(ViewIds.conditionsList))).setAdapter(adapter);
        // Adds a vertical divider, drawn with the recycler_divider drawable, between rows of the
        // conditions list.
        DividerItemDecoration decoration =
                new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable =
                ContextCompat.getDrawable(view.getContext(), R.drawable.recycler_divider);
        decoration.setDrawable(dividerDrawable);
        ((RecyclerView) (U0() == null ? null : U0().findViewById(ViewIds.conditionsList))).h(decoration);
    }

    @Override
    public Context getHostContext() {
        return p0();
    }

    @Override
    public void setCityName(String name) {
        // Each setter returns early when Z0() is false, so a call that arrives then leaves the
        // views unchanged.
        if (!Z0()) return;
        ((TextView) (U0() == null ? null : U0().findViewById(ViewIds.cityNameText))).setText(name);
    }

    @Override
    public void setTemperature(Spanned text) {
        if (!Z0()) return;
        ((TextView) (U0() == null ? null : U0().findViewById(ViewIds.temperatureText))).setText(text);
    }

    @Override
    public void setDescription(SpannableString description) {
        if (!Z0()) return;
        ((TextView) (U0() == null ? null : U0().findViewById(ViewIds.descriptionText))).setText(description);
    }

    @Override
    public void setIconResource(int id) {
        if (!Z0()) return;
        ((ImageView) (U0() == null ? null : U0().findViewById(ViewIds.weatherIcon))).setImageResource(id);
    }

    @Override
    public void showConditions(List<WeatherCondition> items) {
        // The same guard applies here: items passed while Z0() is false are dropped, not queued
        // for later.
        if (!Z0()) return;
        adapter.setItems(items);
    }

    @Override
    public void onEmptyState() {
    }

    @Override
    public void onClick(View view) {
    }

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
