/*
 * Shows one customer review for an order in the main activity's right-hand sheet. onCreateView
 * takes the order id from the arguments; initView then reads the current department and calls
 * getCommentDetail, which sends nothing if either value is missing. On a successful reply,
 * initData fills in the name, time, three sub-scores, avatar, star rating, the department's reply,
 * the comment text and an image grid, and it hides each optional part whose value is empty.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CommentDetailResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CircularImageView;
import com.alvolio.waiterhd.widget.CustomNineGridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/comment/detail/fragment")
public class CommentDetailFragment extends BaseVcFragment {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_avatar)
    CircularImageView itemAvatar;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_kouwei)
    TextView itemKouwei;
    @BindView(R.id.item_huanjing)
    TextView itemHuanjing;
    @BindView(R.id.item_service)
    TextView itemService;
    @BindView(R.id.item_comment_content)
    TextView itemCommentContent;
    @BindView(R.id.item_comment_response)
    TextView itemCommentResponse;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.item_ratting_bar)
    SimpleRatingBar itemRattingBar;
    @BindView(R.id.ll_comment_img)
    CustomNineGridLayout llCommentImg;
    @BindView(R.id.ll_comment_head)
    LinearLayout llCommentHead;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    Unbinder unbinder;

    /**
     * Order id from the K_ORDER_ID argument; while it is empty, no review request is made.
     */
    private String orderId = "";
    // 当前档口
    private LoginResponse.WaiterInfoBean.DeptList mCurentDep = null;

    private MainActivity mActivity = null;

    @Override
    protected int getLayout() {
        return R.layout.fragment_comment_detail;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(R.string.look_coment));
    }

    @Override
    protected void initView() {
        // Loaded before the request because getCommentDetail uses it only as a guard and sends
        // nothing when no department is stored.
        mCurentDep = SPUtil.getCurentDept();
        initQMUI();
        getCommentDetail();
    }

    private void getCommentDetail() {
        // Both an order id and a current department are needed; otherwise the page keeps its empty
        // layout and shows no message.
        if (mCurentDep != null && !StringUtils.isEmpty(orderId)) {

            Map<String, String> map = new HashMap<>();
            map.put("order_id", orderId);
            map.put("token", SPUtil.getToken());
            HttpUtil.sendRequest2(map, "getCommentDetail", new BaseVpObserver<BaseObj<CommentDetailResponse>>() {

                @Override
                protected void onStart() {
                    super.onStart();
                }

                @Override
                public void onNextSuccess(BaseObj<CommentDetailResponse> obj) {
                    L.d("成功返回数据" + obj.getData());
                    // A code of 1 or more is success, but a null body still leaves the page
                    // unfilled and shows no message.
                    if (obj.getCode() >= 1) {
                        CommentDetailResponse commentListResponses = obj.getData();
                        if (commentListResponses != null) {
                            initData(commentListResponses);
                        }
                    } else {
                        ToastUtils.showTipsFail(mActivity, obj.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    ToastUtils.showTimeOut(mActivity);
                    onComplete();
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private void initData(CommentDetailResponse commentListResponses) {

        itemTitle.setText(StringUtils.getStringText(commentListResponses.getNick_name()));
        // The time row is hidden when there is no create time, rather than shown empty.
        if (StringUtils.isNotEmpty(commentListResponses.getCreate_time())) {
            itemTime.setVisibility(View.VISIBLE);
            itemTime.setText(TimeUtils.longDateWithTime2WithTimeEn(commentListResponses.getCreate_time()));
        } else {
            itemTime.setVisibility(View.GONE);
        }

        // Taste, environment and service scores are each turned into display text by
        // StringUtils.getScoreText using the activity as context.
        itemKouwei.setText(StringUtils.getScoreText(mActivity, commentListResponses.getTaste()));
        itemHuanjing.setText(StringUtils.getScoreText(mActivity, commentListResponses.getEnvironment()));
        itemService.setText(StringUtils.getScoreText(mActivity, commentListResponses.getService()));

        if (StringUtils.isNotEmpty(commentListResponses.getUser_logo())) {
            ImageLoaderHelper.getInstance().loadAvatar(mActivity, commentListResponses.getUser_logo(),
                    itemAvatar);
        }

        // The overall score sets the star bar directly.
        itemRattingBar.setRating(commentListResponses.getGenerate());

        String dep_reply = commentListResponses.getDep_reply();
        // A reply is prefixed with the department name in a fixed colour; a department named Main
        // with reply "Thanks" shows a coloured "Main:" followed by "Thanks".
        if (StringUtils.isNotEmpty(dep_reply)) {

            String deptText = commentListResponses.getDept_name() + ":";
            String htmlTextString = "<font color=\"#916762\">" + deptText + "</font>" + dep_reply;
            // Html.fromHtml turns the font tag into a coloured span; the reply itself is parsed as
            // HTML too, so any markup in it is rendered.
            itemCommentResponse.setText(Html.fromHtml(htmlTextString));
            itemCommentResponse.setVisibility(View.VISIBLE);
        } else {
            itemCommentResponse.setVisibility(View.GONE);
        }

        // 评论内容
        String comment = commentListResponses.getComment();
        if (StringUtils.isNotEmpty(comment)) {
            // The comment is also parsed as HTML, so tags in it change the formatting instead of
            // showing as text.
            itemCommentContent.setText(Html.fromHtml(comment));
            itemCommentContent.setVisibility(View.VISIBLE);
        } else {
            itemCommentContent.setVisibility(View.GONE);
        }

        // 图片
        String picUrl = commentListResponses.getPic_list();
        // pic_list is a comma-separated URL string: "a.jpg,b.jpg" gives two grid entries, and a
        // value without a comma becomes a one-item list.
        if (StringUtils.isNotEmpty(picUrl)) {
            llCommentImg.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            if (picUrl.contains(",")) {
                // Arrays.asList returns a fixed-size list backed by the split array, and it
                // replaces the empty list created above.
                list = Arrays.asList(picUrl.split(","));
                llCommentImg.setUrlList(list);
            } else {
                list.add(picUrl);
                llCommentImg.setUrlList(list);
            }
        } else {
            llCommentImg.setVisibility(View.GONE);
        }
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation,
                0.3F);
        // The rounded card gets a lighter shadow alpha (0.08) than the flat header above it (0.3).
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,
                0.08F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle extras = getArguments();
        if (extras != null) {
            // Here K_ORDER_ID holds a plain string, unlike the cancel page, which stores a whole
            // order object under that key.
            orderId = extras.getString("K_ORDER_ID");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second onDestroyView from calling unbind again, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
