/*
 * Binds one PriceRankListEntity to each row of item_list_data, writing 23 quote values into text
 * views tv1 through tv23 in a fixed order. convert sets every text first and then calls initColor.
 * initColor either colours nine of those fields or, when the entity's data has an opening price of
 * exactly zero, replaces the same nine with dashes. A NullPointerException anywhere in that chain,
 * including inside initColor, turns the whole row into dashes instead.
 */
package zalnovex.com.huaranpayline.view.adapter;

import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.adapter.BaseViewHolder;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;

public class PriceRankDataAdapter extends BaseQuickAdapter<PriceRankListEntity, BaseViewHolder> {

    /**
     * Every text view id of the row layout, in field order. The fallback loop walks this array, so
     * a view added to the layout must also be listed here, or it keeps a reused row's old text.
     */
    int[] mTvs = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9,
            R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16, R.id.tv17, R.id.tv18,
            R.id.tv19, R.id.tv20, R.id.tv21, R.id.tv22, R.id.tv23};

    public PriceRankDataAdapter() {
        super(R.layout.item_list_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceRankListEntity item) {
        try {
            helper.setText(R.id.tv1, item.getOpenPrice())
                    .setText(R.id.tv2, item.getNew())
                    .setText(R.id.tv3, item.getUpDown())
                    .setText(R.id.tv4, item.getFudu())
                    .setText(R.id.tv5, item.getHighPrice())
                    .setText(R.id.tv6, item.getLowPrice())
                    .setText(R.id.tv7, item.getYesterdayClose())
                    .setText(R.id.tv8, item.getClosePrice())
                    .setText(R.id.tv9, item.getAve())
                    .setText(R.id.tv10, item.getNowNum())
                    .setText(R.id.tv11, item.getBuyPrice())
                    .setText(R.id.tv12, item.getBuyNum())
                    .setText(R.id.tv13, item.getSellPrice())
                    .setText(R.id.tv14, item.getSellAmount())
                    .setText(R.id.tv15, item.getDealNum())
                    .setText(R.id.tv16, item.getKucun())
                    .setText(R.id.tv17, item.getLiutongPrice())
                    .setText(R.id.tv18, item.getAmount())
                    .setText(R.id.tv19, item.getAmountPrice())
                    .setText(R.id.tv20, item.getDealMoney())
                    .setText(R.id.tv21, item.getLiangBi())
                    .setText(R.id.tv22, item.getWeiBi())
                    .setText(R.id.tv23, item.getHuanshou());
            // Runs after all texts are set because its zero-open branch overwrites nine of them
            // with dashes; running it first would let the values come back.
            initColor(helper, item);
        } catch (NullPointerException e) {
            // no quote for this code yet: dashes, not a reused row's values
            for (int tv : mTvs) {
                helper.setText(tv, "——");
            }
        }
    }


    /**
     * Applies getColor1 only to tv1 to tv6, tv8, tv9 and tv23; fields such as tv7 and tv10 keep
     * whatever colour the layout or an earlier binding gave them. For example, an entity whose
     * data has open price 0.0f gets no colour change and shows dashes in those nine places, while
     * tv7 and tv10 keep the values convert wrote.
     */
    private void initColor(BaseViewHolder helper, PriceRankListEntity item) {
        // Exact float comparison: only an opening price of exactly 0.0f takes the dash branch, and
        // a value such as 0.001f is coloured normally.
        if (item.getData().getOpenPrice() != 0.0f) {

            helper.setTextColor(R.id.tv1, item.getColor1(mContext))
                    .setTextColor(R.id.tv2, item.getColor1(mContext))
                    .setTextColor(R.id.tv3, item.getColor1(mContext))
                    .setTextColor(R.id.tv4, item.getColor1(mContext))
                    .setTextColor(R.id.tv5, item.getColor1(mContext))
                    .setTextColor(R.id.tv6, item.getColor1(mContext))
                    .setTextColor(R.id.tv8, item.getColor1(mContext))
                    .setTextColor(R.id.tv9, item.getColor1(mContext))
                    .setTextColor(R.id.tv23, item.getColor1(mContext));
        } else {
            helper.setText(R.id.tv1, "——")
                    .setText(R.id.tv2, "——")
                    .setText(R.id.tv3, "——")
                    .setText(R.id.tv4, "——")
                    .setText(R.id.tv5, "——")
                    .setText(R.id.tv6, "——")
                    .setText(R.id.tv8, "——")
                    .setText(R.id.tv9, "——")
                    .setText(R.id.tv23, "——");
        }
    }
}
