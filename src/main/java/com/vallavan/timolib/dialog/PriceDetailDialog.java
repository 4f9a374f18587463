/*
 * Shows a bottom dialog with a price breakdown from the PriceDetailBean given to the constructor.
 * bindView looks up the views, wires the finish icon to the optional MyClickListener, then calls
 * setData, so the bean must be non-null before the view is bound. setData writes each amount with
 * a "¥" prefix only when BaseTools reports it non-empty, leaving the layout's own text otherwise,
 * and attaches a vertical list of price lines only when the price list is non-empty.
 */
package com.vallavan.timolib.dialog;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavan.timolib.R;
import com.vallavan.timolib.adapter.PriceDetailAdapter;
import com.vallavan.timolib.base.BaseBottomDialog;
import com.vallavan.timolib.bean.PriceDetailBean;
import com.vallavan.timolib.utils.BaseTools;

/**
 * Silences the lint check that flags this class for having a constructor that takes an argument.
 */
@SuppressLint("ValidFragment")
public class PriceDetailDialog extends BaseBottomDialog {
    private TextView mTitlePriceOnline;
    private TextView mPriceOnline;
    private TextView mTitlePriceOffline;
    private TextView mPriceOffline;
    private TextView mTitlePricePledge;
    private TextView mPricePledge;
    private RecyclerView mPriceRlv;
    private TextView mPriceClear;
    /**
     * Set only by the constructor and read in setData; it is never replaced after construction.
     */
    private PriceDetailBean mPriceData;
    private MyClickListener mListener;
    private ImageView iconFinish;

    /**
     * The only constructor takes the bean, so the data is fixed when the dialog is created.
     */
    public PriceDetailDialog(PriceDetailBean mPriceData) {
        this.mPriceData = mPriceData;
    }

    public void setMyClickListener(MyClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_price_detail;
    }


    @Override
    public void bindView(View v) {
        mTitlePriceOnline = v.findViewById(R.id.title_price_online);
        mPriceOnline = v.findViewById(R.id.price_online);
        mTitlePriceOffline = v.findViewById(R.id.title_price_offline);
        mPriceOffline = v.findViewById(R.id.price_offline);
        mTitlePricePledge = v.findViewById(R.id.title_price_pledge);
        mPricePledge = v.findViewById(R.id.price_pledge);
        mPriceRlv = v.findViewById(R.id.price_rlv);
        mPriceClear = v.findViewById(R.id.price_clear);
        iconFinish = v.findViewById(R.id.icon_finish);
        // The icon only forwards the tap; with no listener set, tapping it does nothing in this
        // class.
        iconFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        // Runs after every findViewById above, because setData writes into those views.
        setData();
    }


    //设置数据
    private void setData() {
        // Each amount is checked on its own, so a missing pledge leaves mPricePledge as laid out
        // while the other amounts still fill in; for example a pledge of "200" shows as "¥200".
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getPledge())) {
            BaseTools.getInstance().setText("¥" + mPriceData.getPledge(), mPricePledge);
        }
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getOnlinePayment())) {
            BaseTools.getInstance().setText("¥" + mPriceData.getOnlinePayment(), mPriceOnline);
        }
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getOfflinePayment())) {
            BaseTools.getInstance().setText("¥" + mPriceData.getOfflinePayment(), mPriceOffline);
        }
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getClear())) {
            BaseTools.getInstance().setText("¥" + mPriceData.getClear(), mPriceClear);
        }
        // When the price list is empty, no layout manager or adapter is attached and the
        // RecyclerView stays blank.
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getPriceList())) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mPriceRlv.setLayoutManager(manager);
            // Each list row uses item_price_detail and is filled by PriceDetailAdapter from the
            // bean's price list.
            PriceDetailAdapter adapter = new PriceDetailAdapter(getContext(), R.layout.item_price_detail, mPriceData.getPriceList());
            mPriceRlv.setAdapter(adapter);
        }
    }

    public interface MyClickListener {
        void onClick();
    }
}
