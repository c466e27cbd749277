/*
 * Withdrawal screen: on creation it fetches the user's bank accounts and the fund figures in two
 * independent requests, then shows the first account and two amounts. The bank label opens a popup
 * built from the fetched list, and choosing an item copies that entry's name and account into the
 * labels. Submit posts the typed amount and password, transfer type 2 and the account label's text
 * to the same transfer endpoint the deposit screen uses. A success fetches the fund figures again,
 * so both balance labels are replaced with fresh server values.
 */
package zalnovex.com.huaranpayline.view.goodsMan.capital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.briraria.android.frameworkbase.utils.GsonUtils;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.http.BaseResponse;
import zalnovex.com.baseui.http.JsonCallback;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.BankEntity;
import zalnovex.com.huaranpayline.entity.FirmInfoEntity;
import zalnovex.com.huaranpayline.entity.ResultEntity;

import java.util.ArrayList;

/**
 * Describe:出金至银行卡
 */

public class WithdrawActivity extends BaseActivity {


    @Bind(R.id.tvUsePrice)
    TextView mTvUsePrice;
    @Bind(R.id.tvOutPrice)
    TextView mTvOutPrice;
    @Bind(R.id.tvBank)
    TextView mTvBank;
    @Bind(R.id.tvAccount)
    TextView mTvAccount;
    @Bind(R.id.editOutPrice)
    EditText mEditOutPrice;
    @Bind(R.id.editPassword)
    EditText mEditPassword;

    /**
     * Shared between getBankAccount, which fills it, and the popup, whose item positions index
     * into it.
     */
    private ArrayList<BankEntity> lists = new ArrayList<>();
    private BankListPopup mBankListPop;

    public static void start(Context context) {
        Intent starter = new Intent(context, WithdrawActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        enableBack();
        setTitle("出金");
        // The two requests run independently and either may finish first; each one writes only its
        // own labels.
        getBankAccount();
        getFirmInfo();
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_withdraw, null);

    }

    @OnClick({R.id.tvBank, R.id.btnSubmit})
    public void onViewClicked(View view) {
        // Same two ids as the binder registers; any other id does nothing.
        switch (view.getId()) {
            case R.id.tvBank:
                initBankPop(lists);
                break;
            case R.id.btnSubmit:
                bankTransfer();
                break;
        }
    }

    private void getBankAccount() {
        OkGo.post(UrlCenter.GetBankAccount)
                .execute(new ListCallback() {
                    @Override
                    public String setListName() {
                        return "BankAccountList";
                    }

                    @Override
                    public void onRequestSuccess(JsonArray array) {
                        // Appended rather than replaced; the list starts empty for each activity
                        // instance.
                        lists.addAll(GsonUtils.<BankEntity>jsonToList(array, BankEntity.class));
                        if (lists.size() > 0) {
                            mTvBank.setText(lists.get(0).getBankName());
                            mTvAccount.setText(lists.get(0).getAccount());
                        }
                    }

                    // An error leaves lists empty and the bank labels showing their layout text.
                    @Override
                    public void onResponseError(String msg) {

                    }
                });
    }

    /**
     * 可用、可取资金
     */
    private void getFirmInfo() {
        OkGo.post(UrlCenter.FirmInfo)
                .execute(new ListCallback() {
                    @Override
                    public String setListName() {
                        return "FirmInfoList";
                    }

                    @Override
                    public void onRequestSuccess(JsonArray array) {
                        // Only the first entry of the returned array is read; with an empty array
                        // get(0) throws IndexOutOfBoundsException inside this callback.
                        FirmInfoEntity entity = GsonUtils.<FirmInfoEntity>jsonToList(array, FirmInfoEntity.class).get(0);
                        // getRealFund fills mTvUsePrice and getCurrentFund fills mTvOutPrice, each
                        // turned into text by concatenating with an empty string.
                        mTvUsePrice.setText("" + entity.getRealFund());
                        mTvOutPrice.setText("" + entity.getCurrentFund());
                    }

                    @Override
                    public void onResponseError(String msg) {

                    }
                });
    }

    /**
     * 出金
     */
    private void bankTransfer() {
        // TransferType 2 sets this apart from the deposit screen's 1 on the shared BankTransfer
        // endpoint. The account sent is whatever mTvAccount shows at the moment of the click.
        OkGo.<BaseResponse<ResultEntity>>post(UrlCenter.BankTransfer)
                .params("TransferType", 2)
                .params("Amount", mEditOutPrice.getText().toString())
                .params("BankAccount", mTvAccount.getText().toString())
                .params("PASSWORD", mEditPassword.getText().toString())
                .execute(new JsonCallback<BaseResponse<ResultEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ResultEntity>> response) {
                        Toast.makeText(WithdrawActivity.this, "出金成功", Toast.LENGTH_SHORT).show();
                        // Fetches the fund figures again so both balance labels show the server's
                        // values after the withdrawal.
                        getFirmInfo();
                    }
                });
    }

    /**
     * Builds a new popup from the current list on every click, so accounts that arrived after an
     * earlier click appear the next time.
     */
    private void initBankPop(final ArrayList<BankEntity> list) {
        BankListPopup.Builder builder = new BankListPopup.Builder(this);
        builder.addItems(list);
        mBankListPop = builder.build();
        mBankListPop.setOnListPopupItemClickListener(new BankListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes lists, the same object handed to the builder, so popup item n
                // maps to lists entry n.
                mTvBank.setText(lists.get(position).getBankName());
                mTvAccount.setText(lists.get(position).getAccount());
                mBankListPop.dismiss();
            }
        });
        mBankListPop.showPopupWindow();
    }

}
