package zalnovex.com.huaranpayline.view.goodsMan.capital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.huaranpayline.R;

public class TransferActivity extends BaseActivity {

    @Bind(R.id.tvtitle1)
    TextView mTvtitle1;
    @Bind(R.id.tvtitle2)
    TextView mTvtitle2;
    @Bind(R.id.tvtitle3)
    TextView mTvtitle3;
    @Bind(R.id.recData)
    RecyclerView mRecData;

    public static void start(Context context) {
        Intent starter = new Intent(context, TransferActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_list_three, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        enableBack();
        setTitle("转账记录");
        initTab();
        mRecData.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initTab() {
        mTvtitle1.setText("流水/时间");
        mTvtitle2.setText("变动类型");
        mTvtitle3.setText("金额/状态");
    }

    private void requestData() {

    }


}
