/*
 * Shows one video's title, source, time, description and preview image, taken from the Intent
 * extras that either launch overload builds. It also fills a grid of related videos from a paged
 * array request. onCreate reads the extras, binds the views, builds the share helper, fills the
 * text and image, then starts the related-video request. Taps on play, back and share all go
 * through onClick, which opens the player, closes the screen or posts a share. Fields such as
 * title, url and img_url are shared by the share helper and the detail-request callback, which
 * overwrites them and rebuilds the helper.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.adapter.RelativeVideoGridAdapter;
import org.gardelia.kepuapp.project.beans.NewsBean;
import org.gardelia.kepuapp.project.beans.NewsDetialBean;
import org.gardelia.kepuapp.project.dao.NewsDAO;
import org.gardelia.kepuapp.project.nets.RequestAgent;
import org.gardelia.kepuapp.project.ui.CustomView.PlatformShare;
import org.gardelia.kepuapp.project.ui.CustomView.RelativeGrideView;
import org.gardelia.kepuapp.project.ui.activitys.base.BaseActivity;
import org.gardelia.kepuapp.project.utils.UrlUtils;

public class VideoDetialActivity extends BaseActivity {

    @Bind(R.id.iv_back_detial)
    ImageView ivBackDetial;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.iv_share_detial)
    ImageView ivShareDetial;
    @Bind(R.id.iv_detial_like)
    ImageView ivDetialLike;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.tv_video_title)
    TextView tvVideoTitle;
    @Bind(R.id.tv_video_time)
    TextView tvVideoTime;
    @Bind(R.id.tv_video_source)
    TextView tvVideoSource;
    @Bind(R.id.iv_video_guide)
    ImageView ivVideoGuide;
    @Bind(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @Bind(R.id.layout_video)
    RelativeLayout layoutVideo;
    @Bind(R.id.tv_video_digist)
    TextView tvVideoDigist;
    @Bind(R.id.view_separate_relative_video)
    View viewSeparateRelativeVideo;
    @Bind(R.id.tv_relative_video)
    TextView tvRelativeVideo;
    @Bind(R.id.relative_Grideview)
    RelativeGrideView relativeGrideview;
    @Bind(R.id.sv_video_detial)
    ScrollView svVideoDetial;
    private Bundle bundle;
    private String description;
    private static final String NEWSBEAN_OBJECT_NAME = "newsbean";
    NewsDAO newsDAO = null;
    private boolean isFocus = false;
    /**
     * Fallback video address, used only when the videoFile extra is an empty string.
     */
    private String videwUrl = "http://www.yesky.com/TLimages2009/yesky/test/videoTest/oceans-clip.mp4";
    private String title = "";
    private String img_url = "";
    private String url = "";
    private String resourceId = "";
    private String partner = "";
    private List<String> keyWordList = new ArrayList<>();

    private PlatformShare platformShare;
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    private String source = "";
    private String videoFile = "";
    private String time = "";
    private List<NewsBean> newsBeanList = new ArrayList<>();
    private RelativeVideoGridAdapter videoGridAdapter;
    /**
     * Page index for the related-video request. It starts at 1 and only advances after a
     * successful response.
     */
    private int nPage = 1;

    /**
     * Index of the current video in the list it was opened from. The related-video callback uses
     * it to drop that item from the grid.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detial);
        // Must follow setContentView, because binding looks the views up in the layout just
        // inflated; initData below depends on these fields.
        ButterKnife.bind(this);
        // The extras are expected to carry the keys written by launch(Activity, NewsBean, int). A
        // missing string key reads as null.
        bundle = getIntent().getExtras();
        title = bundle.getString("title");
        source = bundle.getString("source");
        time = bundle.getString("time");
        img_url = bundle.getString("guideImage");
        description = bundle.getString("description");
        videoFile = bundle.getString("videoFile");
        position = bundle.getInt("position");
        // Only an exact empty string triggers the fallback; a missing key leaves videoFile null.
        if ("".equals(videoFile)) {
            videoFile = videwUrl;
        }
        // Built before any detail is loaded, so url is still its initial empty value here. The
        // detail callback builds a fresh instance once url is known.
        platformShare = new PlatformShare(VideoDetialActivity.this, title, url, img_url);
        newsDAO = new NewsDAO(VideoDetialActivity.this);
        ivShareDetial.setVisibility(View.VISIBLE);
        initData();
        loadRelatedData();


    }

    /**
     * Starts the screen with a caller-built Bundle, which should use the same keys that onCreate
     * reads.
     */
    public static void launch(Activity from, Bundle mBundle) {
        Intent intent = new Intent(from, VideoDetialActivity.class);
        intent.putExtras(mBundle);
        from.startActivity(intent);
    }

    /**
     * Copies the displayed fields of newsBean into the extras under the keys onCreate reads.
     * Lastmod becomes the time shown.
     */
    public static void launch(Activity from, NewsBean newsBean, int position) {
        Intent intent = new Intent(from, VideoDetialActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("title", newsBean.getTitle());
        mBundle.putString("source", newsBean.getSource());
        mBundle.putString("time", newsBean.getLastmod());
        mBundle.putString("guideImage", newsBean.getGuideImage());
        mBundle.putString("description", newsBean.getDescription());
        mBundle.putString("videoFile", newsBean.getVideoFile());
        mBundle.putInt("position", position);
        intent.putExtras(mBundle);
        from.startActivity(intent);
    }

    private void initData() {
        tvVideoTitle.setText(title);
        tvVideoSource.setText(source);
        tvVideoTime.setText(time);
        tvVideoDigist.setText(description);
        // Loads the preview image asynchronously into the guide view.
        Picasso.with(VideoDetialActivity.this).load(img_url).into(ivVideoGuide);
    }

    /**
     * Requests the full detail for resourceId and partner.
     */
    private void loadData() {
        Log.d("NEWS", "resourceId:" + resourceId);
        String detialUrl = UrlUtils.getDetialUrl(resourceId, partner);
        Log.d("NEWS", detialUrl);
        RequestAgent.sendJsonRequest(null, 0, detialUrl,
                NewsDetialBean.class,
                new RequestAgent.RequestJsonObjectListener<NewsDetialBean>() {
                    @Override
                    public void onRequestObjectSuccess(NewsDetialBean object) {
                        // A null result is ignored and the screen keeps the values from the
                        // extras.
                        if (object != null) {
                            description = object.getDescription();
                            title = object.getTitle();
                            url = object.getOriginalUrl();
                            img_url = object.getGuideimage();
                            tvVideoTitle.setText(object.getTitle());
                            tvVideoSource.setText(object.getSource());
                            tvVideoDigist.setText(object.getDescription());
                            // Keywords are appended, so repeated successful calls would accumulate
                            // duplicates.
                            keyWordList.addAll(object.getKeyword());
                            svVideoDetial.setVisibility(View.VISIBLE);
                            Picasso.with(VideoDetialActivity.this).load(object.getGuideimage()).into(ivVideoGuide);
                            // Rebuilt so that sharing uses the title, link and image just
                            // received, not the values captured in onCreate.
                            platformShare = new PlatformShare(VideoDetialActivity.this, title, url, img_url);
                        }
                    }

                    @Override
                    public void onRequestObjectError(String errorMsg) {
                        showMessage(errorMsg);
                    }
                });

    }

    //加载相关视频
    private void loadRelatedData() {
        // The adapter is attached with the still-empty list before the request starts, so the grid
        // is empty until the callback fills newsBeanList and notifies it.
        videoGridAdapter = new RelativeVideoGridAdapter(VideoDetialActivity.this, newsBeanList, position);
        relativeGrideview.setAdapter(videoGridAdapter);
        String url = UrlUtils.getTestVideoUrl(nPage);
        RequestAgent.sendJsonArrayRequest(null, 0, url, NewsBean.class, new RequestAgent.RequestJsonArrayListener() {
            @Override
            public void onRequestArraySuccess(List listT) {
                // The grid shows four items. If the current video is among the first five (index
                // 0–4), take up to five and remove it. For example, position 2 gives items 0,1,3,4.
                // Otherwise take up to the first four.
                if (position <= 4) {
                    newsBeanList.addAll(listT.subList(0, Math.min(5, listT.size())));
                    // Guards short responses. For example, with three results and position 4, only
                    // three items are added and nothing is removed, so the grid shows three.
                    if (position < newsBeanList.size()) newsBeanList.remove(position);
                } else {
                    newsBeanList.addAll(listT.subList(0, Math.min(4, listT.size())));
                }

                // Tells the grid to redraw with the items just added to newsBeanList.
                videoGridAdapter.notifyDataSetChanged();
                nPage++;
            }

            @Override
            public void onRequestArrayError(String errorMsg) {
                // Shows a fixed message rather than errorMsg, and nPage is left unchanged.
                showMessage("暂无数据");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_video_play,R.id.rl_back, R.id.iv_share_detial})
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. The play case opens the player with videoFile,
        // which may be the fallback address set in onCreate.
        switch (view.getId()) {
            case R.id.iv_video_play:
                PlayVideoActivity.launch(this, videoFile);
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_share_detial:
                platformShare.postShare();
                break;
        }
    }
}
