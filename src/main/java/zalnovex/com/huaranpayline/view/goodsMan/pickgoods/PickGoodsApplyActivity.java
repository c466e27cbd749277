/*
 * Collects and submits a pick-up request for one of the user's holdings. On start it binds the
 * views and wires the radio group. It then builds two option pickers and starts two requests that
 * fill mDatas with holdings and mStoresEntities with stores, handing each list to its picker. A
 * choice in a picker stores its index in mHoldPosition or mWarehousePosition, where -1 means
 * nothing is chosen. pickerRequest later reads those indexes back out of the lists. The radio
 * group switches isPeisong, which decides whether taker, phone and address or date and warehouse
 * are sent.
 */
package zalnovex.com.huaranpayline.view.goodsMan.pickgoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.JsonArray;
import com.briraria.android.frameworkbase.utils.GsonUtils;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.http.BaseResponse;
import zalnovex.com.baseui.http.JsonCallback;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.HttpParams;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.HoldPositionEntity;
import zalnovex.com.huaranpayline.entity.ResultEntity;
import zalnovex.com.huaranpayline.entity.StoresEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * Description:提货申请<p>
 */
public class PickGoodsApplyActivity extends BaseActivity {
    @Bind(R.id.tvHoldNum)
    TextView mTvHoldNum;
    @Bind(R.id.editPickNum)
    EditText mEditPickNum;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.editPickMan)
    EditText mEditPickMan;
    @Bind(R.id.editPhone)
    EditText mEditPhone;
    @Bind(R.id.editAddress)
    EditText mEditAddress;
    @Bind(R.id.peisongPart)
    RelativeLayout mPeisongPart;
    @Bind(R.id.tvPickTime)
    TextView mTvPickTime;
    @Bind(R.id.zitiPart)
    RelativeLayout mZitiPart;
    @Bind(R.id.tvGoodsCode)
    TextView mTvGoodsCode;
    @Bind(R.id.tvCangku)
    TextView mTvCangku;

    /**
     * Read by pickerRequest to choose which set of parameters to send. Only setPeisong changes it.
     */
    boolean isPeisong = true;//送还是不送

    //选择持仓
    private OptionsPickerView mHoldPicker;
    /**
     * Index into mDatas of the chosen holding, set by the holding picker's select listener. While
     * it is negative, the commit button does nothing.
     */
    int mHoldPosition = -1;

    //选择仓库
    private OptionsPickerView mWarehousePicker;
    /**
     * Index into mStoresEntities of the chosen store. While it is negative, pickerRequest adds
     * none of the date, warehouse or type fields.
     */
    int mWarehousePosition = -1;

    /**
     * Filled by the holding request with addAll and passed to mHoldPicker as is. A picker index is
     * therefore also an index into this list.
     */
    ArrayList<HoldPositionEntity> mDatas = new ArrayList<>();
    /**
     * Filled by the store list request and passed to mWarehousePicker, so a picker index is also
     * an index here. The text of the chosen entry is sent as Warehouse.
     */
    ArrayList<StoresEntity> mStoresEntities = new ArrayList<>();

    /**
     * The chosen date in yyyyMMdd form, as it is sent to the server. It stays empty until a date
     * is picked and after reset.
     */
    String mDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which sets a listener on mRadioGroup.
        ButterKnife.bind(this);
        enableBack();
        setTitle("提货申请");
        initView();
        // The pickers are built before initData starts the requests, because both success
        // callbacks call setPicker on them.
        initHoldPicker();
        initData();
    }

    /**
     * Starts the screen with a plain intent. The activity reads no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PickGoodsApplyActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_pick_goods_apply, null);
    }

    /**
     * radio1 selects the mode that sends taker, phone and address, and radio2 the mode that sends
     * date and warehouse. Any other id changes nothing.
     */
    private void initView() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        setPeisong(true);
                        break;
                    case R.id.radio2:
                        setPeisong(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Serves as the single click target for the five views listed here, and tells them apart by
     * id.
     */
    @OnClick({R.id.tvGoodsCode, R.id.tvPickTime, R.id.tvCangku, R.id.btnCommit, R.id.btnReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoodsCode:
                // The null check guards against clicks that arrive before initHoldPicker has built
                // the picker.
                if (mHoldPicker != null) {
                    mHoldPicker.show();
                }
                break;
            case R.id.tvPickTime:
                // A new time picker is built on each click. It starts at the current date, and its
                // select listener keeps two forms of the same date.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mDate = getTime(date);
                        mTvPickTime.setText(getTimeShow(date));
                    }
                })
                        //年月日时分秒的显示与否
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();

                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.tvCangku:
                if (mWarehousePicker != null) {
                    mWarehousePicker.show();
                }
                break;
            case R.id.btnCommit:
                // Without a chosen holding the click is ignored silently. pickerRequest relies on
                // this check before it indexes mDatas.
                if (mHoldPosition >= 0)
                    pickerRequest();
                break;
            case R.id.btnReset:
                reset();
                break;
            default:
                break;
        }
    }

    /**
     * 运输方式
     */
    public void setPeisong(boolean peisong) {
        isPeisong = peisong;
        if (isPeisong) {
            mPeisongPart.setVisibility(View.VISIBLE);
            mZitiPart.setVisibility(View.GONE);
        } else {
            mPeisongPart.setVisibility(View.INVISIBLE);
            mZitiPart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 格式化时间
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats with the device's default locale and time zone. The result has a four-digit year
        // and two-digit month and day with no separators, and this is the form stored in mDate for
        // the request.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    /**
     * Same date with dashes between the parts. It is used only for the text shown in mTvPickTime.
     */
    private String getTimeShow(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 提货申请
     */
    public void pickerRequest() {
        HttpParams httpParams = new HttpParams();
        if (isPeisong) {
            httpParams.put("Taker", mEditPickMan.getText().toString());
            httpParams.put("Tel", mEditPhone.getText().toString());
            httpParams.put("Address", mEditAddress.getText().toString());
            httpParams.put("TakeType", 1);
        } else {
            // The second mode adds Date, Warehouse and TakeType only once a store has been picked.
            // mDate may still be empty if no date was chosen.
            if (mWarehousePosition >= 0) {
                httpParams.put("Date", mDate);
                httpParams.put("Warehouse", mStoresEntities.get(mWarehousePosition).getText());
                httpParams.put("TakeType", 2);
            }
        }
        OkGo.<BaseResponse<ResultEntity>>post(UrlCenter.PickerRequest)
                .params(httpParams)
                .params("COMMODITY_ID", mDatas.get(mHoldPosition).getCode())
                .params("Amount", mEditPickNum.getText().toString())
                .execute(new JsonCallback<BaseResponse<ResultEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ResultEntity>> response) {
                        Toast.makeText(PickGoodsApplyActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取持仓信息
     */
    public void initData() {
        // The holding request sends the session id and user id of the current account from
        // InitWorkManager and is tagged with this activity. ListCallback extracts the array named
        // by setListName from the response.
        OkGo.post(UrlCenter.HoldPosition)
                .tag(this)
                .params("SESSION_ID", InitWorkManager.getAccount().getSESSION_ID())
                .params("USER_ID", InitWorkManager.getAccount().getUserId())
                .params("ContextType", "json")
                .execute(new ListCallback() {
                    @Override
                    public String setListName() {
                        return "HoldingInfoList";
                    }

                    @Override
                    public void onRequestSuccess(JsonArray array) {
                        // The holdings are appended to whatever mDatas already holds, and the
                        // whole list is given to the picker again.
                        mDatas.addAll(GsonUtils.jsonToList(array, HoldPositionEntity.class));
                        mHoldPicker.setPicker(mDatas);
                    }

                    @Override
                    public void onResponseError(String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });

        //获取仓库列表
        OkGo.post(UrlCenter.StoresInfo)
                .execute(new ListCallback() {

                    @Override
                    public String setListName() {
                        return "List";
                    }

                    @Override
                    public void onRequestSuccess(JsonArray array) {
                        mStoresEntities.addAll(GsonUtils.jsonToList(array, StoresEntity.class));
                        mWarehousePicker.setPicker(mStoresEntities);
                    }

                    @Override
                    public void onResponseError(String msg) {
                        Toast.makeText(PickGoodsApplyActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds both pickers as dialogs with the same custom layout. In each, the finish button calls
     * returnData, which fires the select listener with the current index, and then dismisses. The
     * cancel icon only dismisses, so the stored index and text stay as they were.
     */
    private void initHoldPicker() {
        mHoldPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mHoldPosition = options1;
                mTvGoodsCode.setText(mDatas.get(options1).getGoodsName());
                // getBuyVHolding is concatenated with an empty string to turn it into text for
                // setText.
                mTvHoldNum.setText(mDatas.get(options1).getBuyVHolding() + "");
            }
        }).setLayoutRes(R.layout.pickerview_holdposition, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHoldPicker.returnData();
                        mHoldPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHoldPicker.dismiss();
                    }
                });
            }
        }).isDialog(true).build();
        //选择仓库
        mWarehousePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mWarehousePosition = options1;
                mTvCangku.setText(mStoresEntities.get(options1).getText());
            }
        }).setLayoutRes(R.layout.pickerview_holdposition, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mWarehousePicker.returnData();
                        mWarehousePicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mWarehousePicker.dismiss();
                    }
                });
            }
        }).isDialog(true).build();
    }

    /**
     * 重置输入框
     */
    public void reset() {
        mHoldPosition = -1;
        mWarehousePosition = -1;
        mDate = "";
        mEditPickNum.setText("");
        mTvGoodsCode.setText("点击选择");
        mTvHoldNum.setText("0");
        mTvCangku.setText("");
        mTvPickTime.setText("");
    }

}
