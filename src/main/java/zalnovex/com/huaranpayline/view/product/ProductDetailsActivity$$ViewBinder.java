/*
 * Connects ProductDetailsActivity to its layout. bind looks up each required view by id, casts it
 * into the matching field, and attaches click handling for the buy and sell buttons; unbind nulls
 * the fields again. Every lookup is required, so a layout missing any of these ids fails at bind
 * instead of leaving a null field. The description string names the field or method in that
 * failure.
 */
package zalnovex.com.huaranpayline.view.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import zalnovex.com.baseui.NoScrollViewPager;
import zalnovex.com.huaranpayline.R;

public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Nine header TextViews, from tvNew to tvLiangbi, which getDataValue fills later.
    view = finder.findRequiredView(source, R.id.tvNew, "field 'mTvNew'");
    target.mTvNew = finder.castView(view, R.id.tvNew, "field 'mTvNew'");
    view = finder.findRequiredView(source, R.id.tvZhangdie, "field 'mTvZhangdie'");
    target.mTvZhangdie = finder.castView(view, R.id.tvZhangdie, "field 'mTvZhangdie'");
    view = finder.findRequiredView(source, R.id.tvFudu, "field 'mTvFudu'");
    target.mTvFudu = finder.castView(view, R.id.tvFudu, "field 'mTvFudu'");
    view = finder.findRequiredView(source, R.id.tvHighPrice, "field 'mTvHighPrice'");
    target.mTvHighPrice = finder.castView(view, R.id.tvHighPrice, "field 'mTvHighPrice'");
    view = finder.findRequiredView(source, R.id.tvLowPrice, "field 'mTvLowPrice'");
    target.mTvLowPrice = finder.castView(view, R.id.tvLowPrice, "field 'mTvLowPrice'");
    view = finder.findRequiredView(source, R.id.tvOpenPrice, "field 'mTvOpenPrice'");
    target.mTvOpenPrice = finder.castView(view, R.id.tvOpenPrice, "field 'mTvOpenPrice'");
    view = finder.findRequiredView(source, R.id.tvJiaoyiE, "field 'mTvJiaoyiE'");
    target.mTvJiaoyiE = finder.castView(view, R.id.tvJiaoyiE, "field 'mTvJiaoyiE'");
    view = finder.findRequiredView(source, R.id.tvHuanshou, "field 'mTvHuanshou'");
    target.mTvHuanshou = finder.castView(view, R.id.tvHuanshou, "field 'mTvHuanshou'");
    view = finder.findRequiredView(source, R.id.tvLiangbi, "field 'mTvLiangbi'");
    target.mTvLiangbi = finder.castView(view, R.id.tvLiangbi, "field 'mTvLiangbi'");
    // frMinLine hosts the chart fragment the activity adds later; vpDetails and tablayout drive
    // the tab pages.
    view = finder.findRequiredView(source, R.id.frMinLine, "field 'mFrMinLine'");
    target.mFrMinLine = finder.castView(view, R.id.frMinLine, "field 'mFrMinLine'");
    // The id vpDetails is stored in a field with a different name, mVp; the string passed names
    // that field, so a failure points to it.
    view = finder.findRequiredView(source, R.id.vpDetails, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vpDetails, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tablayout, "field 'mTablayout'");
    // Second price row, tvOpen1 to tvLowest1, which getDataValue fills with labelled values.
    view = finder.findRequiredView(source, R.id.tvOpen1, "field 'mTvOpen1'");
    target.mTvOpen1 = finder.castView(view, R.id.tvOpen1, "field 'mTvOpen1'");
    view = finder.findRequiredView(source, R.id.tvClose1, "field 'mTvClose1'");
    target.mTvClose1 = finder.castView(view, R.id.tvClose1, "field 'mTvClose1'");
    view = finder.findRequiredView(source, R.id.tvPrice1, "field 'mTvPrice1'");
    target.mTvPrice1 = finder.castView(view, R.id.tvPrice1, "field 'mTvPrice1'");
    view = finder.findRequiredView(source, R.id.tvZhangdie1, "field 'mTvZhangdie1'");
    target.mTvZhangdie1 = finder.castView(view, R.id.tvZhangdie1, "field 'mTvZhangdie1'");
    view = finder.findRequiredView(source, R.id.tvFudu1, "field 'mTvFudu1'");
    target.mTvFudu1 = finder.castView(view, R.id.tvFudu1, "field 'mTvFudu1'");
    view = finder.findRequiredView(source, R.id.tvHighest1, "field 'mTvHighest1'");
    target.mTvHighest1 = finder.castView(view, R.id.tvHighest1, "field 'mTvHighest1'");
    view = finder.findRequiredView(source, R.id.tvLowest1, "field 'mTvLowest1'");
    target.mTvLowest1 = finder.castView(view, R.id.tvLowest1, "field 'mTvLowest1'");
    // btnBuy and btnSell are not kept in fields. Each gets its own DebouncingOnClickListener,
    // which drops further clicks until the current one has been handled. Both call the same
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btnBuy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSell, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all nineteen bound fields. The click listeners stay attached to the buttons and still
   * reference the target.
   */
  @Override
  public void unbind(T target) {
    target.mTvNew = null;
    target.mTvZhangdie = null;
    target.mTvFudu = null;
    target.mTvHighPrice = null;
    target.mTvLowPrice = null;
    target.mTvOpenPrice = null;
    target.mTvJiaoyiE = null;
    target.mTvHuanshou = null;
    target.mTvLiangbi = null;
    target.mFrMinLine = null;
    target.mVp = null;
    target.mTablayout = null;
    target.mTvOpen1 = null;
    target.mTvClose1 = null;
    target.mTvPrice1 = null;
    target.mTvZhangdie1 = null;
    target.mTvFudu1 = null;
    target.mTvHighest1 = null;
    target.mTvLowest1 = null;
  }
}
