/*
 * Connects KLineIkvFragment's nine view fields to views found in the given source, and disconnects
 * them again. bind looks up each id, checks the view's type and stores it in the matching field.
 * unbind sets the same fields back to null so the fragment no longer holds the old views. Every id
 * used here must exist in whatever view is passed as source, or binding stops with an exception.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import zalnovex.com.huaranpayline.R;

public class KLineIkvFragment$$ViewBinder<T extends KLineIkvFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing, and castView throws when the view cannot be
   * cast to the field's type. A layout that renames or retypes any of these views therefore fails
   * here, not later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MA_Text, "field 'mMAText'");
    target.mMAText = finder.castView(view, R.id.MA_Text, "field 'mMAText'");
    view = finder.findRequiredView(source, R.id.StockIndex_Text, "field 'mStockIndexText'");
    target.mStockIndexText = finder.castView(view, R.id.StockIndex_Text, "field 'mStockIndexText'");
    view = finder.findRequiredView(source, R.id.Volume_Text, "field 'mVolumeText'");
    target.mVolumeText = finder.castView(view, R.id.Volume_Text, "field 'mVolumeText'");
    view = finder.findRequiredView(source, R.id.MACD_But, "field 'mMACDBut'");
    target.mMACDBut = finder.castView(view, R.id.MACD_But, "field 'mMACDBut'");
    view = finder.findRequiredView(source, R.id.RSI_But, "field 'mRSIBut'");
    target.mRSIBut = finder.castView(view, R.id.RSI_But, "field 'mRSIBut'");
    view = finder.findRequiredView(source, R.id.KDJ_But, "field 'mKDJBut'");
    target.mKDJBut = finder.castView(view, R.id.KDJ_But, "field 'mKDJBut'");
    view = finder.findRequiredView(source, R.id.BOLL_But, "field 'mBOLLBut'");
    target.mBOLLBut = finder.castView(view, R.id.BOLL_But, "field 'mBOLLBut'");
    view = finder.findRequiredView(source, R.id.But_Group, "field 'mButGroup'");
    target.mButGroup = finder.castView(view, R.id.But_Group, "field 'mButGroup'");
    view = finder.findRequiredView(source, R.id.kLineLayout, "field 'mKLineLayout'");
    target.mKLineLayout = finder.castView(view, R.id.kLineLayout, "field 'mKLineLayout'");
  }

  /**
   * Clears exactly the fields that bind sets. Any code that touches these views must run between
   * bind and unbind.
   */
  @Override
  public void unbind(T target) {
    target.mMAText = null;
    target.mStockIndexText = null;
    target.mVolumeText = null;
    target.mMACDBut = null;
    target.mRSIBut = null;
    target.mKDJBut = null;
    target.mBOLLBut = null;
    target.mButGroup = null;
    target.mKLineLayout = null;
  }
}
