package zalnovex.com.huaranpayline.view.transaction;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择商品的弹出列表，每行是代码和名称；点击把位置交给监听，位置就是 addItems 传入列表的下标
 */
public class ProductListPopup extends BasePopupWindow {

    private ListView mListView;
    private OnListPopupItemClickListener mListener;

    private ProductListPopup(Activity context, ArrayList<PriceRankListEntity> items) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ArrayList<String> texts = new ArrayList<>();
        for (PriceRankListEntity item : items) {
            texts.add(item.getCode() + "   " + item.getName());
        }
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreatePopupView() {
        // 父类构造里调用，这时本类字段还没初始化，所以 mListView 不带初始值
        mListView = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.popup_product_list, null);
        return mListView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public interface OnListPopupItemClickListener {
        void onItemClick(int position);
    }

    public static class Builder {
        private Activity mContext;
        private ArrayList<PriceRankListEntity> mItems = new ArrayList<>();

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder addItems(ArrayList<PriceRankListEntity> items) {
            mItems.addAll(items);
            return this;
        }

        public ProductListPopup build() {
            return new ProductListPopup(mContext, mItems);
        }
    }
}
