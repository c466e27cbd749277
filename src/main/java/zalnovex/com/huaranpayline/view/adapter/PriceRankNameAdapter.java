/*
 * Binds each quote entry's name and code into an item_list_name row for the name column of the
 * quote table.
 */
package zalnovex.com.huaranpayline.view.adapter;

import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.adapter.BaseViewHolder;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;

/**
 * 行情表左边的名称列：名称和代码，行高与 PriceRankDataAdapter 的行相同
 */
public class PriceRankNameAdapter extends BaseQuickAdapter<PriceRankListEntity, BaseViewHolder> {

    public PriceRankNameAdapter() {
        super(R.layout.item_list_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceRankListEntity item) {
        // mNameMap还没有这个代码时getInfo()为null
        try {
            // A NullPointerException from these getters is caught, so such a row gets no name or
            // code set instead of stopping the list.
            helper.setText(R.id.tvName, item.getName())
                    .setText(R.id.tvCode, item.getCode());
        } catch (NullPointerException e) {
        }
    }
}
