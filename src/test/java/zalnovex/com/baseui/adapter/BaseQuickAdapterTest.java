package zalnovex.com.baseui.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalnovex.com.baseui.R;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    /** Same shape as DetailsFragment.DetailsAdapter: a package-private, non-static inner holder. */
    public class NameAdapter extends BaseQuickAdapter<String, NameAdapter.NameHolder> {
        NameAdapter() {
            super(R.layout.support_simple_spinner_dropdown_item);
        }

        @Override
        protected void convert(NameHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }

        class NameHolder extends BaseViewHolder {
            NameHolder(View view) {
                super(view);
            }
        }
    }

    @Test
    public void bindsCallersListThroughInnerHolderAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rec = new RecyclerView(activity);
        rec.setLayoutManager(new LinearLayoutManager(activity));
        NameAdapter adapter = new NameAdapter();
        rec.setAdapter(adapter);
        activity.setContentView(rec);

        List<String> data = new ArrayList<>(Arrays.asList("600001"));
        adapter.setNewData(data);
        // The adapter keeps the caller's list: changes show after a notify, as OptionalListFragment does.
        data.add("600002");
        adapter.notifyDataSetChanged();
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked[0] = position;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, rec.getChildCount());
        View second = rec.getChildAt(1);
        assertTrue(rec.getChildViewHolder(second) instanceof NameAdapter.NameHolder);
        assertEquals("600002", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        second.performClick();
        assertEquals(1, clicked[0]);
        assertSame(activity, adapter.mContext);
    }
}
