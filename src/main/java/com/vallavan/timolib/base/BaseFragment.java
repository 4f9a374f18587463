/*
 * Base fragment that gathers outgoing values in one lazily created Params and attaches it when it
 * starts another activity by class. It also shows the shared network-error toast.
 */
package com.vallavan.timolib.base;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.vallavan.timolib.R;
import com.vallavan.timolib.common.BaseConstancts;
import com.vallavan.timolib.utils.BaseTools;

public abstract class BaseFragment extends Fragment {

    /**
     * Null until setParams() or resetParams() first runs. A launch does not clear it, so values
     * carry over to later starts until resetParams() is called.
     */
    private Params setParams;

    protected void showNetError() {
        BaseTools.getInstance().showToast(BaseTools.getInstance().getString(R.string.error_net));
    }

    public void startActivity(Class<?> clss) {

        // Without a Params nothing is attached, so the target gets no PARAMES extra.
        if (setParams == null) {

            startActivity(new Intent(getActivity(), clss));
        } else {

            startActivity(new Intent(getActivity(), clss).putExtra(BaseConstancts.PARAMES, setParams));
        }
    }

    /**
     * activity之间传参
     */
    public Params setParams() {

        if (setParams == null) {

            setParams = new Params();
        }
        return setParams;
    }

    public void resetParams() {

        setParams = new Params();
    }
}
