/*
 * Dialog fragment that opens a DatePickerDialog set to today's date and passes the chosen date to
 * the listener set beforehand.
 */
package zalnovex.com.baseui.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

/**
 * 选日期的对话框，默认今天。选好的日期交给 setListener 设置的监听（月份从 0 开始）
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener mListener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The listener is read only when the dialog is created, so setListener has to be called
        // before the fragment is shown.
        return new DatePickerDialog(getActivity(), mListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
