/*
 * Shows stored barometric history for one data type at a time, as a line chart and as a
 * swipe-to-delete list, and passes user actions to a HistoryPresenter. Overrides of HistoryView
 * and HistoryDisplay such as configureChart, setupRecyclerView, renderChart, showData and
 * showNoData update the views from a list of BarometricData and a DataType. The tabs change the
 * presenter's data type, and a swipe deletes an item by id. The floating button and the delete
 * menu open a time-span dialog, and the span that comes back is handled in onTimeSpanSelected. The
 * adapter and presenter are shared fields, and the presenter's data type also picks the y-axis
 * label format at draw time. Every view is found again through getView(), so the view-touching
 * methods depend on the view existing, and the presenter is attached in onViewCreated and detached
 * in u1.
 */
package app.dravivia.barometerandaltimeter.presentation.history;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dravivia.barometerandaltimeter.framework.db.model.BarometricData;

import history.BarometricDataAdapter;
import history.ChartDataMapper;
import history.HistoryDisplay;
import history.HistoryItem;
import history.HistoryPresenter;
import history.HistoryView;
import history.TimeSpanDialogs;

import model.DataType;
import model.TimeSpan;

import com.quanoria.android.barometer.altimeter.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import views.ViewIds;

import analytics.Analytics;

import util.DisplayUtils;
import util.EntryMapper;
import util.FragmentHost;

import chart.ChartEntryBuilder;

public final class HistoryFragment extends Fragment implements HistoryView, HistoryDisplay {
   /**
    * Created once with the fragment, this adapter is filled by renderChart and read by the swipe
    * callback to map a row position to an item id.
    */
   private final BarometricDataAdapter adapter = new BarometricDataAdapter();
   /**
    * Holds the current data type and does loading and deleting. It is attached in onViewCreated
    * and detached in u1.
    */
   private final HistoryPresenter presenter = new HistoryPresenter();

   /**
    * The positive button of the deletion confirmation calls this. It deletes the span through the
    * presenter before it dismisses the dialog, and a null dialog is tolerated.
    */
   private static final void onDeleteConfirmed(HistoryFragment fragment, TimeSpan timeSpan, DialogInterface dialog, int which) {
      fragment.presenter.deleteTimeSpan(timeSpan);
      if (dialog != null) {
         dialog.dismiss();
      }

   }

   /**
    * The negative button calls this, and it only dismisses the dialog, so nothing is deleted.
    */
   private static final void onDeleteCancelled(DialogInterface dialog, int which) {
      if (dialog != null) {
         dialog.dismiss();
      }

   }

   /**
    * Fill formatter callback that ignores the data set and provider it is given and reads the
    * value from the chart's left axis on every call. getView() must not be null when the chart
    * asks for it.
    */
   private static final float getLeftAxisMinimum(HistoryFragment fragment, ILineDataSet dataSet, LineDataProvider dataProvider) {
      View view = fragment.getView();
      return ((LineChart)view.findViewById(ViewIds.chart)).getAxisLeft().m();
   }

   /**
    * Opens the time-span dialog with false where the delete menu passes true. Nothing happens if
    * the fragment has no activity.
    */
   private static final void onAddClicked(HistoryFragment fragment, View view) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
         TimeSpanDialogs.Companion.newInstance(fragment, new FragmentHost(activity), false).show(activity.getSupportFragmentManager(), fragment.getTag());
      }

   }

   @Override
   public void showNoData() {
      // Shows the no-data text and hides the chart and list, the reverse of showData. If getView()
      // is null the exception is swallowed and visibility stays as it was.
      if (!this.Z0()) {
         return;
      }
      try {
         View view = this.getView();
         ((TextView)view.findViewById(ViewIds.noDataText)).setVisibility(View.VISIBLE);
         view = this.getView();
         ((LineChart)view.findViewById(ViewIds.chart)).setVisibility(View.GONE);
         view = this.getView();
         ((RecyclerView)view.findViewById(ViewIds.recyclerView)).setVisibility(View.GONE);
      } catch (Exception e) {
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The delete menu item opens the same time-span dialog as the add button, but with the flag
      // true.
      if (item.getItemId() == R.id.action_delete) {
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            TimeSpanDialogs.Companion.newInstance(this, new FragmentHost(activity), true).show(activity.getSupportFragmentManager(), this.getTag());
         }
      }

      // super is called for every item, including the delete one, and its result is returned.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The presenter is attached before loadData, so it already holds this view when loading
      // starts.
      this.presenter.attachView(this);
      this.presenter.loadData();
      // Without this, onCreateOptionsMenu is not called and the delete action does not appear.
      this.setHasOptionsMenu(true);
   }

   @Override
   public void configureChart() {
      // Every step looks the chart up again through getView(), so this needs the fragment's view
      // to exist.
      View view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).getDescription().setEnabled(false);
      view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).setTouchEnabled(true);
      view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).setDragDecelerationFrictionCoef(0.9F);
      view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).setDragEnabled(true);
      view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).setScaleEnabled(true);
      view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).setDrawGridBackground(false);
      view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).setHighlightPerDragEnabled(true);
      view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).getLegend().setEnabled(false);
      view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).setExtraBottomOffset(8.0F);
      view = this.getView();
      XAxis xAxis = ((LineChart)view.findViewById(ViewIds.chart)).getXAxis();
      // Color.WHITE is the int 0xFFFFFFFF, which is -1, so setTextColor(-1) below gives the same
      // white.
      int white = Color.WHITE;
      xAxis.E(white);
      xAxis.M(white);
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      xAxis.setTextColor(-1);
      xAxis.I(false);
      xAxis.J(false);
      xAxis.H(true);
      // With force set to true the axis always draws exactly four evenly spaced labels, whatever
      // the visible range is.
      xAxis.setLabelCount(4, true);
      xAxis.L(true);
      xAxis.K(1.0F);
      // Because of this formatter, the x values that renderChart puts in the chart must be minutes
      // since the epoch.
      xAxis.setValueFormatter(new DateAxisFormatter());
      view = this.getView();
      YAxis axisLeft = ((LineChart)view.findViewById(ViewIds.chart)).getAxisLeft();
      axisLeft.E(white);
      axisLeft.M(white);
      axisLeft.i0(white);
      axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
      axisLeft.setTextColor(-1);
      axisLeft.J(true);
      axisLeft.L(false);
      // The label format is chosen from the presenter's data type each time a label is drawn, so a
      // tab change needs no new formatter.
      axisLeft.setValueFormatter(new ValueFormatter() {
         @Override
         public String getAxisLabel(float value, AxisBase axis) {
            String label;
            switch (HistoryFragment.this.presenter.getDataType()) {
               // Both pressure types share the same pressure-with-unit formatting and differ only
               // in which values are plotted.
               case PRESSURE_MSL:
                  DisplayUtils mslUtils = new DisplayUtils();
                  Context mslContext = HistoryFragment.this.requireContext();
                  label = mslUtils.displayPressureWithUnit(mslContext, value, false).toString();
                  return label;
               case PRESSURE_GROUND:
                  DisplayUtils groundUtils = new DisplayUtils();
                  Context groundContext = HistoryFragment.this.requireContext();
                  label = groundUtils.displayPressureWithUnit(groundContext, value, false).toString();
                  return label;
               case TEMPERATURE:
                  DisplayUtils temperatureUtils = new DisplayUtils();
                  Context temperatureContext = HistoryFragment.this.requireContext();
                  label = temperatureUtils.displayTemperature(temperatureContext, value, 1.0F, true).toString();
                  return label;
               case ELEVATION:
                  DisplayUtils elevationUtils = new DisplayUtils();
                  Context elevationContext = HistoryFragment.this.requireContext();
                  return elevationUtils.displayElevation(elevationContext, value, true);
               // A DataType with no branch here throws while labels are drawn. requireContext also
               // throws once the fragment is detached.
               default:
                  throw new kotlin.NoWhenBranchMatchedException();
            }
         }
      });
      // Only the left axis shows values, which matches the LEFT axis dependency set in
      // renderChart.
      view = this.getView();
      ((LineChart)view.findViewById(ViewIds.chart)).getAxisRight().setEnabled(false);
   }

   @Override
   public void setupRecyclerView() {
      Context context = this.getContext();
      // Without a context none of the list, swipe, button or tab setup is done.
      if (context != null) {
         View view = this.getView();
         ((RecyclerView)view.findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
         view = this.getView();
         ((RecyclerView)view.findViewById(ViewIds.recyclerView)).addItemDecoration(new DividerItemDecoration(context, 1));
         ColorDrawable background = new ColorDrawable(Color.parseColor("#ff0000"));
         Drawable deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete);
         // Throws at once if the delete drawable cannot be loaded, so the draw code below can use
         // the icon without checks.
         Objects.requireNonNull(deleteIcon);
         // Swiping left or right deletes the item; dragging is disabled.
         ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, 12) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
               // Only the item's id goes to the presenter. The adapter's list is not edited here.
               HistoryFragment.this.presenter.deleteItem(((HistoryItem)HistoryFragment.this.adapter.getItems().get(viewHolder.k())).getId());
            }

            @Override
            public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
               View itemView = viewHolder.itemView;
               // Centres the icon vertically. For example, a 120 px row and a 48 px icon give a
               // margin of 36, so the icon spans from top+36 to top+84.
               int margin = (viewHolder.itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
               ColorDrawable drawable = background;
               // A positive dX is a swipe to the right, so the red area starts at the row's left
               // edge. Otherwise it is the strip of width |dX| ending at the right edge.
               if (dX > 0.0F) {
                  drawable.setBounds(itemView.getLeft(), itemView.getTop(), (int)dX, itemView.getBottom());
                  deleteIcon.setBounds(itemView.getLeft() + margin, itemView.getTop() + margin, itemView.getLeft() + margin + deleteIcon.getIntrinsicWidth(), itemView.getBottom() - margin);
               } else {
                  drawable.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                  deleteIcon.setBounds(itemView.getRight() - margin - deleteIcon.getIntrinsicWidth(), itemView.getTop() + margin, itemView.getRight() - margin, itemView.getBottom() - margin);
                  deleteIcon.setLevel(0);
               }

               background.draw(canvas);
               // The clip is saved and restored so that it only limits the icon and not the row
               // that super draws afterwards.
               canvas.save();
               int left;
               int top;
               int right;
               if (dX > 0.0F) {
                  left = itemView.getLeft();
                  top = itemView.getTop();
                  right = (int)dX;
               } else {
                  left = itemView.getRight() + (int)dX;
                  top = itemView.getTop();
                  right = itemView.getRight();
               }

               // Only draw the icon over the part of the background that is revealed.
               canvas.clipRect(left, top, right, itemView.getBottom());
               deleteIcon.draw(canvas);
               canvas.restore();
               // The row itself is drawn last, on top of the background and icon that have just
               // been drawn.
               super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
               return false;
            }
         };
         ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
         View listView = this.getView();
         itemTouchHelper.attachToRecyclerView((RecyclerView)listView.findViewById(ViewIds.recyclerView));
         listView = this.getView();
         ((FloatingActionButton)listView.findViewById(ViewIds.fab)).setOnClickListener(v -> onAddClicked(this, v));
         listView = this.getView();
         ((TabLayout)listView.findViewById(ViewIds.tabLayout)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               View tabView = HistoryFragment.this.getView();
               // The position is read from the TabLayout instead of the tab argument. Positions 0
               // to 3 map to MSL pressure, ground pressure, temperature and elevation, and any
               // other position leaves the data type unchanged.
               int position = ((TabLayout)tabView.findViewById(ViewIds.tabLayout)).getSelectedTabPosition();
               if (position != 0) {
                  if (position != 1) {
                     if (position != 2) {
                        if (position == 3) {
                           HistoryFragment.this.presenter.setDataType(DataType.ELEVATION);
                        }
                     } else {
                        HistoryFragment.this.presenter.setDataType(DataType.TEMPERATURE);
                     }
                  } else {
                     HistoryFragment.this.presenter.setDataType(DataType.PRESSURE_GROUND);
                  }
               } else {
                  HistoryFragment.this.presenter.setDataType(DataType.PRESSURE_MSL);
               }

               // An analytics event is logged for every tab selection, even when no data type was
               // set, with NoOpAction as its callback.
               Analytics.track(Analytics.Companion.getInstance(), null, null, NoOpAction.INSTANCE, 3, null);
            }
         });
      }

   }

   @Override
   public void onTimeSpanSelected(TimeSpan timeSpan) {
      // A span meant for deletion needs confirmation in an AlertDialog, and without an activity it
      // is dropped silently. Any other span is passed straight to the presenter.
      if (timeSpan.isForDeletion()) {
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            return;
         }

         (new AlertDialog.Builder(activity)).setTitle(R.string.delete).setMessage(R.string.are_you_sure_delete_span).setPositiveButton(R.string.delete, (dialog, which) -> onDeleteConfirmed(this, timeSpan, dialog, which)).setNegativeButton(R.string.cancel, (dialog, which) -> onDeleteCancelled(dialog, which)).show();
      } else {
         this.presenter.selectTimeSpan(timeSpan);
      }

   }

   @Override
   public void showData() {
      // Reverse of showNoData, with the same early return and the same swallowing of exceptions.
      if (!this.Z0()) {
         return;
      }
      try {
         View view = this.getView();
         ((TextView)view.findViewById(ViewIds.noDataText)).setVisibility(View.GONE);
         view = this.getView();
         ((LineChart)view.findViewById(ViewIds.chart)).setVisibility(View.VISIBLE);
         view = this.getView();
         ((RecyclerView)view.findViewById(ViewIds.recyclerView)).setVisibility(View.VISIBLE);
      } catch (Exception e) {
      }
   }

   @Override
   public void renderChart(List<BarometricData> data, DataType dataType) {
       Context context = this.getContext();
       // If the fragment is detached, the list and the chart both keep their old contents.
       if (context == null) {
           return;
       }

       DisplayUtils displayUtils = new DisplayUtils();

       // The list rows and the chart entries come from the same data and data type, so the two
       // views always change together.
       this.adapter.setItems(
               ChartDataMapper.toHistoryItems(data, context, dataType, displayUtils)
       );

       List<Entry> entries = ChartEntryBuilder.buildEntries(
               data,
               context,
               dataType,
               new EntryMapper()
       );

       LineDataSet dataSet = new LineDataSet(entries, getString(R.string.data));
       dataSet.q0(false);
       dataSet.x0(0);
       // Plotting against the left axis puts the data-type-aware label formatter from
       // configureChart on these values.
       dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
       int white = Color.WHITE;
       dataSet.o0(white);
       dataSet.A0(1.5f);
       dataSet.G0(true);
       dataSet.p0(false);
       dataSet.z0(40);
       dataSet.F0(false);
       dataSet.E0(1.0f);
       dataSet.C0(white);
       dataSet.D0(4.0f);
       // Horizontal bezier mode draws a smoothed curve between points instead of straight
       // segments.
       dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
       dataSet.y0(true);
       // The fill level is taken from the left axis at draw time, not from these points.
       dataSet.setFillFormatter((lineDataSet, dataProvider) -> getLeftAxisMinimum(HistoryFragment.this, lineDataSet, dataProvider));

       LineData lineData = new LineData(dataSet);
       // setData replaces whatever the chart showed before.
       View v = this.getView();
       ((LineChart) v.findViewById(ViewIds.chart)).setData(lineData);

       // X values are in minutes; pad the visible range by five minutes on each side.
       v = this.getView();
       // The same five minutes is used on both sides. The millisecond round trip equals plain
       // minute arithmetic with the fraction cut off, for example 1000.7 becomes 1000, then
       // 60,000,000 ms minus 300,000 ms gives 59,700,000 ms, which is 995 minutes.
       float leftMinutesMargin = 5f;
       ((LineChart) v.findViewById(ViewIds.chart))
               .getXAxis()
               .G(TimeUnit.MILLISECONDS.toMinutes(TimeUnit.MINUTES.toMillis((long) dataSet.h()) - TimeUnit.MINUTES.toMillis((long) leftMinutesMargin)));

       // Mirrors the call above but adds the margin, for example 2000.2 becomes 2000 plus 5, which
       // is 2005 minutes.
       v = this.getView();
       ((LineChart) v.findViewById(ViewIds.chart))
               .getXAxis()
               .F(TimeUnit.MILLISECONDS.toMinutes(TimeUnit.MINUTES.toMillis((long) dataSet.E()) + TimeUnit.MINUTES.toMillis((long) leftMinutesMargin)));

       v = this.getView();
       ((LineChart) v.findViewById(ViewIds.chart)).f(200);
   }

   @Override
   public void showProgress() {
      // If there is no view the exception is swallowed and the call does nothing. hideProgress
      // below works the same way.
      try {
         View view = this.getView();
         ((ConstraintLayout)view.findViewById(ViewIds.progressView)).setVisibility(View.VISIBLE);
      } catch (Exception e) {
      }
   }

   @Override
   public void hideProgress() {
      try {
         View view = this.getView();
         ((ConstraintLayout)view.findViewById(ViewIds.progressView)).setVisibility(View.GONE);
      } catch (Exception e) {
      }
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // This menu supplies the action_delete item that onOptionsItemSelected handles.
      inflater.inflate(R.menu.main_toolbar, menu);
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.activity_history, container, false);
   }

   @Override
   public void u1() {
      super.u1();
      this.presenter.detachView();
   }
}
