/*
 * Screen that inflates a container layout and puts a BuySellFragment, made with newInstance(true),
 * into its R.id.frag slot.
 */
package zalnovex.com.huaranpayline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.view.transaction.BuySellFragment;

public class TestActivity extends BaseActivity {
    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, layout_ attributes on the layout's root view are not applied against a
        // parent.
        return inflater.inflate(R.layout.frag_frag, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including after recreation, and replaces whatever fragment is in
        // R.id.frag.
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frag, BuySellFragment.newInstance(true));
    }
}
