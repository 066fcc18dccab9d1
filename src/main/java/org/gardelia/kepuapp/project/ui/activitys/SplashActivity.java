/*
 * Splash page that shows the app version, prepares the focus and unfocus channel tables, and then
 * opens MainActivity after a delay. initChannelData counts the rows of both tables. It then either
 * syncs them with the channel list from the server or falls back to initDefaultData, which writes
 * built-in channels only when the focus table was empty. Every path ends in launch, which posts a
 * delayed start of MainActivity after 3000 ms; onDestroy removes that pending post.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.beans.ChannelBean;
import org.gardelia.kepuapp.project.dao.FocusChannelDAO;
import org.gardelia.kepuapp.project.dao.UnfocusChannelDAO;
import org.gardelia.kepuapp.project.nets.RequestAgent;
import org.gardelia.kepuapp.project.ui.activitys.base.BaseActivity;
import org.gardelia.kepuapp.project.utils.NetUtils;
import org.gardelia.kepuapp.project.utils.UrlUtils;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity {

    public static final String ENTER_KEY = "enterKey";//进入参数

    @Bind(R.id.tv_version)
    TextView tvVersion;//版本
    @Bind(R.id.iv_center_splash)
    ImageView ivCenterSplash;//中心图片
    private boolean isFirstEnter = true;//判断是否是第一次进入此页面
    /**
     * Row counts of the focus and unfocus tables, read in initChannelData and -1 until then. size
     * is later reset to 0 to force the defaults, or raised by initDefaultData so that a repeated
     * call skips the inserts.
     */
    int  size=-1;
    int  ohterSize=-1;
    /**
     * Created during construction on the main thread, so the delayed runnable posted in launch
     * runs there.
     */
    private Handler mHandler = new Handler();
    FocusChannelDAO focusChannelDAO = null;
    UnfocusChannelDAO unfocusChannelDAO = null;

    /**
     * Holds the server's channels for the sync; addAll appends, so it is filled once per request.
     */
    List<ChannelBean.ChannelsEntity> channels = new ArrayList<>();//频道集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // If the package lookup fails, getVersion returns an empty string and the text shows just
        // V.
        tvVersion.setText("V" + getVersion());
        initChannelData();//初始化频道数据
    }

    /**
     * 获取版本号
     *
     * @return
     */
    private String getVersion() {
        String versionName = "";
        PackageInfo info;
        try {
            //根据包名，扫描本手机得到相应的软件对象
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            //获取版本号
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    protected void onDestroy() {
        // A page left before the delay ends does not open MainActivity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Reached once at the end of each channel-setup path. After 3000 ms it opens MainActivity and
     * finishes the splash page, so going back does not return here.
     */
    private void launch() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.launch(SplashActivity.this);
                finish();
            }
        }, 3000);
    }


    /**
     * 初始化默认频道数据
     */
    synchronized private void initDefaultData() {
        // Defaults are written only when the focus table counted zero rows, or when size was reset
        // to 0 after the tables were cleared. Setting size to a positive value makes a second call
        // skip the inserts, and synchronized keeps two callers from running the inserts at the
        // same time.
        if (this.size<=0){
            size = 7;
            ChannelBean.ChannelsEntity channel1 = new ChannelBean.ChannelsEntity("科普头条", 1);
            ChannelBean.ChannelsEntity channel2 = new ChannelBean.ChannelsEntity("科学解释疑惑", 4);
            ChannelBean.ChannelsEntity channel3 = new ChannelBean.ChannelsEntity("科技生活", 5);
            ChannelBean.ChannelsEntity channel4 = new ChannelBean.ChannelsEntity("名家风采", 6);
            ChannelBean.ChannelsEntity channel5 = new ChannelBean.ChannelsEntity("科普创客", 22);
            ChannelBean.ChannelsEntity channel6 = new ChannelBean.ChannelsEntity("科技一点通", 43);
            // Six channels go into the focus table and three into the unfocus table, each pairing
            // a name with a number.
            focusChannelDAO.add(channel1);
            focusChannelDAO.add(channel2);
            focusChannelDAO.add(channel3);
            focusChannelDAO.add(channel4);
            focusChannelDAO.add(channel5);
            focusChannelDAO.add(channel6);

            ChannelBean.ChannelsEntity channel7 = new ChannelBean.ChannelsEntity("科技创新里程碑", 44);
            ChannelBean.ChannelsEntity channel8 = new ChannelBean.ChannelsEntity("军事前沿科技", 45);
            ChannelBean.ChannelsEntity channel9 = new ChannelBean.ChannelsEntity("科技前沿大师谈", 48);
            unfocusChannelDAO.add(channel7);
            unfocusChannelDAO.add(channel8);
            unfocusChannelDAO.add(channel9);
        }
        // Runs whether or not defaults were written, so the page always moves on.
        launch();
    }

    /**
     * 初始化频道数据
     */
    private void initChannelData() {
        focusChannelDAO = new FocusChannelDAO(this);
        unfocusChannelDAO = new UnfocusChannelDAO(this);
        // These counts are taken before any request and decide below whether the server list
        // differs from what is stored.
        this.size =focusChannelDAO.getAllChannel().size();
        this.ohterSize =unfocusChannelDAO.getAllChannel().size();
        // Without a network, the stored tables are kept and defaults are written only if the focus
        // table is empty.
        if (NetUtils.isOpenNetwork(this)) {
            String url = UrlUtils.getChannelListUrl();
            Log.d("keyword", url);
            RequestAgent.sendJsonRequest(null, 0, url, ChannelBean.class, new RequestAgent.RequestJsonObjectListener<ChannelBean>() {
                @Override
                public void onRequestObjectSuccess(ChannelBean object) {
                    if (object != null && object.getChannels() != null && object.getChannels().size() > 0) {
                        // Only the total count is compared. With 6 focus and 3 unfocus rows, a
                        // server list of 9 leaves the tables unchanged and just launches, while a
                        // list of 12 triggers a rebuild.
                        if(ohterSize+ SplashActivity.this.size !=object.getChannels().size()){
                            // Clearing is skipped when both tables are already empty.
                            if(SplashActivity.this.size + ohterSize > 0){
                                focusChannelDAO.deleteAll();
                                unfocusChannelDAO.deleteAll();
                            }
                            channels.addAll(object.getChannels());
                            // The tables are empty now, so initDefaultData writes the defaults.
                            SplashActivity.this.size = 0;
                            // With more than 6 server channels, the first 6 go to the focus table
                            // and the rest to the unfocus table; for 12 channels that is indexes 0
                            // to 5 and 6 to 11. With 6 or fewer, the server list is not stored,
                            // and initDefaultData writes the built-in channels into the now empty
                            // tables.
                            if (channels.size() > 6) {
                                int i = 0;
                                for (; i < 6; i++) {
                                    // Three server names are shortened to the names used by the
                                    // built-in defaults; this renaming applies only to the first 6
                                    // entries.
                                    if (channels.get(i).getName().equalsIgnoreCase("科技让生活更美好")) {
                                        channels.get(i).setName("科技生活");
                                    }
                                    if (channels.get(i).getName().equalsIgnoreCase("科技名家风采")) {
                                        channels.get(i).setName("名家风采");
                                    }
                                    if (channels.get(i).getName().equalsIgnoreCase("科学原理一点通")) {
                                        channels.get(i).setName("科技一点通");
                                    }
                                    focusChannelDAO.add(channels.get(i));

                                }
                                // i continues from 6, so no channel is stored in both tables.
                                for (; i < channels.size(); i++) {
                                    unfocusChannelDAO.add(channels.get(i));
                                }
                                launch();
                            } else {
                                initDefaultData();
                            }
                        }else{
                            launch();
                        }

                    } else {
                        // A null or empty server list falls back to the defaults without clearing
                        // the tables.
                        initDefaultData();
                    }
                    Log.d("keyword", "shuju--->>>" + channels.size());

                }

                @Override
                public void onRequestObjectError(String error) {
                    // On a request error the stored tables are kept, and defaults are filled in
                    // only if the focus table was empty.
                    initDefaultData();
                }
            });
        } else {
            showMessage("当前无网络!");
            initDefaultData();
        }
    }
}
