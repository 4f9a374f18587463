/*
 * onCreate() reads the start params, shows or hides the comment entry row, then requests the
 * comment list for houseId and passes the returned list to RecyclerViewUtils for display. The back
 * icon closes the screen through onViewClicked().
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiComment;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.bean.CommentBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;

import java.util.List;

/**
 * Shows the evaluations for one room. The room id and the flag that controls the entry button come
 * from getStartParams().
 */
public class CommentActivity extends BaseActivity {
    @BindView(R.id.comment_icon_back)
    ImageView mCommentIconBack;
    @BindView(R.id.comment_title)
    RelativeLayout mCommentTitle;
    @BindView(R.id.comment_house_message)
    TextView mCommentHouseMessage;
    @BindView(R.id.comment_to_comment)
    RelativeLayout mCommentToComment;
    @BindView(R.id.comment_xrv)
    XRecyclerView mCommentXrv;

    /**
     * Set once in onCreate() and used only to build the request URL.
     */
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);

        // Any non-zero int type shows the entry row; 0 removes it from the layout with GONE, not
        // just hiding it.
        if (getStartParams().getIntType() != 0){
            mCommentToComment.setVisibility(View.VISIBLE);
        } else {
            mCommentToComment.setVisibility(View.GONE);
        }

        houseId = getStartParams().getId();

        // houseId is appended directly to the comment URL, so the request path is the base path
        // followed by the id.
        Http.getInstance().getData(this, HttpUrlConstants.comment + houseId, ApiComment.class, new HttpListener<ApiComment>() {
            @Override
            public void data(ApiComment data) {
                List<CommentBean> comments = data.getData();
                // The returned list goes straight to RecyclerViewUtils, which fills mCommentXrv.
                RecyclerViewUtils.getInstance().setComment(CommentActivity.this, mCommentXrv, comments);
            }

            @Override
            public void error(String error) {

            }
        });
    }

    @OnClick({R.id.comment_icon_back, R.id.comment_to_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_icon_back:
                finish();
                break;
            case R.id.comment_to_comment:
                break;
        }
    }
}
