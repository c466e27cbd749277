package zalnovex.com.huaranpayline.view.goodsMan.capital;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.BankEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 银行卡选择弹窗:每行 银行名 + 账号,点击一行把它的位置交给监听
 */
public class BankListPopup extends BasePopupWindow {

    private ListView mListView;
    private OnListPopupItemClickListener mOnListPopupItemClickListener;

    private BankListPopup(Activity context, ArrayList<BankEntity> items) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ArrayList<String> texts = new ArrayList<>();
        for (BankEntity item : items) {
            texts.add(item.getBankName() + "   " + item.getAccount());
        }
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOnListPopupItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.popup_bank_list, null);
        mListView = (ListView) v.findViewById(R.id.lvBank);
        return v;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener onListPopupItemClickListener) {
        mOnListPopupItemClickListener = onListPopupItemClickListener;
    }

    public interface OnListPopupItemClickListener {
        void onItemClick(int position);
    }

    public static class Builder {
        private Activity mContext;
        private ArrayList<BankEntity> mItems = new ArrayList<>();

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder addItems(ArrayList<BankEntity> items) {
            mItems.addAll(items);
            return this;
        }

        public BankListPopup build() {
            return new BankListPopup(mContext, mItems);
        }
    }
}
