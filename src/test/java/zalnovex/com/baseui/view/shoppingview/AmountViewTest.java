package zalnovex.com.baseui.view.shoppingview;

import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zalnovex.com.baseui.R;

@RunWith(RobolectricTestRunner.class)
public class AmountViewTest {

    @Test
    public void buttonsStepTheAmountAndReportIt() {
        AmountView amountView = new AmountView(RuntimeEnvironment.getApplication());
        final String[] reported = {null};
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(android.view.View view, String amount) {
                reported[0] = amount;
            }
        });
        ((EditText) amountView.findViewById(R.id.etAmount)).setText("2");
        amountView.findViewById(R.id.btnIncrease).performClick();
        assertEquals("3.0", amountView.getString());
        amountView.findViewById(R.id.btnDecrease).performClick();
        amountView.findViewById(R.id.btnDecrease).performClick();
        amountView.findViewById(R.id.btnDecrease).performClick();
        amountView.findViewById(R.id.btnDecrease).performClick();
        assertEquals("0.0", amountView.getString());
        assertEquals("0.0", reported[0]);
    }
}
