/*
 * Bank card picker built on TextListPopup: each row reads bank name, three spaces, then account,
 * and the reported position indexes the list collected by the Builder.
 */
package zalnovex.com.huaranpayline.view.goodsMan.capital;

import android.app.Activity;

import zalnovex.com.huaranpayline.entity.BankEntity;
import zalnovex.com.huaranpayline.view.TextListPopup;

import java.util.ArrayList;

/**
 * 银行卡选择弹窗:每行 银行名 + 账号,点击一行把它的位置交给监听
 */
public class BankListPopup extends TextListPopup {

    private BankListPopup(Activity context, ArrayList<BankEntity> items) {
        super(context, texts(items));
    }

    private static ArrayList<String> texts(ArrayList<BankEntity> items) {
        ArrayList<String> texts = new ArrayList<>();
        for (BankEntity item : items) {
            texts.add(item.getBankName() + "   " + item.getAccount());
        }
        return texts;
    }

    /**
     * Collects cards over any number of addItems calls, in call order. build turns them into row
     * text at that moment, so cards added afterwards do not appear in a popup already built.
     */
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
