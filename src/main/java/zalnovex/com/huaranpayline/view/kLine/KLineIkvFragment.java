/*
 * Shows an interactive candlestick chart for one code and period, read from gzip files stored on
 * the device. initView injects the code and period from the arguments, maps the period to a folder
 * name and makes sure the folder exists. loadKLineData then decompresses and parses every file
 * there into the shared entrySet and computes its index values on a background thread, and
 * afterwards hands a copy to the chart on the UI thread. The KLineHandler set in initUI reacts to
 * chart gestures: it fills the three text rows while a candle is highlighted, resets them
 * afterwards, zooms on double tap and pages in more entries at either edge.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.f2prateek.dart.Dart;
import com.quadador.socketclient.socketEntity.BaseKBean;
import com.quadador.socketclient.socketEntity.HistoryKlineData;
import com.quadador.socketclient.socketParser.SocketParser;
import com.briraria.android.frameworkbase.utils.util.FileIOUtils;
import com.briraria.android.frameworkbase.utils.util.FileUtils;
import com.briraria.android.frameworkbase.utils.util.GZipUtils;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;
import com.wordplat.ikvstockchart.KLineHandler;
import com.wordplat.ikvstockchart.compat.PerformenceAnalyser;
import com.wordplat.ikvstockchart.entry.Entry;
import com.wordplat.ikvstockchart.entry.EntrySet;
import com.wordplat.ikvstockchart.entry.SizeColor;
import com.wordplat.ikvstockchart.render.KLineRender;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.huaranpayline.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * k线图
 */
public class KLineIkvFragment extends BaseFragment {
    /**
     * Argument keys. They must equal the literal keys the extra injector reads, or initView
     * throws.
     */
    private static final String KEY_Code = "Code";
    private static final String KEY_Type = "Type";

    /**
     * Filled by Dart injection in initView from the "Code" and "Type" arguments. hqtype selects
     * the folder name in typeConfig.
     */
    public String mCode;
    public int hqtype;

    /**
     * Folder name chosen by typeConfig, and the per-code folder that holds the gzip history files.
     * Both are set in initView before any loading starts.
     */
    String mFilePath;
    String type;


    @Bind(R.id.MA_Text)
    TextView mMAText;
    @Bind(R.id.StockIndex_Text)
    TextView mStockIndexText;
    @Bind(R.id.Volume_Text)
    TextView mVolumeText;
    @Bind(R.id.MACD_But)
    RadioButton mMACDBut;
    @Bind(R.id.RSI_But)
    RadioButton mRSIBut;
    @Bind(R.id.KDJ_But)
    RadioButton mKDJBut;
    @Bind(R.id.BOLL_But)
    RadioButton mBOLLBut;
    @Bind(R.id.But_Group)
    RadioGroup mButGroup;
    @Bind(R.id.kLineLayout)
    InteractiveKLineLayout mKLineLayout;



    // 预定义每次加载的数据量
    private static final int START_POS = 0;
    /**
     * Only the initial upper bound. loadFirst replaces loadEndPos with the actual entry count
     * before it uses it.
     */
    private static final int END_POS = 6000;
    private static final int LOAD_COUNT = 100;

    private int loadStartPos = START_POS;
    private int loadEndPos = END_POS;

    /**
     * Holds every entry read from disk. It is written in doInBackground and read afterwards in
     * onPostExecute, which AsyncTask runs once the background work has finished.
     */
    private EntrySet entrySet = new EntrySet();







    /**
     * Stores code and type as fragment arguments so they can be injected in initView. The int goes
     * in with putInt and is read back by the injector as an Integer.
     */
    public static KLineIkvFragment newInstance(String code, int type) {
        KLineIkvFragment fragment = new KLineIkvFragment();
        Bundle args = new Bundle();
        args.putString(KEY_Code, code);
        args.putInt(KEY_Type, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_ikv_k, container, false);
    }

    @Override
    protected void initView() {
        Dart.inject(this, getArguments());
        typeConfig();
        // Dart.inject must run first: typeConfig reads hqtype and this path uses mCode. Example:
        // code "X" with hqtype 5 gives default path + "X/5min/".
        mFilePath = FileUtils.getDefaultPath()+mCode+"/"+type+"/";
        FileUtils.createOrExistsDir(mFilePath);
        // The handler is installed before loading starts. Loading finishes asynchronously, so the
        // chart first receives data later, in onPostExecute.
        initUI();
        loadKLineData();
    }


    private void initUI() {

        // Each callback reads the current render, so it uses the colors and the indicator that are
        // showing at that moment.
        mKLineLayout.setKLineHandler(new KLineHandler() {
            // Builds the three text rows for the highlighted entry: MA values, volume MAs, and the
            // values of the lower indicator that is shown, each colored from the render's
            // SizeColor. The checks run in the order MACD, KDJ, RSI, BOLL and the first one shown
            // wins. If none is shown, the indicator row gets an empty string.
            @Override
            public void onHighlight(Entry entry, int entryIndex, float x, float y) {
                SizeColor sizeColor = mKLineLayout.getKLineView().getRender().getSizeColor();

                String maString = String.format(getResources().getString(R.string.ma_highlight),
                        entry.getMa5(), entry.getMa10(), entry.getMa20());
                mMAText.setText(getSpannableString(maString,
                        sizeColor.getMa5Color(), sizeColor.getMa10Color(), sizeColor.getMa20Color()));

                String volumeString = String.format(getResources().getString(R.string.volume_highlight),
                        entry.getVolumeMa5(), entry.getVolumeMa10());
                mVolumeText.setText(getSpannableString(volumeString,
                        sizeColor.getMa5Color(), sizeColor.getMa10Color(), 0));

                SpannableString spanString = new SpannableString("");
                if (mKLineLayout.isShownMACD()) {
                    String str = String.format(getResources().getString(R.string.macd_highlight),
                            entry.getDiff(), entry.getDea(), entry.getMacd());
                    spanString = getSpannableString(str,
                            sizeColor.getDiffLineColor(), sizeColor.getDeaLineColor(), sizeColor.getMacdHighlightTextColor());
                } else if (mKLineLayout.isShownKDJ()) {
                    String str = String.format(getResources().getString(R.string.kdj_highlight),
                            entry.getK(), entry.getD(), entry.getJ());
                    spanString = getSpannableString(str,
                            sizeColor.getKdjKLineColor(), sizeColor.getKdjDLineColor(), sizeColor.getKdjJLineColor());
                } else if (mKLineLayout.isShownRSI()) {
                    String str = String.format(getResources().getString(R.string.rsi_highlight),
                            entry.getRsi1(), entry.getRsi2(), entry.getRsi3());
                    spanString = getSpannableString(str,
                            sizeColor.getRsi1LineColor(), sizeColor.getRsi2LineColor(), sizeColor.getRsi3LineColor());
                } else if (mKLineLayout.isShownBOLL()) {
                    String str = String.format(getResources().getString(R.string.boll_highlight),
                            entry.getMb(), entry.getUp(), entry.getDn());
                    spanString = getSpannableString(str,
                            sizeColor.getBollMidLineColor(), sizeColor.getBollUpperLineColor(), sizeColor.getBollLowerLineColor());
                }
                mStockIndexText.setText(spanString);
            }



            // Restores the rows to their plain labels. The MA row gets its normal text and the
            // volume row is emptied. The indicator row gets the label of the shown indicator,
            // using the same MACD, KDJ, RSI, BOLL priority, or stays empty if none is shown.
            @Override
            public void onCancelHighlight() {
                String maString = getResources().getString(R.string.ma_normal);
                mMAText.setText(maString);
                mVolumeText.setText("");

                String stockIndexString = "";
                if (mKLineLayout.isShownMACD()) {
                    stockIndexString = getResources().getString(R.string.macd_normal);
                } else if (mKLineLayout.isShownKDJ()) {
                    stockIndexString = getResources().getString(R.string.kdj_normal);
                } else if (mKLineLayout.isShownRSI()) {
                    stockIndexString = getResources().getString(R.string.rsi_normal);
                } else if (mKLineLayout.isShownBOLL()) {
                    stockIndexString = getResources().getString(R.string.boll_normal);
                }
                mStockIndexText.setText(stockIndexString);
            }



            @Override
            public void onSingleTap(MotionEvent e, float x, float y) {
                KLineRender kLineRender = (KLineRender) mKLineLayout.getKLineView().getRender();
                // Taps outside the candle rectangle are ignored. Inside it, a toast shows the tap
                // coordinates.
                if (kLineRender.getKLineRect().contains(x, y)) {
                    Toast.makeText(getContext(), "single tab [" + x + ", " + y + "]", Toast.LENGTH_SHORT).show();
                }
            }



            @Override
            public void onDoubleTap(MotionEvent e, float x, float y) {
                KLineRender kLineRender = (KLineRender) mKLineLayout.getKLineView().getRender();
                // Zoom is centered on the tap point and, as with the single tap, applies only
                // inside the candle rectangle.
                if (kLineRender.getKLineRect().contains(x, y)) {
                    kLineRender.zoomIn(x, y);
                }
            }



            @Override
            public void onLeftRefresh() {
                // Runs after 1000 ms on the layout's message queue, so the insert and the notify
                // happen on the UI thread. New entries go in front of the current set.
                // refreshComplete gets false when nothing came back, which is also when the toast
                // reports the left end.
                mKLineLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<Entry> entries = insertEntries();
                        mKLineLayout.getKLineView().getRender().getEntrySet().insertFirst(entries);
                        mKLineLayout.getKLineView().notifyDataSetChanged();

                        mKLineLayout.getKLineView().refreshComplete(entries.size() > 0);
                        if (entries.size() == 0) {
                            Toast.makeText(getContext(), "已经到达最左边了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1000);
            }



            @Override
            public void onRightRefresh() {
                // Mirrors the left edge, but appends after the last entry. An empty result ends
                // the refresh with false and shows a toast about the right end.
                mKLineLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<Entry> entries = addEntries();
                        mKLineLayout.getKLineView().getRender().getEntrySet().addEntries(entries);
                        mKLineLayout.getKLineView().notifyDataSetChanged();

                        mKLineLayout.getKLineView().refreshComplete(entries.size() > 0);
                        if (entries.size() == 0) {
                            Toast.makeText(getContext(), "已经到达最右边了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1000);
            }
        });
    }


    // 在后面追加数据
    private List<Entry> addEntries() {
        return new ArrayList<>();
    }

    // 在前面插入数据
    private List<Entry> insertEntries() {
        return new ArrayList<>();
    }

    // 合成SpannableString
    private SpannableString getSpannableString(String str, int partColor0, int partColor1, int partColor2) {
        // Colors runs that each begin at a '●' marker: the first color runs up to the second
        // marker, the second color up to the third, and the third color covers the rest. The +1
        // steps over the marker that split removed. Example: "X ●a ●b ●c" splits into "X ", "a ",
        // "b ", "c", so pos0=2, pos1=5, pos2=8 and end=10, giving the ranges [2,5), [5,8) and
        // [8,10). The text before the first marker stays uncolored. At least one marker followed
        // by text is required, or splitString[1] throws. With exactly one marker, the second color
        // gets the empty range at the end.
        String[] splitString = str.split("[●]");
        SpannableString spanString = new SpannableString(str);
        int pos0 = splitString[0].length();
        int pos1 = pos0 + splitString[1].length() + 1;
        int end = str.length();
        spanString.setSpan(new ForegroundColorSpan(partColor0), pos0, pos1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (splitString.length > 2) {
            int pos2 = pos1 + splitString[2].length() + 1;
            spanString.setSpan(new ForegroundColorSpan(partColor1), pos1, pos2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(partColor2), pos2, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spanString.setSpan(new ForegroundColorSpan(partColor1), pos1, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    public List<Entry> insertHistoryData(){
        // Reads every file directly in mFilePath (without recursing), gunzips it and parses it
        // into one Entry per record, converting the string fields with parseFloat and parseInt.
        // Each file's entries are prepended as a block, so the file listed last comes first. With
        // files A then B, the result is B's entries followed by A's, and each block keeps its own
        // record order.
        List<Entry> allEntries = new ArrayList<>();
        List<Entry> fileEntries = new ArrayList<>();
        List<File> files = FileUtils.listFilesInDir(mFilePath,false);
        for(File f:files){
            // The list is reused per file. Entries are only added after the parser returns, so a
            // file that throws IOException contributes nothing (one with a number that does not
            // parse, only the records before it) and the remaining files still load.
            fileEntries.clear();
            byte[] dat = FileIOUtils.readFile2BytesByStream(f.getAbsolutePath());
            try {
                dat = GZipUtils.deCompress(dat);
                HistoryKlineData _data = SocketParser.historyDataParser(new DataInputStream(new ByteArrayInputStream(dat)));
                for (HistoryKlineData.HistoryKData hisKdata : _data.getHistoryKDatas()) {
                    BaseKBean baseKBean = hisKdata.getKBean();
                    fileEntries.add(new Entry(Float.parseFloat(baseKBean.getOpen()), Float.parseFloat(baseKBean.getHigh()), Float.parseFloat(baseKBean.getLow()), Float.parseFloat(baseKBean.getClose()), Integer.parseInt(baseKBean.getVolumn()), baseKBean.getTimeString()));
                }
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
            }
            allEntries.addAll(0,fileEntries);
        }
        return allEntries;
    }

    /**
     * Maps hqtype to the folder name used in mFilePath: 0 gives "day", 5 gives "5min", and any
     * other value, such as 1, gives "min".
     */
    private void typeConfig(){
        if(hqtype == 0){
            type ="day";
        }else if(hqtype == 5){
            type = "5min";
        }else {
            type = "min";
        }
    }

    private void loadKLineData() {
        // File reading and index computation run in doInBackground, off the UI thread. Only
        // onPostExecute touches the chart view.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                PerformenceAnalyser.getInstance().addWatcher();
                PerformenceAnalyser.getInstance().addWatcher();
                entrySet.addEntries(insertHistoryData());
                PerformenceAnalyser.getInstance().addWatcher();
                // Runs after every file's entries are in the set, so the computed values cover the
                // full history.
                entrySet.computeStockIndex();
                PerformenceAnalyser.getInstance().addWatcher();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The view receives a new set built by loadFirst, not entrySet itself.
                // notifyDataSetChanged then redraws the chart.
                mKLineLayout.getKLineView().setEntrySet(loadFirst());
                PerformenceAnalyser.getInstance().addWatcher();
                mKLineLayout.getKLineView().notifyDataSetChanged();
                PerformenceAnalyser.getInstance().addWatcher();
            }
        };
        task.execute();
    }


    // 加载从起始位置到末尾的全部数据
    private EntrySet loadFirst() {
        // Copies entries from loadStartPos up to the current size into a fresh set and records
        // that size in loadEndPos. With 250 entries and loadStartPos 0, it copies indices 0 to
        // 249. An empty entrySet yields an empty set.
        EntrySet set = new EntrySet();
        loadEndPos = entrySet.getEntryList().size();

        for (int i = loadStartPos; i < loadEndPos; i++) {
            set.addEntry(entrySet.getEntryList().get(i));
        }
        return set;
    }
}
