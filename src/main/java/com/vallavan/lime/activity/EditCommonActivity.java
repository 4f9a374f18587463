/*
 * Lets the user write a review with a star score and post it. onCreate binds the views. initEvent
 * sets the rating bar to five stars, keeps grade and the grade label in step with the stars on
 * each click, and reads the start parameters. The issue button checks that the text is not blank.
 * It then sends the room and order ids from those parameters, the current user's id, the text and
 * the score to the evaluate endpoint.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.MyRatingBar;

/**
 * 发表评价界面
 */
public class EditCommonActivity extends BaseActivity {

    @BindView(R.id.edit_comment_icon_back)
    ImageView mEditCommentIconBack;
    @BindView(R.id.edit_comment_name)
    TextView mEditCommentName;
    @BindView(R.id.edit_comment_rating_bar)
    MyRatingBar mEditCommentRatingBar;
    @BindView(R.id.edit_comment_grade_text)
    TextView mEditCommentGradeText;
    @BindView(R.id.edit_comment_et_content)
    EditText mEditCommentEtContent;
    @BindView(R.id.edit_comment_text_number)
    TextView mEditCommentTextNumber;
    @BindView(R.id.edit_comment_to_issue)
    Button mEditCommentToIssue;
    /**
     * Start parameters read in initEvent; only their room and order ids are used, and only at
     * submit time.
     */
    private Params mData;
    /**
     * Kept equal to the bar's initial five stars, so submitting without touching the bar sends 5.
     */
    private int grade = 5; //提交的评分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_edit_commont);
        ButterKnife.bind(this);
        initEvent();
    }

    private void initEvent() {
        mEditCommentRatingBar.setStarRating(5);
        // Making the bar editable lets the user change the stars; the score is read back only in
        // the click listener below.
        mEditCommentRatingBar.setIsIndicator(false);
        mEditCommentRatingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast truncates, so a rating of 3.5 becomes 3, is stored as grade and is
                // shown with the good label.
                int rating = (int) mEditCommentRatingBar.getStarRating();
                grade = rating;
                //根据评分展示不同的文字
                switch (rating) {
                    case 1:
                        mEditCommentGradeText.setText(getString(R.string.edit_comment_grade_general));
                        break;
                    case 2:
                    case 3:
                        mEditCommentGradeText.setText(getString(R.string.edit_comment_grade_good));
                        break;
                    case 4:
                    case 5:
                        mEditCommentGradeText.setText(getString(R.string.edit_comment_grade_so_good));
                        break;
                    // Any value outside 1 to 5, such as 0, also shows the top label, yet grade
                    // keeps that value and that value is what gets sent.
                    default:
                        mEditCommentGradeText.setText(getString(R.string.edit_comment_grade_so_good));
                        break;
                }
            }
        });

        //解析数据
        mData = getStartParams();
    }


    @OnClick({R.id.edit_comment_icon_back, R.id.edit_comment_to_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_comment_icon_back:
                finish();
                break;
            case R.id.edit_comment_to_issue: //发布评价
                // Disabled before validation and the network call so a double tap cannot post
                // twice; every exit path below turns it back on.
                mEditCommentToIssue.setClickable(false);
                //验证是否有内容

                String content = mEditCommentEtContent.getText().toString().trim();
                // The text is trimmed first, so text made only of spaces counts as empty and
                // nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_comment_content));
                    mEditCommentToIssue.setClickable(true);
                    return;
                }

                Params httpParams = getHttpParams();
                httpParams.setRoomId(mData.getRoomId());
                httpParams.setOrderId(mData.getOrderId());
                httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
                httpParams.setEvaluateContent(content);
                // The score goes out as a decimal string, for example grade 4 becomes "4".
                httpParams.setEvaluateScore(grade + "");


                Http.getInstance().getData(this,
                        HttpUrlConstants.order_evaluate, httpParams, ApiObject.class, new HttpListener<ApiObject>() {
                            @Override
                            public void data(ApiObject data) {
                                BaseTools.getInstance().showToast(getString(R.string.do_commont_success));
                                mEditCommentToIssue.setClickable(true);
                                finish();
                            }

                            @Override
                            public void error(String error) {
                                mEditCommentToIssue.setClickable(true);
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                break;
        }
    }
}
