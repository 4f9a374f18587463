/*
 * Shows a recycler list of articles fetched from the find endpoint and lets the user narrow it by
 * city. When the view is created it requests the unfiltered list and, separately, the hot-city
 * list. The city button stays unclickable until the hot cities arrive. Clicking it opens the city
 * picker with those hot cities, and the picked city comes back through onActivityResult, which
 * relabels the button and reloads the list with that city's code. Each network callback returns
 * early when the view is already gone, and onDestroyView releases the ButterKnife bindings.
 */
package com.vallavan.lime.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.Constants;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiArticalList;
import com.vallavan.lime.api.ApiHotCity;
import com.vallavan.lime.citypicker.CityPickerActivity;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseFragment;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.ArticalBean;
import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {
    @BindView(R.id.find_icon_country)
    TextView mFindIconCountry;
    @BindView(R.id.find_xrv)
    XRecyclerView mFindXrv;
    @BindView(R.id.find_title)
    RelativeLayout mFindTitle;
    @BindView(R.id.xr_empty)
    RelativeLayout xr_empty;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Latest article list, which each successful load replaces whole.
     */
    private List<ArticalBean> mData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = BaseTools.getInstance().getFragmentView( getContext(), R.layout.fragment_find,container);
        unbinder = ButterKnife.bind(this, view);
        mFindXrv.setEmptyView(xr_empty);
        // First load has no city filter. An error shows its message, leaving the list as it was.
        Http.getInstance().getData(getContext(), HttpUrlConstants.find, ApiArticalList.class, new HttpListener<ApiArticalList>() {
            @Override
            public void data(ApiArticalList data) {
                // The views are gone when the user left before the answer.
                if (getView() == null) {
                    return;
                }
                mData =  data.getData();
                RecyclerViewUtils.getInstance().setFindData(getActivity(),mFindXrv,mData);
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });
        // Must run after ButterKnife.bind, because attaching the click listener during binding
        // makes the view clickable again.
        mFindIconCountry.setClickable(false);
        initData();
        return view;
    }

    private ArrayList<City> mHotCitys;
    private void initData() {
        Http.getInstance().getData(getContext(), HttpUrlConstants.hotCity, ApiHotCity.class, new HttpListener<ApiHotCity>() {
            @Override
            public void data(ApiHotCity data) {
                if (getView() == null) {
                    return;
                }
                // Cast to ArrayList so the list can travel as an Intent extra to the picker.
                mHotCitys = (ArrayList<City>) data.getData();
                // The picker can only be opened from this point, so it never starts without the
                // hot-city list. After an error the button stays disabled.
                mFindIconCountry.setClickable(true);
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.find_icon_country)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
        // The hot cities go under this key for the picker to read.
        intent.putExtra("parames", mHotCitys);
        startActivityForResult(intent, Constants.city_requestcode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.city_requestcode && resultCode == getActivity().RESULT_OK) {//选择城市
            // The picker is expected to return the chosen City under this key, and the cast fails
            // if the key holds another type.
            City city = (City) data.getExtras().get("picked_city");
            if (BaseTools.getInstance().isNotEmpty( city.getName())){
                mFindIconCountry.setText(city.getName());
            }
            if (BaseTools.getInstance().isNotEmpty(city)){
                Params cityParams =new Params();
                // A code of 0 sends no city id, so the reload matches the first unfiltered load. A
                // code of 12 would send the string "12".
                if (city.getCode()!=0){
                    cityParams.setFindCityId(""+city.getCode());
                }
                // Same handling as the first load, with only the city parameters added.
                Http.getInstance().getData(getContext(), HttpUrlConstants.find, cityParams, ApiArticalList.class, new HttpListener<ApiArticalList>() {
                    @Override
                    public void data(ApiArticalList data) {
                        if (getView() == null) {
                            return;
                        }
                        mData =  data.getData();
                        RecyclerViewUtils.getInstance().setFindData(getActivity(),mFindXrv,mData);
                    }

                    @Override
                    public void error(String error) {
                        BaseTools.getInstance().showToast(error);
                    }
                });
            }

        }
    }
}
