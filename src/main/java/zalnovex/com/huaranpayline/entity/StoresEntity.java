/*
 * Warehouse entry for a picker; the picker shows its Text value, which getPickerViewText returns
 * unchanged.
 */
package zalnovex.com.huaranpayline.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 交割仓库(GetDeliverStore 的 List),选择器里显示仓库名
 */
public class StoresEntity implements IPickerViewData {

    private String Text;

    public String getText() {
        return Text;
    }

    @Override
    public String getPickerViewText() {
        return getText();
    }
}
