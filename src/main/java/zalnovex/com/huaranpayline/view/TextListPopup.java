/*
 * Popup that lists strings, one per row, and reports the tapped row's index to a listener.
 * Subclasses turn their items into strings and pass them to the constructor. The list view is
 * created by onCreatePopupView during the base constructor, and the adapter and click handling are
 * attached once that returns.
 */
package zalnovex.com.huaranpayline.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import zalnovex.com.huaranpayline.R;

/**
 * 文字列表弹窗，商品和银行卡的选择共用：每行一段文字，点击把它的位置交给监听，位置就是传入列表的下标
 */
public class TextListPopup extends BasePopupWindow {

    private ListView mListView;
    /**
     * May be set or replaced at any time; taps while it is null are ignored.
     */
    private OnListPopupItemClickListener mListener;

    protected TextListPopup(Activity context, ArrayList<String> texts) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        mListView = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.popup_text_list, null);
        return mListView;
    }

    @Override
    public View initAnimaView() {
        // Both hooks return null, so the base class gets no separate view for animation or for
        // dismiss-on-click.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public interface OnListPopupItemClickListener {
        void onItemClick(int position);
    }
}
