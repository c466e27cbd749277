/*
 * Stand-in for OptionsPickerView of Android-PickerView 3.x (com.bigkoo.pickerview), which no registry
 * serves. Written from this project's callers only (PickGoodsApplyActivity): a one-level picker over
 * the caller's own layout.
 *
 * Layout contract: the layout given to setLayoutRes must hold a ListView with the id
 * "optionspicker" (@+id/optionspicker). setPicker fills it with one single-choice row per item
 * (IPickerViewData.getPickerViewText(), or String.valueOf(item)) and checks the first row. Tapping
 * a row checks it; returnData() reports the checked row to the OnOptionsSelectListener as
 * options1 (option2 and options3 are always 0, v is the layout's root). With no items, returnData()
 * reports nothing. The layout's own buttons (wired in CustomListener.customLayout) call returnData()
 * and dismiss().
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private OnOptionsSelectListener mOptionsSelectListener;
    private ListView mListView;

    private OptionsPickerView(Builder builder) {
        super(builder.mContext, LayoutInflater.from(builder.mContext).inflate(builder.mLayoutRes, null), builder.mIsDialog);
        mOptionsSelectListener = builder.mOptionsSelectListener;
        // The layout is app code; its list is found by name, as the header describes.
        int listId = mContext.getResources().getIdentifier("optionspicker", "id", mContext.getPackageName());
        mListView = (ListView) mContentView.findViewById(listId);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (builder.mCustomListener != null) {
            builder.mCustomListener.customLayout(mContentView);
        }
    }

    public void setPicker(List<T> optionsItems) {
        List<String> texts = new ArrayList<>();
        for (T item : optionsItems) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, texts));
        if (!texts.isEmpty()) {
            mListView.setItemChecked(0, true);
        }
    }

    /**
     * Reports the checked row to the listener.
     */
    public void returnData() {
        int position = mListView.getCheckedItemPosition();
        if (position != ListView.INVALID_POSITION) {
            mOptionsSelectListener.onOptionsSelect(position, 0, 0, mContentView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private Context mContext;
        private OnOptionsSelectListener mOptionsSelectListener;
        private int mLayoutRes;
        private CustomListener mCustomListener;
        private boolean mIsDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mOptionsSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            mLayoutRes = res;
            mCustomListener = listener;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            mIsDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
