/*
 * Opens a screen for one code and shows MinuteFragment for it. start puts the code into the
 * launching Intent. onCreate injects it into mCode and places the fragment in the R.id.frag
 * container.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.f2prateek.dart.Dart;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;

public class MinuteActivity extends BaseActivity {
    private static final String KEY_Code = "Code";
    String mCode;




    /**
     * The extra key must match the "Code" key the injector reads. A launch without it makes
     * onCreate throw.
     */
    public static void start(Context context,String code){
        Intent starter = new Intent(context,MinuteActivity.class);
        starter.putExtra(KEY_Code,code);
        context.startActivity(starter);
    }



    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters declared on the root element are not
        // applied.
        return inflater.inflate(R.layout.frag_frag,null);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fragment is created, because newInstance receives mCode.
        Dart.inject(this);
        // 在frame里显示这个代码的分时图
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frag, MinuteFragment.newInstance(mCode));

    }
}
