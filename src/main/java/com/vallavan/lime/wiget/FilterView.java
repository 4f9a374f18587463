/*
 * A drop-down filter bar with three header tabs, each opening a different panel under the header
 * above a dimmed mask. Tapping a tab only records its position and tells OnFilterClickListener;
 * the host must then call show(position), which slides the panel in, highlights the tab and fills
 * the panel. The category tab fills a two-level list, the filter tab a one-level list, both from
 * the FilterData given to setData. The sort tab shows a form for price, people count and several
 * choice grids, built once and kept in the field view. Confirming the form packs its values into a
 * FiltrateBean for onClickConfirmListener, and hide() or resetAllStatus() closes whatever is open.
 */
package com.vallavan.lime.wiget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vallavan.lime.R;
import com.vallavan.timolib.bean.ConfigBean;
import com.vallavan.timolib.bean.FiltrateBean;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.MultipleChoiceGridView;
import com.vallavan.timolib.view.RangeSeekBar;
import com.vallavan.timolib.view.SelectCountView;
import com.vallavan.timolib.view.SingleChoiceGridView;
import com.vallavan.timolib.view.filtrateview.FilterData;
import com.vallavan.timolib.view.filtrateview.FilterEntity;
import com.vallavan.timolib.view.filtrateview.FilterLeftAdapter;
import com.vallavan.timolib.view.filtrateview.FilterOneAdapter;
import com.vallavan.timolib.view.filtrateview.FilterRightAdapter;
import com.vallavan.timolib.view.filtrateview.FilterTwoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the three header tabs, the mask and the form's reset and confirm
 * buttons, so onClick tells them apart by view id.
 */
public class FilterView extends LinearLayout implements View.OnClickListener {
    /**
     * The three position constants are the values passed to OnFilterClickListener and the keys of
     * the switches in show, rotateArrowUp and rotateArrowDown; -1 means no tab.
     */
    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_SORT = 1;
    public static final int POSITION_FILTER = 2;
    private Activity mActivity;
    private Context mContext;

    /**
     * Root of the sort-tab form. It is null until that tab is first shown, hidden while the other
     * tabs are shown, and replaced by a freshly inflated form on reset.
     */
    private View view;
    /**
     * Tab most recently tapped in the header. Only onClick sets it to a tab; hide sets it back to
     * -1.
     */
    private int filterPosition = -1;
    /**
     * Tab whose panel is currently open. show compares it to decide whether a tap closes the
     * panel, and rotates its arrow back down when another tab opens.
     */
    private int lastFilterPosition = -1;
    private boolean isShowing = false;
    /**
     * Measured height of the content panel, read after layout and used as the slide-in distance.
     */
    private int panelHeight;
    private FilterData filterData;

    /**
     * Price range chosen on the seek bar, with the upper bound capped at 1000. It is zeroed by
     * reset and copied into the FiltrateBean on confirm.
     */
    private int minMoney;
    private int maxMoney;

    private TextView tvCategoryTitle;
    private ImageView ivCategoryArrow;
    private TextView tvSortTitle;
    private ImageView ivSortArrow;
    private TextView tvFilterTitle;
    private ImageView ivFilterArrow;
    private LinearLayout llCategory;
    private LinearLayout llSort;
    private LinearLayout llFilter;
    private LinearLayout llHeadLayout;
    private LinearLayout llContentListView;
    private ListView lvLeft;
    private ListView lvRight;

    private View viewMaskBg;
    private FrameLayout frameLayout;

    private FilterLeftAdapter leftAdapter;
    private FilterRightAdapter rightAdapter;
    private FilterOneAdapter filterAdapter;
    private FilterOneAdapter sortAdapter;

    /**
     * Current selections in the category lists, kept so the right list can look up its item in the
     * chosen left entry and so the listener gets both entities.
     */
    private FilterTwoEntity leftSelectedCategoryEntity;
    private FilterEntity rightSelectedCategoryEntity;
    private FilterEntity selectedSortEntity;
    private FilterEntity selectedFilterEntity;

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private ChoiceLocationListener mChoiceLocationListener;

    /**
     * Created on the first confirm and then reused, so every onConfirm call receives the same
     * instance with its fields overwritten.
     */
    private FiltrateBean filtrateBean;
    TextView mFilratePrice;
    RangeSeekBar mFilratePriceBar;
    SelectCountView mFiltratePeopleCount;
    MultipleChoiceGridView mFiltrateRentStyle;
    MultipleChoiceGridView mFiltrateHouseStyle;
    MultipleChoiceGridView mFiltrateHousingStyle;
    ConfigChoiceGridView mFiltrateConfig;
    SingleChoiceGridView mFiltrateConfirmMessage;
    Button mFiltrateReset;
    Button mFiltrateConfirm;
    private onClickConfirmListener mListener;

    public interface onClickConfirmListener{
        void onConfirm(FiltrateBean bean);

        void reset();
    }

    public void setOnClickConfirmListener(onClickConfirmListener listener){
        this.mListener = listener;
    }

    /**
     * Both constructors run the same init, so the view works whether it is inflated from XML with
     * or without a default style.
     */
    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout with this view as its root and binds every header and panel child.
     * initView and initListener then run in that order, once the children exist.
     */
    private void init(Context context) {
        mContext = context;
        // This local variable is the inflated root and is distinct from the field view, which only
        // ever holds the sort-tab form.
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);
        tvCategoryTitle = (TextView) view.findViewById(R.id.tv_category_title);
        ivCategoryArrow = (ImageView) view.findViewById(R.id.iv_category_arrow);
        tvSortTitle = (TextView) view.findViewById(R.id.tv_sort_title);
        ivSortArrow = (ImageView) view.findViewById(R.id.iv_sort_arrow);
        tvFilterTitle = (TextView) view.findViewById(R.id.tv_filter_title);
        ivFilterArrow = (ImageView) view.findViewById(R.id.iv_filter_arrow);
        llCategory = (LinearLayout) view.findViewById(R.id.ll_category);
        llSort = (LinearLayout) view.findViewById(R.id.ll_sort);
        llFilter = (LinearLayout) view.findViewById(R.id.ll_filter);
        lvLeft = (ListView) view.findViewById(R.id.lv_left);
        lvRight = (ListView) view.findViewById(R.id.lv_right);
        llHeadLayout = (LinearLayout) view.findViewById(R.id.ll_head_layout);
        llContentListView = (LinearLayout) view.findViewById(R.id.ll_content_list_view);
        viewMaskBg = view.findViewById(R.id.view_mask_bg);
        frameLayout = (FrameLayout) view.findViewById(R.id.frame_layout);
        initView();
        initListener();
    }

    private void initView() {
        // The mask and panel start hidden, so at first only the header row is visible.
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // Returning true consumes every touch that reaches the panel container itself, so taps on
        // its empty areas are handled there instead of being passed on.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_category) {
            filterPosition = POSITION_CATEGORY;
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filterPosition);
            }
        } else if (v.getId() == R.id.ll_sort) {
            filterPosition = POSITION_SORT;
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filterPosition);
            }
        } else if (v.getId() == R.id.ll_filter) {
            filterPosition = POSITION_FILTER;
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filterPosition);
            }
        } else if (v.getId() == R.id.view_mask_bg) {
            // Tapping the dimmed area outside the panel closes it.
            hide();
        }else if(v.getId()==R.id.filtrate_reset){
            // Rebuilds the whole form with new widgets, so every grid, the counter and the seek
            // bar return to their initial values. The money fields are zeroed afterwards, so both
            // end at 0 even if the new seek bar fired its listener during setValue.
            resetSortAdapter();
            minMoney = 0;
            maxMoney = 0;
            if (mListener != null){
                mListener.reset();
            }

        }else if(v.getId()==R.id.filtrate_confirm){
            // Confirm can only come from the form, so the widget fields read below were all bound
            // when that form was built.
            if (filtrateBean==null){
                filtrateBean = new FiltrateBean();
            }
            filtrateBean.setMinMoney(minMoney);
            filtrateBean.setMaxMoney(maxMoney);
            // The counter starts at 1 and cannot go above 10, so the people count is normally
            // within 1 to 10.
            filtrateBean.setMaxPopulation(mFiltratePeopleCount.getCurrentNumber());
            filtrateBean.setRentStyle(mFiltrateRentStyle.getChoiceDatas());
            filtrateBean.setHouseStyle(mFiltrateHouseStyle.getChoiceDatas());
            filtrateBean.setHousingStyle(mFiltrateHousingStyle.getChoiceDatas());
            filtrateBean.setConfigMessage(mFiltrateConfig.getChoiceDatas());
            filtrateBean.setConfirmMessageId(mFiltrateConfirmMessage.getPayTypeInt());
            if (mListener != null){
                mListener.onConfirm(filtrateBean);
            }
            // Closing after the listener runs leaves the form, with its current choices, in place
            // for the next opening.
            hide();
        }
    }



    /**
     * Restores all three titles to the default colour and the default arrow icon without
     * animating. show calls it before highlighting the chosen tab, and hide calls it on every
     * close.
     */
    public void resetViewStatus() {
        tvCategoryTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow);

        tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivSortArrow.setImageResource(R.mipmap.home_down_arrow);

        tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivFilterArrow.setImageResource(R.mipmap.home_down_arrow);
    }

    /**
     * Public way to clear the header highlights and close any open panel in one call.
     */
    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    /**
     * Fills the two-level category panel, with top-level entries on the left and the sub-entries
     * of the selected one on the right.
     */
    private void setCategoryAdapter() {
        lvLeft.setVisibility(VISIBLE);
        lvRight.setVisibility(VISIBLE);
        // Hides the sort form if it was ever built, so it does not show under the lists.
        if (view != null) {
            view.setVisibility(GONE);
        }
        // Without data from setData the two lists are made visible but get no new adapter. Index 0
        // below is read unconditionally, so at least one category is needed.
        if (filterData != null) {
            leftAdapter = new FilterLeftAdapter(mContext, filterData.getCategory());
            lvLeft.setAdapter(leftAdapter);

            leftSelectedCategoryEntity = filterData.getCategory().get(0);
            leftAdapter.setSelectedEntity(leftSelectedCategoryEntity);

            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A left tap selects that entry, tells the location listener, and replaces the
                    // right list with the sub-entries of the new entry.
                    leftSelectedCategoryEntity = filterData.getCategory().get(position);
                    leftAdapter.setSelectedEntity(leftSelectedCategoryEntity);
                    if(mChoiceLocationListener!=null){
                        // The listener gets the right ListView before its adapter is replaced
                        // below.
                        mChoiceLocationListener.choice(position,lvRight);
                    }
                    rightAdapter = new FilterRightAdapter(mContext, leftSelectedCategoryEntity.getList());
                    lvRight.setAdapter(rightAdapter);

                    // The right selection is carried over as it stands; only a tap on a right item
                    // replaces it.
                    rightAdapter.setSelectedEntity(rightSelectedCategoryEntity);


                }
            });

            // The first time the panel is filled, the right list shows the sub-entries of the
            // first category.
            rightAdapter = new FilterRightAdapter(mContext, leftSelectedCategoryEntity.getList());
            lvRight.setAdapter(rightAdapter);

            rightAdapter.setSelectedEntity(rightSelectedCategoryEntity);

            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Looks the item up by position in the currently selected left entry's list,
                    // reports both levels to the listener, then closes the panel.
                    rightSelectedCategoryEntity = leftSelectedCategoryEntity.getList().get(position);
                    rightAdapter.setSelectedEntity(rightSelectedCategoryEntity);

                    if (onItemCategoryClickListener != null) {
                        onItemCategoryClickListener.onItemCategoryClick(leftSelectedCategoryEntity, rightSelectedCategoryEntity);
                    }

                    hide();
                }
            });
        }
    }
    public void setChoiceLocationListener(ChoiceLocationListener choiceLocationListener){
        this.mChoiceLocationListener = choiceLocationListener;
    }
    public interface ChoiceLocationListener{
        void choice(int position,ListView listView);
    }

    /**
     * Shows the form panel in place of the lists. The form is inflated and wired only on the first
     * opening; later openings just show it again, so choices persist between openings until reset.
     */
    private void setSortAdapter() {
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(GONE);



        if (view == null){
            // The panel container is passed as parent here, and the form is added to it explicitly
            // at the end of this branch.
            view = BaseTools.getInstance().getFragmentView(getContext(),R.layout.view_filtrate,llContentListView);
            mFilratePrice = (TextView)view.findViewById(R.id.filrate_price);
            mFilratePriceBar = (RangeSeekBar)view.findViewById(R.id.filrate_price_bar);
            // Starts the seek bar at the range 0 to 1200.
            mFilratePriceBar.setValue(0, 1200);
            mFilratePriceBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                    // The casts truncate, so 350.7 becomes 350. For (200, 800) the label is
                    // "200-800" and the money range is 200 to 800. For (200, 1150) maxMoney
                    // becomes 1000 and the label is "200" followed by the no-limit string, so
                    // above 1000 the top of the range is shown as unlimited.
                    int minText = (int)min;
                    int maxText = (int)max;
                    if (maxText <= 1000){
                        mFilratePrice.setText(minText+"-"+maxText);
                        minMoney = minText;
                        maxMoney = maxText;
                    }else {
                        minMoney = minText;
                        maxMoney = 1000;
                        mFilratePrice.setText(minText+getContext().getString(R.string.no_limit));
                    }

                }
            });

            // The counter is limited to 10 and starts at 1. Going past the maximum shows a toast,
            // and the inventory warning has no action.
            mFiltratePeopleCount = (SelectCountView)view.findViewById(R.id.filtrate_people_count);
            mFiltratePeopleCount.setBuyMax(10) // 设置最大购买数
                    .setCurrentNumber(1) // 设置当前购买数
                    .setOnWarnListener(new SelectCountView.OnWarnListener() {

                        @Override
                        public void onWarningForInventory(int inventory) {

                        }

                        @Override
                        public void onWarningForBuyMax(int buyMax) {
                            BaseTools.getInstance().showToast(getContext().getString(R.string.max_count_beyond));
                        }
                    });


            // Each grid is filled from string resources in the order added; getChoiceDatas reads
            // the choices back on confirm.
            mFiltrateRentStyle = (MultipleChoiceGridView)view.findViewById(R.id.filtrate_rent_style);
            List<String> rentStylelist = new ArrayList<>();
            rentStylelist.add(getContext().getString(R.string.rent_style_1));
            rentStylelist.add(getContext().getString(R.string.rent_style_2));
            rentStylelist.add(getContext().getString(R.string.rent_style_3));
            mFiltrateRentStyle.setData(getContext(),rentStylelist);

            mFiltrateHouseStyle = (MultipleChoiceGridView)view.findViewById(R.id.filtrate_house_style);
            List<String> houseStylelist = new ArrayList<>();
            houseStylelist.add(getContext().getString(R.string.house_style_1));
            houseStylelist.add(getContext().getString(R.string.house_style_2));
            houseStylelist.add(getContext().getString(R.string.house_style_3));
            houseStylelist.add(getContext().getString(R.string.house_style_4));
            mFiltrateHouseStyle.setData(getContext(),houseStylelist);

            mFiltrateHousingStyle = (MultipleChoiceGridView)view.findViewById(R.id.filtrate_housing_style);
            List<String> housingStylelist = new ArrayList<>();
            housingStylelist.add(getContext().getString(R.string.room_style_1));
            housingStylelist.add(getContext().getString(R.string.room_style_2));
            housingStylelist.add(getContext().getString(R.string.room_style_3));
            housingStylelist.add(getContext().getString(R.string.room_style_4));
            housingStylelist.add(getContext().getString(R.string.room_style_5));
            housingStylelist.add(getContext().getString(R.string.room_style_6));
            housingStylelist.add(getContext().getString(R.string.room_style_7));
            housingStylelist.add(getContext().getString(R.string.room_style_8));
            housingStylelist.add(getContext().getString(R.string.room_style_9));
            housingStylelist.add(getContext().getString(R.string.room_style_10));
            housingStylelist.add(getContext().getString(R.string.room_style_11));
            housingStylelist.add(getContext().getString(R.string.room_style_12));
            housingStylelist.add(getContext().getString(R.string.room_style_13));
            housingStylelist.add(getContext().getString(R.string.room_style_14));
            mFiltrateHousingStyle.setData(getContext(),housingStylelist);

            // The configuration grid uses ConfigBean items instead of plain strings, so each
            // choice carries a numeric id from getFiltrateConfigData.
            mFiltrateConfig = (ConfigChoiceGridView)view.findViewById(R.id.filtrate_config);
            List<ConfigBean> configList = getFiltrateConfigData();
            mFiltrateConfig.setData(getContext(),configList);

            // Single-choice grid with three options; on confirm its choice is read through
            // getPayTypeInt.
            mFiltrateConfirmMessage = (SingleChoiceGridView)view.findViewById(R.id.filtrate_confirm_message);
            List<String> confirmMessagelist = new ArrayList<>();
            confirmMessagelist.add(getContext().getString(R.string.house_no_limit));
            confirmMessagelist.add(getContext().getString(R.string.house_no_need_confirm));
            confirmMessagelist.add(getContext().getString(R.string.house_need_confirm));
            mFiltrateConfirmMessage.setData(getContext(),confirmMessagelist);

            // Both buttons send clicks to this view's onClick, where they are told apart by id.
            mFiltrateReset = (Button)view.findViewById(R.id.filtrate_reset);
            mFiltrateReset.setOnClickListener(this);
            mFiltrateConfirm = (Button)view.findViewById(R.id.filtrate_confirm);
            mFiltrateConfirm.setOnClickListener(this);
            // The form is added to the panel only once; the else branch shows the existing form
            // again.
            llContentListView.addView(view);
        }else {
            view.setVisibility(VISIBLE);
        }


    }

    /**
     * Removes the current form and builds a new one with the same setup as the first-time branch
     * of setSortAdapter, rebinding every widget field to the new views. A change to the form's
     * setup has to be made in both places for reset to keep it.
     */
    private void resetSortAdapter() {
        // Reset is only reachable from a form that is already shown, so view refers to the form
        // that is attached at this point.
        llContentListView.removeView(view);
        view = BaseTools.getInstance().getFragmentView(getContext(),R.layout.view_filtrate,llContentListView);
        mFilratePrice = (TextView)view.findViewById(R.id.filrate_price);
        mFilratePriceBar = (RangeSeekBar)view.findViewById(R.id.filrate_price_bar);
        mFilratePriceBar.setValue(0, 1200);
        mFilratePriceBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                int minText = (int)min;
                int maxText = (int)max;
                if (maxText <= 1000){
                    mFilratePrice.setText(minText+"-"+maxText);
                    minMoney = minText;
                    maxMoney = maxText;
                }else {
                    minMoney = minText;
                    maxMoney = 1000;
                    mFilratePrice.setText(minText+getContext().getString(R.string.no_limit));
                }

            }
        });

        mFiltratePeopleCount = (SelectCountView)view.findViewById(R.id.filtrate_people_count);
        mFiltratePeopleCount.setBuyMax(10) // 设置最大购买数
                .setCurrentNumber(1) // 设置当前购买数
                .setOnWarnListener(new SelectCountView.OnWarnListener() {

                    @Override
                    public void onWarningForInventory(int inventory) {
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        BaseTools.getInstance().showToast(getContext().getString(R.string.max_count_beyond));
                    }
                });


        mFiltrateRentStyle = (MultipleChoiceGridView)view.findViewById(R.id.filtrate_rent_style);
        List<String> rentStylelist = new ArrayList<>();
        rentStylelist.add(getContext().getString(R.string.rent_style_1));
        rentStylelist.add(getContext().getString(R.string.rent_style_2));
        rentStylelist.add(getContext().getString(R.string.rent_style_3));
        mFiltrateRentStyle.setData(getContext(),rentStylelist);

        mFiltrateHouseStyle = (MultipleChoiceGridView)view.findViewById(R.id.filtrate_house_style);
        List<String> houseStylelist = new ArrayList<>();
        houseStylelist.add(getContext().getString(R.string.house_style_1));
        houseStylelist.add(getContext().getString(R.string.house_style_2));
        houseStylelist.add(getContext().getString(R.string.house_style_3));
        houseStylelist.add(getContext().getString(R.string.house_style_4));
        mFiltrateHouseStyle.setData(getContext(),houseStylelist);

        mFiltrateHousingStyle = (MultipleChoiceGridView)view.findViewById(R.id.filtrate_housing_style);
        List<String> housingStylelist = new ArrayList<>();
        housingStylelist.add(getContext().getString(R.string.room_style_1));
        housingStylelist.add(getContext().getString(R.string.room_style_2));
        housingStylelist.add(getContext().getString(R.string.room_style_3));
        housingStylelist.add(getContext().getString(R.string.room_style_4));
        housingStylelist.add(getContext().getString(R.string.room_style_5));
        housingStylelist.add(getContext().getString(R.string.room_style_6));
        housingStylelist.add(getContext().getString(R.string.room_style_7));
        housingStylelist.add(getContext().getString(R.string.room_style_8));
        housingStylelist.add(getContext().getString(R.string.room_style_9));
        housingStylelist.add(getContext().getString(R.string.room_style_10));
        housingStylelist.add(getContext().getString(R.string.room_style_11));
        housingStylelist.add(getContext().getString(R.string.room_style_12));
        housingStylelist.add(getContext().getString(R.string.room_style_13));
        housingStylelist.add(getContext().getString(R.string.room_style_14));
        mFiltrateHousingStyle.setData(getContext(),housingStylelist);

        mFiltrateConfig = (ConfigChoiceGridView)view.findViewById(R.id.filtrate_config);
        List<ConfigBean> configList = getFiltrateConfigData();
        mFiltrateConfig.setData(getContext(),configList);

        mFiltrateConfirmMessage = (SingleChoiceGridView)view.findViewById(R.id.filtrate_confirm_message);
        List<String> confirmMessagelist = new ArrayList<>();
        confirmMessagelist.add(getContext().getString(R.string.house_no_limit));
        confirmMessagelist.add(getContext().getString(R.string.house_no_need_confirm));
        confirmMessagelist.add(getContext().getString(R.string.house_need_confirm));
        mFiltrateConfirmMessage.setData(getContext(),confirmMessagelist);

        mFiltrateReset = (Button)view.findViewById(R.id.filtrate_reset);
        mFiltrateReset.setOnClickListener(this);
        mFiltrateConfirm = (Button)view.findViewById(R.id.filtrate_confirm);
        mFiltrateConfirm.setOnClickListener(this);
        // The new form takes the place of the removed one in the panel, and the panel stays open.
        llContentListView.addView(view);
    }

    /**
     * Fills the one-level filter panel. It reuses the right ListView and hides the left one,
     * replacing the adapter and item listener that the category panel set on it.
     */
    private void setFilterAdapter() {
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        // Hides the sort form if it exists, as the category panel does.
        if (view != null) {
            view.setVisibility(GONE);
        }
        if (filterData != null) {
            filterAdapter = new FilterOneAdapter(mContext, filterData.getFilters());
            lvRight.setAdapter(filterAdapter);
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the tapped entry, reports it to the listener, then closes the panel.
                    // Without filter data no listener is attached here.
                    selectedFilterEntity = filterData.getFilters().get(position);
                    filterAdapter.setSelectedEntity(selectedFilterEntity);
                    if (onItemFilterClickListener != null) {
                        onItemFilterClickListener.onItemFilterClick(selectedFilterEntity);
                    }

                    hide();
                }
            });
        }
    }

    /**
     * Tapping the open tab again closes the panel. Otherwise the panel opens, with a slide-in only
     * when it was closed. When it was already open the content is swapped in place with no slide.
     */
    public void show(int position) {
        if (isShowing && lastFilterPosition == position) {
            hide();
        } else {

            if (!isShowing){
                viewMaskBg.setVisibility(View.VISIBLE);
                llContentListView.setVisibility(View.VISIBLE);

                // The height is only known after the newly visible panel is laid out. The listener
                // removes itself on its first call, so the slide runs once per opening.
                llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        panelHeight = llContentListView.getHeight();
                        // With a measured height of 600 px the panel moves from translationY -600
                        // to 0 over 200 ms, so it slides down from above its place.
                        ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
                    }
                });
            }

            isShowing = true;
            resetViewStatus();

            rotateArrowUp(position);
            // When the panel was closed, lastFilterPosition is -1 and rotateArrowDown does nothing
            // for it.
            rotateArrowDown(lastFilterPosition);
            lastFilterPosition = position;

            // Highlights the chosen tab and fills the panel for it; a position outside the three
            // constants changes neither.
            switch (position) {
                case FilterView.POSITION_CATEGORY:
                    tvCategoryTitle.setTextColor(mContext.getResources().getColor(R.color.filrate_select_color));
                    ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_red);
                    setCategoryAdapter();
                    break;
                case FilterView.POSITION_SORT:
                    tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.filrate_select_color));
                    ivSortArrow.setImageResource(R.mipmap.home_down_arrow_red);
                    setSortAdapter();
                    break;
                case FilterView.POSITION_FILTER:
                    tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.filrate_select_color));
                    ivFilterArrow.setImageResource(R.mipmap.home_down_arrow_red);
                    setFilterAdapter();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Closes at once, without a slide-out. Both the tapped and the open tab have their arrows
     * rotated down. Both positions return to -1, so the next show treats the panel as closed and
     * animates again.
     */
    public void hide(){
        isShowing = false;
        resetViewStatus();
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);

        filterPosition = -1;
        lastFilterPosition = -1;
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    /**
     * Only stores the data. An open panel is not refreshed; the data is read the next time the
     * category or filter tab is shown.
     */
    public void setData(Activity activity, FilterData filterData) {
        this.mActivity = activity;
        this.filterData = filterData;

    }


    /**
     * True from a show call until the next hide.
     */
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Returns the last tapped tab, or -1 before any tap and after hide.
     */
    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * Maps a position to its tab arrow; -1 or any other value is ignored.
     */
    private void rotateArrowUp(int position) {
        switch (position) {
            case FilterView.POSITION_CATEGORY:
                rotateArrowUpAnimation(ivCategoryArrow);
                break;
            case FilterView.POSITION_SORT:
                rotateArrowUpAnimation(ivSortArrow);
                break;
            case FilterView.POSITION_FILTER:
                rotateArrowUpAnimation(ivFilterArrow);
                break;
            default:
                break;
        }
    }

    private void rotateArrowDown(int position) {
        switch (position) {
            case FilterView.POSITION_CATEGORY:
                rotateArrowDownAnimation(ivCategoryArrow);
                break;
            case FilterView.POSITION_SORT:
                rotateArrowDownAnimation(ivSortArrow);
                break;
            case FilterView.POSITION_FILTER:
                rotateArrowDownAnimation(ivFilterArrow);
                break;
            default:
                break;
        }
    }

    /**
     * Turns the arrow from 0 to 180 degrees about its centre in 200 ms, the same length as the
     * panel slide. setFillAfter keeps it at the end angle after the animation.
     */
    public static void rotateArrowUpAnimation(ImageView iv) {
        if (iv != null) {
            RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(200);
            animation.setFillAfter(true);
            iv.startAnimation(animation);
        }
    }

    /**
     * The reverse turn, 180 back to 0 degrees, with the same centre, length and fill-after
     * setting.
     */
    public static void rotateArrowDownAnimation(ImageView iv) {
        if (iv != null) {
            RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(200);
            animation.setFillAfter(true);
            iv.startAnimation(animation);
        }
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    /**
     * Receives one of the three position constants when a header tab is tapped, before any panel
     * opens.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * Receives the selected top-level entry and the tapped sub-entry when a right-hand category
     * item is chosen.
     */
    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity entity);
    }

    public interface OnItemFilterClickListener {
        void onItemFilterClick(FilterEntity entity);
    }

    /**
     * Builds a new list of 24 configuration choices on each call, in order, named from the
     * house_config_1 to house_config_24 strings. Each normalId equals its string's suffix, 1 to
     * 24, so the grid's choices map to these ids.
     */
    public List<ConfigBean> getFiltrateConfigData(){
        List<ConfigBean> configList = new ArrayList<>();
        ConfigBean bean1 = new ConfigBean();
        bean1.setName(mContext.getString(R.string.house_config_1));
        bean1.setNormalId(1);
        configList.add(bean1);

        ConfigBean bean2 = new ConfigBean();
        bean2.setName(mContext.getString(R.string.house_config_2));
        bean2.setNormalId(2);
        configList.add(bean2);

        ConfigBean bean3 = new ConfigBean();
        bean3.setName(mContext.getString(R.string.house_config_3));
        bean3.setNormalId(3);
        configList.add(bean3);

        ConfigBean bean4 = new ConfigBean();
        bean4.setName(mContext.getString(R.string.house_config_4));
        bean4.setNormalId(4);
        configList.add(bean4);

        ConfigBean bean5 = new ConfigBean();
        bean5.setName(mContext.getString(R.string.house_config_5));
        bean5.setNormalId(5);
        configList.add(bean5);

        ConfigBean bean6 = new ConfigBean();
        bean6.setName(mContext.getString(R.string.house_config_6));
        bean6.setNormalId(6);
        configList.add(bean6);

        ConfigBean bean7 = new ConfigBean();
        bean7.setName(mContext.getString(R.string.house_config_7));
        bean7.setNormalId(7);
        configList.add(bean7);

        ConfigBean bean8 = new ConfigBean();
        bean8.setName(mContext.getString(R.string.house_config_8));
        bean8.setNormalId(8);
        configList.add(bean8);

        ConfigBean bean9 = new ConfigBean();
        bean9.setName(mContext.getString(R.string.house_config_9));
        bean9.setNormalId(9);
        configList.add(bean9);

        ConfigBean bean10 = new ConfigBean();
        bean10.setName(mContext.getString(R.string.house_config_10));
        bean10.setNormalId(10);
        configList.add(bean10);

        ConfigBean bean11 = new ConfigBean();
        bean11.setName(mContext.getString(R.string.house_config_11));
        bean11.setNormalId(11);
        configList.add(bean11);

        ConfigBean bean12 = new ConfigBean();
        bean12.setName(mContext.getString(R.string.house_config_12));
        bean12.setNormalId(12);
        configList.add(bean12);

        ConfigBean bean13 = new ConfigBean();
        bean13.setName(mContext.getString(R.string.house_config_13));
        bean13.setNormalId(13);
        configList.add(bean13);

        ConfigBean bean14 = new ConfigBean();
        bean14.setName(mContext.getString(R.string.house_config_14));
        bean14.setNormalId(14);
        configList.add(bean14);

        ConfigBean bean15 = new ConfigBean();
        bean15.setName(mContext.getString(R.string.house_config_15));
        bean15.setNormalId(15);
        configList.add(bean15);

        ConfigBean bean16 = new ConfigBean();
        bean16.setName(mContext.getString(R.string.house_config_16));
        bean16.setNormalId(16);
        configList.add(bean16);

        ConfigBean bean17 = new ConfigBean();
        bean17.setName(mContext.getString(R.string.house_config_17));
        bean17.setNormalId(17);
        configList.add(bean17);

        ConfigBean bean18 = new ConfigBean();
        bean18.setName(mContext.getString(R.string.house_config_18));
        bean18.setNormalId(18);
        configList.add(bean18);

        ConfigBean bean19 = new ConfigBean();
        bean19.setName(mContext.getString(R.string.house_config_19));
        bean19.setNormalId(19);
        configList.add(bean19);

        ConfigBean bean20 = new ConfigBean();
        bean20.setName(mContext.getString(R.string.house_config_20));
        bean20.setNormalId(20);
        configList.add(bean20);

        ConfigBean bean21 = new ConfigBean();
        bean21.setName(mContext.getString(R.string.house_config_21));
        bean21.setNormalId(21);
        configList.add(bean21);

        ConfigBean bean22 = new ConfigBean();
        bean22.setName(mContext.getString(R.string.house_config_22));
        bean22.setNormalId(22);
        configList.add(bean22);

        ConfigBean bean23 = new ConfigBean();
        bean23.setName(mContext.getString(R.string.house_config_23));
        bean23.setNormalId(23);
        configList.add(bean23);

        ConfigBean bean24 = new ConfigBean();
        bean24.setName(mContext.getString(R.string.house_config_24));
        bean24.setNormalId(24);
        configList.add(bean24);
        return configList;
    }
}
