/*
 * Holds one picker screen's state: request arguments, the fetched state list and the chosen date,
 * linked to its fragment host. The constructor registers itself on that host, and formatDate
 * renders dates as day-month-year.
 */
package app.pancard.state;

import android.app.Activity;

import pay.sdk.core.pancard.location.PanCardLocationItem;

import app.pay.sdk.mvp.FormController;

import java.util.List;

public class PanCardStateModel implements FormController {
    public PanCardStateView<PanCardStateModel> host;

    public int year, month, day;
    public String mid, uid, token;
    public boolean debugMode;

    public Activity activity;
    public List<PanCardLocationItem> states;

    /**
     * The host must be a PanCardStateFragment, or the cast throws.
     */
    public PanCardStateModel(PanCardStateView<PanCardStateModel> host) {
        this.host = host;
        ((PanCardStateFragment)host).setModel(this);
    }


    @Override
    public void detach() {
        activity = null;
    }

    /**
     * Day and month are padded to two digits but the year is not, so (42, 3, 7) gives 07-03-42.
     */
    public String formatDate(int year, int month, int day) {
        StringBuilder builder = new StringBuilder();
        String dayStr = String.valueOf(day);
        if (dayStr.length() <= 1) {
            dayStr = "0" + dayStr;
        }
        String monthStr = String.valueOf(month);
        if (monthStr.length() <= 1) {
            monthStr = "0" + monthStr;

        }
        return builder.append(dayStr).append("-").append(monthStr).append("-").append(year).toString();
    }

}
