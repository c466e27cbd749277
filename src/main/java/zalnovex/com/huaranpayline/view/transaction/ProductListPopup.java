/*
 * Product picker built on TextListPopup: each row shows code, three spaces, then name, and the
 * reported position indexes the list collected by the Builder.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.app.Activity;

import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.view.TextListPopup;

import java.util.ArrayList;

/**
 * 选择商品的弹出列表，每行是代码和名称；点击把位置交给监听，位置就是 addItems 传入列表的下标
 */
public class ProductListPopup extends TextListPopup {

    private ProductListPopup(Activity context, ArrayList<PriceRankListEntity> items) {
        super(context, texts(items));
    }

    private static ArrayList<String> texts(ArrayList<PriceRankListEntity> items) {
        ArrayList<String> texts = new ArrayList<>();
        for (PriceRankListEntity item : items) {
            texts.add(item.getCode() + "   " + item.getName());
        }
        return texts;
    }

    /**
     * Items from repeated addItems calls are appended in order; build converts them to text once,
     * so a position maps back to this combined list.
     */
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
