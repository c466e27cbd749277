/*
 * Vertical list of order-book levels built from mDatas: each entry becomes one row of three equal,
 * single-line, auto-fitting, centered columns showing a level label, the price and the quantity.
 * setDatas only swaps the list, so notifyData must follow to rebuild the rows, and each rebuild
 * also rewrites every entry's name.
 */
package zalnovex.com.huaranpayline.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import zalnovex.com.baseui.view.autoFitTextView.AutofitHelper;
import zalnovex.com.huaranpayline.entity.DealLevelEntity;

import java.util.ArrayList;

public class DealLevelView extends LinearLayout {

    ArrayList<DealLevelEntity> mDatas = new ArrayList<>();

    public ArrayList<DealLevelEntity> getDatas() {
        return mDatas;
    }

    Context mContext;

    public DealLevelView(Context context) {
        this(context, null);
    }

    public DealLevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DealLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setDataView();
    }

    private void setDataView() {
        removeAllViews();
        // Rows in the first half are labelled 卖, counting down to 1, and the rest are labelled 买,
        // counting up from 1. With 10 entries half is 5, so rows 0 to 4 read 卖5 to 卖1 and rows 5
        // to 9 read 买1 to 买5; with 5 entries half is 2, giving 卖2, 卖1, 买1, 买2, 买3.
        int half = mDatas.size() / 2;
        for (int i = 0; i < mDatas.size(); i++) {
            DealLevelEntity data = mDatas.get(i);
            if (i < half) {
                data.setName("卖" + (half - i));
            } else {
                data.setName("买" + (i + 1 - half));
            }
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(HORIZONTAL);
            // A height of 0 with weight 1 makes every row share the view's height equally.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            linearLayout.setLayoutParams(params);
            // A width of 0 with weight 1 gives each of the three columns a third of the row, and
            // this one params object is shared by all three.
            LayoutParams params1 = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

            TextView leftText = new TextView(mContext);
            TextView centerText = new TextView(mContext);
            TextView rightText = new TextView(mContext);

            leftText.setSingleLine();
            centerText.setSingleLine();
            rightText.setSingleLine();

            leftText.setText(data.getName());
            // A price of exactly "0" shows dashes in both the price and the quantity columns.
            if (TextUtils.equals(data.getPrice(), "0")) {
                centerText.setText("--");
                rightText.setText("--");
            } else {
                centerText.setText(data.getPrice());
                rightText.setText(data.getNum() + "");
            }
            linearLayout.addView(initTextView(leftText, params1));
            linearLayout.addView(initTextView(centerText, params1));
            linearLayout.addView(initTextView(rightText, params1));
            addView(linearLayout);
        }
    }

    private TextView initTextView(TextView textView, LayoutParams params) {
        textView.setLayoutParams(params);
        AutofitHelper.create(textView);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public void notifyData() {
        setDataView();
    }

    public void setDatas(ArrayList<DealLevelEntity> datas) {
        mDatas = datas;
    }
}
