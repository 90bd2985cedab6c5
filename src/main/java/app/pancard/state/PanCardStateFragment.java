/*
 * Shows a picker screen in one of two modes set by selectionType before display: a list of states
 * loaded by an area_list request, or a birth date picker capped 18 years back. onViewCreated binds
 * the views, then onActivityCreated fills them from the shared PanCardStateModel, which keeps the
 * arguments, the fetched list and the chosen date. AreaListCallback hands the response back
 * through the model's host to showStateList. Pressing OK reports the choice to StateSelectListener
 * and then leaves through the activity's back press; cancel only leaves.
 */
package app.pancard.state;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pancard.widget.DatePicker;

import pay.http.callback.ApiRequest;
import app.pancard.PanCardLocationAdapter;
import pay.sdk.core.pancard.api.ApiTask;
import pay.sdk.core.pancard.location.PanCardLocationItem;
import app.pay.sdk.mvp.BaseFragment;
import app.pay.sdk.mvp.FormController;

import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

public class PanCardStateFragment extends BaseFragment implements View.OnClickListener, PanCardStateView<PanCardStateModel> {
    public RecyclerView recyclerView;
    public PanCardLocationAdapter adapter;
    public PanCardStateModel model;
    /**
     * Receives the chosen value on OK; while null, the choice is dropped.
     */
    public StateSelectListener listener;
    // 1 selects a state from the list, 2 selects the date of birth
    public int selectionType = -1;
    public DatePicker datePicker;
    public TextView titleView;
    public TextView stateText;
    public TextView okButton;
    public TextView cancelButton;
    /**
     * Last tapped list item, or one set before display so its name shows at once; OK in list mode
     * reports nothing while it is null.
     */
    public PanCardLocationItem selectedItem;

    public interface StateSelectListener {
        void onFieldSelected(int type, String value);
    }
    /**
     * Called from PanCardStateModel's constructor; the cast means any other FormController type
     * throws ClassCastException.
     */
    public void setModel(FormController model) {
        this.model = (PanCardStateModel) model;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // A model set earlier is kept, so its cached state list and chosen date carry over; a new
        // one wires itself back through setModel.
        if (model == null) {
            model = new PanCardStateModel(this);
        }
        model.activity = activity;
        // Missing keys fall back to empty strings, and an empty mid later stops the state request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            model.mid = bundle.getString("mid", "");
            model.uid = bundle.getString("uid", "");
            model.token = bundle.getString("token", "");
            String userSource = bundle.getString("user_source", "");
            model.debugMode = bundle.getBoolean("isDebug", false);
        }
        // Any selectionType other than 1 or 2 leaves every view as the layout inflated it.
        if (selectionType == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            datePicker.setVisibility(View.GONE);
            titleView.setText(R.string.pan_card_state_title);
            if (selectedItem != null) {
                stateText.setText(selectedItem.name);
            }
            if (model != null) {
                // show the cached list, else load it
                if (model.host != null && model.states != null && !model.states.isEmpty()) {
                    ((PanCardStateFragment) model.host).showStateList(model.states);
                    // The early return skips the request, so a list already kept in the model is
                    // not fetched again.
                    return;
                }
                // Without a partner id or with the model's activity cleared, no request is made
                // and the list stays empty.
                if (!TextUtils.isEmpty(model.mid)) {
                    Activity modelActivity = model.activity;
                    if (modelActivity != null) {
                        boolean debugMode = model.debugMode;
                        // The callback holds the model rather than this fragment and reaches the
                        // screen through model.host.
                        AreaListCallback callback = new AreaListCallback(model);
                        ApiRequest request = new ApiRequest<>();
                        // debugMode picks the test host, and the same flag turns on request
                        // debugging.
                        request.baseUrl = debugMode ? "http://test-game_lobby.api.example/"
                                : "https://game-lobby.api.example/";
                        request.path = "api/general/area_list";
                        request.listener = callback;
                        // TreeMap keeps the parameters in key order, so partner comes before uid.
                        TreeMap<String, String> params = new TreeMap<>();
                        params.put("uid", model.uid);
                        params.put("partner", model.mid);
                        request.params = params;
                        request.debug = debugMode;
                        new ApiTask(modelActivity, request, "api/general/area_list").execute();
                    }
                }
            }

        } else if (selectionType == 2) {
            recyclerView.setVisibility(View.GONE);
            if (model != null) {
                // the latest selectable birth date is 18 years back
                Calendar maxDate = Calendar.getInstance();
                int maxYear = maxDate.get(Calendar.YEAR) - 18;
                maxDate.set(maxYear, maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
                // Year 0 means no date chosen yet; in year Y the limit year is Y-18 and the
                // default is Y-19, with the month stored 1-based because Calendar's month is
                // 0-based.
                if (model.year == 0) {
                    model.year = maxYear - 1;
                    model.month = maxDate.get(Calendar.MONTH) + 1;
                    model.day = maxDate.get(Calendar.DAY_OF_MONTH);
                }
                datePicker.setMaxDate(maxDate.getTimeInMillis());
                Calendar minDate = Calendar.getInstance();
                // Earliest selectable date is the first of January a hundred years back, month 0
                // being January in Calendar.
                minDate.set(minDate.get(Calendar.YEAR) - 100, 0, 1);
                datePicker.setMinDate(minDate.getTimeInMillis());
                datePicker.setDate(model.year, model.month, model.day);
                datePicker.setVisibility(View.VISIBLE);
                titleView.setText(R.string.pan_card_birth_title);
                datePicker.setOnDateSelectedListener(dateListener);
                // The label shows the picker's current values, formatted day-month-year by the
                // model.
                String dobDate = model.formatDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDay());
                stateText.setText(dobDate);
            }

        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pan_card_state_ok_btn) {
            // The picker's values go into the model, so reopening with the same model starts from
            // them instead of the default.
            if (selectionType == 2) {
                if (datePicker != null && model != null) {
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDay();
                    model.year = year;
                    model.month = month;
                    model.day = day;
                    String selectedDate = model.formatDate(year, month, day);
                    if (listener != null) {
                        listener.onFieldSelected(selectionType, selectedDate);
                    }
                }
            } else if (selectionType == 1) {
                if (selectedItem != null) {
                    if (listener != null) {
                        listener.onFieldSelected(selectionType, selectedItem.name);
                    }
                }
            }
            // OK closes the screen even when nothing was reported, such as when no list item was
            // tapped.
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (v.getId() == R.id.pan_card_state_cancel_btn) {
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * Only updates the label; the model takes the date just on OK.
     */
    public DatePicker.OnDateSelectedListener dateListener = new DatePicker.OnDateSelectedListener() {
        @Override
        public void onDateSelected(int year, int month, int day) {
            stateText.setText(model.formatDate(year, month, day));
        }
    };


    /**
     * A tap records the item and labels it; the listener hears of it only on OK.
     */
    public PanCardLocationAdapter.OnItemSelectedListener itemListener = new PanCardLocationAdapter.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int position, PanCardLocationItem item) {
            selectedItem = item;
            stateText.setText(item.name);
        }
    };

    @Override
    public void onDestroy() {
        // detach clears only the model's activity, so the model still holds its list and date.
        if (model != null) {
            model.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These views are used by onActivityCreated, which the fragment lifecycle calls after this
        // method.
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.pan_card_select_title);
        stateText = view.findViewById(R.id.pan_card_select_state_text);
        recyclerView = view.findViewById(R.id.pan_card_state_recycler);
        datePicker = view.findViewById(R.id.pan_card_date_picker);
        okButton = view.findViewById(R.id.pan_card_state_ok_btn);
        cancelButton = view.findViewById(R.id.pan_card_state_cancel_btn);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * The adapter is built once, so later calls, such as a cached list followed by a response,
     * reattach the first adapter and ignore the new list.
     */
    public void showStateList(List<PanCardLocationItem> states) {
        if (this.adapter == null) {
            this.adapter = new PanCardLocationAdapter(activity, states);
            this.adapter.listener = itemListener;
        }
        // A fresh layout manager is set on every call.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nemo_pay_pan_card_select_frm, container, false);
    }
}
