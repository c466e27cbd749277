/*
 * Deposit screen: on creation it requests the user's bank accounts and shows the first one, and
 * the bank label opens a popup for choosing another. Submit posts the typed amount and password
 * with transfer type 1 to the bank transfer endpoint. The lists field links the fetch and the
 * popup: the popup shows lists, and a chosen position indexes straight back into lists to refill
 * the bank name and account labels. The account sent with a transfer is read from the account
 * label, so whatever that label shows is what gets submitted.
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
import zalnovex.com.huaranpayline.entity.ResultEntity;

import java.util.ArrayList;

/**
 * Describe:入金
 */

public class DepositActivity extends BaseActivity {


    @Bind(R.id.tvBank)
    TextView mTvBank;
    @Bind(R.id.tvAccount)
    TextView mTvAccount;
    @Bind(R.id.editPrice)
    EditText mEditPrice;
    @Bind(R.id.editPassword)
    EditText mEditPassword;

    /**
     * Filled by getBankAccount and only appended to; until that response arrives it is empty, so
     * opening the popup earlier shows no items.
     */
    private ArrayList<BankEntity> lists = new ArrayList<>();
    /**
     * Rebuilt on every bank-label click and kept as a field so the item listener can dismiss it.
     */
    private BankListPopup mBankListPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before getBankAccount, whose callback writes to mTvBank and
        // mTvAccount.
        ButterKnife.bind(this);
        enableBack();
        setTitle("入金");
        getBankAccount();
    }

    /**
     * Starts this screen with no extras; everything it shows comes from the network.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DepositActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_deposit, null);
    }

    @OnClick({R.id.tvBank, R.id.btnSubmit})
    public void onViewClicked(View view) {
        // Only the two ids registered through the binder reach here; any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.btnSubmit:
                bankTransfer();
                break;
            case R.id.tvBank:
                initBankPop(lists);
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
                        // Appends to whatever lists already holds rather than replacing it.
                        lists.addAll(GsonUtils.<BankEntity>jsonToList(array, BankEntity.class));
                        // With an empty result both labels keep their layout text, and that text
                        // is what a transfer would then send as the account.
                        if (lists.size() > 0) {
                            mTvBank.setText(lists.get(0).getBankName());
                            mTvAccount.setText(lists.get(0).getAccount());
                        }
                    }

                    // An error response changes nothing on screen and leaves lists as it was.
                    @Override
                    public void onResponseError(String msg) {

                    }
                });
    }

    /**
     * 入金
     */
    private void bankTransfer() {
        // TransferType 1 marks this request as the deposit, while the withdraw screen sends 2 to
        // the same endpoint. Amount and password are sent exactly as typed.
        OkGo.<BaseResponse<ResultEntity>>post(UrlCenter.BankTransfer)
                .params("TransferType", 1)
                .params("Amount", mEditPrice.getText().toString())
                .params("BankAccount", mTvAccount.getText().toString())
                .params("PASSWORD", mEditPassword.getText().toString())
                .execute(new JsonCallback<BaseResponse<ResultEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ResultEntity>> response) {
                        // The amount and password inputs are left as they are after success.
                        Toast.makeText(DepositActivity.this, "入金成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds a new popup from the given list on each click, so accounts that arrived after an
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
