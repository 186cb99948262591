/*
 * Shows a native ad inside a layout laid over the activity's content, in an "inset" style anchored
 * at the bottom centre or a "dialog" style covering the screen. show inflates the overlay for the
 * style, finds its ll_content container and calls loadAd, which requests an ad with a position
 * chosen by style and reports to adListener. onADLoaded picks a renderer by material mode; each
 * renderer inflates a creative layout into contentLayout, fills text and images, sets the ad mark
 * and registers the view with the response. hide removes the overlay and clears contentLayout,
 * which later callbacks check, and an empty answer falls back to an interstitial through
 * fallbackAd.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ajian.huochairen.vivo.R;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

import main.org.cocos2dx.javascript.common.ScriptStrings;

public class NativeAdManager {

    private VivoNativeAd nativeAd;
    private LinearLayout contentLayout = null;
    /**
     * The first entry of the latest loaded list; every show* method, applyAdMark and
     * applyInstallButtonStyle read it, so they only run after onADLoaded has set it.
     */
    private NativeResponse response;
    private RelativeLayout dialogBg;
    /**
     * Static, so the last style passed to show is shared by all instances. Only "inset" and
     * "dialog" get an overlay in show; elsewhere anything that is not "inset" takes the non-inset
     * branch for the position ID and large-image layout.
     */
    public static String adStyle = "";
    /**
     * Neither flag is reassigned, so the install button is always registered and video ads always
     * start on their own.
     */
    private boolean bindInstallButton = true;
    private boolean autoPlay =true;
    /**
     * Holds the player of the last video ad; hide does not clear it.
     */
    private NativeVideoView videoView;
    public Activity activity =null;
    public Context context = null;
    /**
     * Root of the overlay inflated by show; hide takes it off its parent and clears this
     * reference.
     */
    public View adView = null;
    //提供一个外接允许的接口
    protected void onStatus(String text){}
    private NativeAdListener adListener = new NativeAdListener(){

        @Override
        public void onNoAD(AdError adError) {
            Log.i("LJJ", "onNoAD:"+adError);
            // The overlay is removed before the fallback loads, so the empty native container is
            // not left on screen behind the interstitial.
            hide();
            // fallbackAd is declared after this listener, but the callback only runs after
            // construction, so the field is set by then.
            fallbackAd.load(activity,ScriptStrings.extraScript,1);
        }

        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // An empty list, a null list or a null first entry is treated the same as onNoAD; only
            // the first response is used and any others are ignored. An answer that comes after
            // hide() finds no placement and is dropped.
            if(contentLayout == null) return;
            if(list!=null&& list.size()>0 && list.get(0) != null){
                // Stored before any renderer runs because each of them reads this field instead of
                // taking a parameter.
                response = list.get(0);
                //之前的广告清除
                contentLayout.removeAllViews();
        /*
        素材类型：
        4:视频广告
        2:大图广告
        1:多图广告
        -1:纯文本
        其他:一张小图
         */
                if(response.getMaterialMode() == 4){
                    // Dispatch example: mode 4 goes to the video renderer, mode 2 to the large
                    // image and mode 1 to three images; mode -1 in the inset style hides the
                    // overlay, and any other value, such as 3, uses the tiny-image layout.
                    showVideoAd();
                }else if(response.getMaterialMode() == -1){
                    if(adStyle.equals("inset"))//Banner广告无图
                    {
                        // An inset text-only ad is dropped with no fallback load, unlike the
                        // empty-list case.
                        hide();
                        return;
                    }
                    showNoImageAd();
                }else if(response.getMaterialMode() == 1){
                    showMultiImageAd();
                }else if(response.getMaterialMode() == 2){
                    showLargeImageAd();
                }else{
                    showTinyImageAd();
                }
            }else{
                // Same handling as onNoAD, with a status text first.
                Log.i("LJJ","NOADReturn");
                onStatus("返回广告列表为空");
                hide();
                fallbackAd.load(activity,ScriptStrings.extraScript,1);
            }

        }

        @Override
        public void onClick(NativeResponse nativeResponse)
        {
            // Any click on the registered ad closes the overlay.
            hide();
        }
    };

    private InterstitialAdHelper fallbackAd = new InterstitialAdHelper();
    /**
     * Sets the activity, context and shared style, replaces any overlay already on screen,
     * inflates the one for the style and then starts a load. Keeping one overlay at a time means a
     * second call never stacks two ads.
     */
    public void show(Activity activity, Context context,String style)
    {
        this.activity = activity;
        this.context = context;
        adStyle = style;
        Log.d("LJJ",adStyle);
        if(contentLayout != null)
        {
            // Clears the old overlay first so its container does not receive the new ad.
            hide();
        }
        if(adStyle.equals("inset")) {
            // Inflated with no parent, so the size and placement come from the params passed to
            // addContentView on the next lines.
            adView = this.activity.getLayoutInflater().inflate(R.layout.activity_native_inset, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = (Gravity.CENTER|Gravity.BOTTOM);
            this.activity.addContentView(adView,layoutParams);
            Log.d("LJJ",adStyle);
        }
        else if(adStyle.equals("dialog")){
            adView = this.activity.getLayoutInflater().inflate(R.layout.activity_native_dialog, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = (Gravity.CENTER);
            Log.d("LJJ",adStyle);
            this.activity.addContentView(adView,layoutParams);
            dialogBg = adView.findViewById(R.id.Ad_bG);
            // The listener only logs, but setting it makes the background clickable, so taps on
            // the dimmed area are taken by it rather than by views beneath.
            dialogBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("LJJ","点击了Dialog bg");
                }
            });
        }
         // Looked up in whichever overlay was just inflated; it must be set before loadAd so the
         // load callback has a target.
         contentLayout = adView.findViewById(R.id.ll_content);
         loadAd();
    }

    /**
     * hide() marks the views GONE, takes the inflated layout off the activity content and drops
     * references. Callbacks arriving after hide() find contentLayout null.
     */
    public void hide()
    {
        // Each step is null-checked and the references are cleared, so a second call does nothing
        // more.
        if(contentLayout != null)
        {
            contentLayout.setVisibility(View.GONE);
            contentLayout = null;
        }
        if(dialogBg != null)
        {
            dialogBg.setVisibility(View.GONE);
            dialogBg = null;
        }
        if(adView != null)
        {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Drops the request object so the next show builds a fresh one in loadAd.
        nativeAd= null;
        adView = null;
    }

    private void loadAd(){
        /*
        使用多图，单图，纯文本，视频广告
         */
        String position;
        // The inset style uses one position ID; every other style uses the second.
        if(adStyle.equals("inset"))
        {
            position = "YOUR_POSITION_ID_A";
        }
        else
        {
            position = "YOUR_POSITION_ID_B";
        }
        Log.d("LJJ","原生广告id："+position);
        NativeAdParams.Builder builder = new NativeAdParams.Builder(position);
        // Each load creates a new ad object bound to the shared adListener, so results reach
        // onADLoaded or onNoAD.
        nativeAd = new VivoNativeAd(activity, builder.build(), adListener);
        nativeAd.loadAd();
    }

    /**
     * 纯文本广告
     */
    private void showNoImageAd(){
        // Text-only renderer: shows icon, title and description; the close area hides the whole
        // overlay.
        VivoNativeAdContainer vivoNativeAdContainer = (VivoNativeAdContainer) LayoutInflater.from(context).inflate(R.layout.layout_stream_no_image, null);
        ImageView iconView = vivoNativeAdContainer.findViewById(R.id.iv_icon);
        TextView titleText = vivoNativeAdContainer.findViewById(R.id.tv_title);
        TextView descText = vivoNativeAdContainer.findViewById(R.id.tv_desc);
        vivoNativeAdContainer.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        Log.d("LJJ","标题的长度:"+response.getTitle().length());
        titleText.setText(response.getTitle());
        descText.setText(response.getDesc());
        // Picasso loads a remote image into the view; here it is used for the icon.
        Picasso.with(context).load(response.getIconUrl()).into(iconView);
        // The mark is applied before the container is attached and registered, like in each other
        // renderer.
        applyAdMark(vivoNativeAdContainer);
        contentLayout.addView(vivoNativeAdContainer);
        // Registration comes after the container is added to contentLayout and passes no extra
        // click views.
        response.registerView(vivoNativeAdContainer,null,null);
    }

    /**
     * 小图广告
     */
    private void showTinyImageAd(){
        // Small-image renderer: uses only the first image URL and the title.
        VivoNativeAdContainer vivoNativeAdContainer = (VivoNativeAdContainer) LayoutInflater.from(context)
                .inflate(R.layout.layout_stream_tiny_image, null);
        ImageView imageView = vivoNativeAdContainer.findViewById(R.id.iv_image);
        TextView titleText = vivoNativeAdContainer.findViewById(R.id.tv_title);
        vivoNativeAdContainer.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        String title = response.getTitle();
        Log.d("LJJ","标题的长度:showTiny"+title+title.length());
        // Picasso loads asynchronously, so the image appears after the view is attached.
        Picasso.with(context).load(response.getImgUrl().get(0)).into(imageView);
        titleText.setText(response.getTitle());
        applyAdMark(vivoNativeAdContainer);
        contentLayout.addView(vivoNativeAdContainer);
        response.registerView(vivoNativeAdContainer,null,null);

    }

    /**
     * 视频广告，包含对播放器，播放状态的一些操作。
     */
    private void showVideoAd(){
        // Video renderer: also keeps the player in videoView and has its own install button.
        VivoNativeAdContainer vivoNativeAdContainer = (VivoNativeAdContainer) LayoutInflater.from(context)
                .inflate(R.layout.layout_stream_video, null);
        videoView = vivoNativeAdContainer.findViewById(R.id.nvv_video);
        Button installButton = vivoNativeAdContainer.findViewById(R.id.btn_install);
        TextView titleText = vivoNativeAdContainer.findViewById(R.id.tv_title);
        vivoNativeAdContainer.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        titleText.setText(response.getTitle());
        applyAdMark(vivoNativeAdContainer);
        contentLayout.addView(vivoNativeAdContainer);
        // This overload also passes the install button and the player to the response, unlike the
        // image renderers.
        response.registerView(vivoNativeAdContainer, null, installButton, videoView);

        // autoPlay 自动播放
        if (autoPlay) {
            // Started right after registration because autoPlay is always true.
            videoView.start();
        }

        // Each media callback only logs; playback state does not change the overlay.
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v("LJJ","onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.v("LJJ","onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.v("LJJ","onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError error) {
                Log.v("LJJ","onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                Log.v("LJJ","onVideoCompletion");
            }
        });

    }

    /**
     * 大图广告
     */
    private void showLargeImageAd(){
        // Large-image renderer; the inset style and every other style inflate two different
        // layouts that share the same view IDs.
        VivoNativeAdContainer vivoNativeAdContainer;
        if (adStyle.equals("inset")){
            vivoNativeAdContainer = (VivoNativeAdContainer) LayoutInflater.from(context)
                    .inflate(R.layout.layout_stream_large_image, null);
        }else {
            vivoNativeAdContainer = (VivoNativeAdContainer) LayoutInflater.from(context)
                    .inflate(R.layout.layout_stream_large_image1, null);
        }
        final ImageView imageView = vivoNativeAdContainer.findViewById(R.id.iv_image);
        ImageView iconView = vivoNativeAdContainer.findViewById(R.id.iv_icon);
        LinearLayout appInfoLayout = vivoNativeAdContainer.findViewById(R.id.ll_app_info);
        TextView appTitleText = vivoNativeAdContainer.findViewById(R.id.tv_app_title);
        Button installButton = vivoNativeAdContainer.findViewById(R.id.btn_install);
        TextView titleText = vivoNativeAdContainer.findViewById(R.id.tv_title);
        vivoNativeAdContainer.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        // 高度获取需要放在view的layout完成之后去处理。
        ViewTreeObserver vto = vivoNativeAdContainer.getViewTreeObserver();
        // The image height depends on the measured width, which is only known after layout, so the
        // sizing runs in a global layout callback that first removes itself to run once.
        // removeOnGlobalLayoutListener exists from API 16; older versions use the older method
        // name.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)  {
                    vivoNativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else  {
                    vivoNativeAdContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // 按比例设置大图尺寸
                int width = response.getImgDimensions()[0]; // 单位px
                int height = response.getImgDimensions()[1]; // 单位px
                // Keeps the image's aspect ratio at the measured width. Example: a 1280 x 720
                // image in a view measured 1000 px wide gives 1000 / 1280 * 720 = 562.5, rounded
                // to 563 px.
                int targetHeight = Math.round((float) imageView.getMeasuredWidth() / width * height);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = targetHeight;
                imageView.setLayoutParams(layoutParams);

                // The image is loaded only after the height is set, and fit() scales it to those
                // bounds; an empty URL list leaves the view blank.
                if (!response.getImgUrl().isEmpty()) {
                    Picasso.with(context).load(response.getImgUrl().get(0)).fit()
                            .into(imageView);
                }
            }
        });
        // The icon loads only when the response gives a non-empty icon URL.
        if (!TextUtils.isEmpty(response.getIconUrl())) {
            Picasso.with(context).load(response.getIconUrl()).into(iconView);
        }

        String title = response.getTitle();
        Log.d("LJJ","标题的长度:showLargeImageAd"+title+title.length());
        // Type 1 shows only the plain title and hides the app info row; other types show the title
        // in the app row, and type 8 also hides the install button while the rest style it by app
        // status.
        if (response.getAdType() == 1) {
            // 消息流广告，会只有单个标题，没有描述，app信息等
            appInfoLayout.setVisibility(View.GONE);
            titleText.setText(response.getTitle());
        } else {
            titleText.setVisibility(View.GONE);
            appTitleText.setText(response.getTitle());
            // 此类广告没有下载按钮
            if (response.getAdType() == 8) {
                installButton.setVisibility(View.GONE);
            } else {
                applyInstallButtonStyle(installButton);
            }
        }
        applyAdMark(vivoNativeAdContainer);
        contentLayout.addView(vivoNativeAdContainer);

        // 是否同时注册下载按钮
        if (bindInstallButton) {
            // Registering the install button as well lets the response handle taps on it.
            response.registerView(vivoNativeAdContainer, null, installButton);
        } else {
            response.registerView(vivoNativeAdContainer, null, null);
        }
    }

    /**
     * 多图广告，三张图
     */
    private void showMultiImageAd(){
        // Three-image renderer; it sizes the three views in the same one-shot layout callback
        // pattern as the large image.
        VivoNativeAdContainer vivoNativeAdContainer = (VivoNativeAdContainer) LayoutInflater.from(context)
                .inflate(R.layout.layout_stream_multi_image, null);
        final LinearLayout multiImageLayout = vivoNativeAdContainer.findViewById(R.id.ll_multi_image);
        final ImageView imageView = vivoNativeAdContainer.findViewById(R.id.iv_image);
        ImageView imageView1 = vivoNativeAdContainer.findViewById(R.id.iv_image1);
        ImageView imageView2 = vivoNativeAdContainer.findViewById(R.id.iv_image2);
        vivoNativeAdContainer.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        LinearLayout appInfoLayout = vivoNativeAdContainer.findViewById(R.id.ll_app_info);
        TextView appTitleText = vivoNativeAdContainer.findViewById(R.id.tv_app_title);
        Button installButton = vivoNativeAdContainer.findViewById(R.id.btn_install);

        ViewTreeObserver vto = vivoNativeAdContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    vivoNativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    vivoNativeAdContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // 三张图等宽，高度按图片比例推算
                int width = response.getImgDimensions()[0]; // 单位px
                // Three equal columns share the row width minus 2 dp, and each height keeps the
                // image ratio.
                int height = response.getImgDimensions()[1]; // 单位px
                // Example: a row measured 1000 px at density 3 gives dpToPx 6, so (1000 - 6) / 3 =
                // 331 px by integer division; a 240 x 160 image then gives 331 / 240 * 160 =
                // 220.7, rounded to 221 px.
                int itemWidth = (multiImageLayout.getMeasuredWidth() - dpToPx(context, 2)) / 3;
                int targetHeight = Math.round((float) itemWidth / width * height);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = targetHeight;
                imageView.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
                layoutParams1.width = itemWidth;
                layoutParams1.height = targetHeight;
                imageView1.setLayoutParams(layoutParams1);

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
                layoutParams2.width = itemWidth;
                layoutParams2.height = targetHeight;
                imageView2.setLayoutParams(layoutParams2);

                // Loads image URLs 0, 1 and 2 into the three views in order, after their sizes are
                // set.
                Picasso.with(context).load(response.getImgUrl().get(0)).fit()
                        .into(imageView);
                Picasso.with(context).load(response.getImgUrl().get(1)).fit()
                        .into(imageView1);
                Picasso.with(context).load(response.getImgUrl().get(2)).fit()
                        .into(imageView2);
            }
        });
        // 消息流广告，会只有单个标题，没有描述，app信息等
        if (response.getAdType() == 1) {
            // Type 1 hides the app info row; other types fill the app title and handle the install
            // button as in the large-image renderer.
            appInfoLayout.setVisibility(View.GONE);
        } else {
            String title = response.getTitle();
            Log.d("LJJ","标题的长度:showMultiImageAd"+title+title.length());
            appTitleText.setText(response.getTitle());
            // 此类广告没有下载按钮
            if (response.getAdType() == 8) {
                installButton.setVisibility(View.GONE);
            } else {
                applyInstallButtonStyle(installButton);
            }
        }
        applyAdMark(vivoNativeAdContainer);
        contentLayout.addView(vivoNativeAdContainer);

        // 是否同时注册下载按钮
        if (bindInstallButton) {
            // Same install-button choice as the large-image renderer.
            response.registerView(vivoNativeAdContainer, null, installButton);
        } else {
            response.registerView(vivoNativeAdContainer, null, null);
        }
    }

    /**
     * Multiplies dp by the display density and truncates: 2 dp at density 2.75 is 5.5, returned as
     * 5.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 根据应用状态设置按钮背景
     */
    private void applyInstallButtonStyle(Button button) {
        // Status 0 gets the install background, 1 the open background, and any other value the
        // detail background.
        switch (response.getAPPStatus()) {
            case 0:
                button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1:
                button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            default:
                button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }
    }

    /**
     * 设置广告标识：logo图、标识图片地址或标识文字
     */
    private void applyAdMark(View view) {
        // Precedence is the bitmap logo, then the mark image URL, then text; exactly one of the
        // logo and text views is left visible.
        ImageView adMarkLogoView = view.findViewById(R.id.iv_ad_mark_logo);
        TextView adMarkTextView = view.findViewById(R.id.tv_ad_mark_text);

        if (response.getAdLogo() != null){
            adMarkLogoView.setVisibility(View.VISIBLE);
            adMarkTextView.setVisibility(View.GONE);
            adMarkLogoView.setImageBitmap(response.getAdLogo());
        } else if (!TextUtils.isEmpty(response.getAdMarkUrl())) {
            adMarkLogoView.setVisibility(View.VISIBLE);
            adMarkTextView.setVisibility(View.GONE);
            Picasso.with(context).load(response.getAdMarkUrl()).into(adMarkLogoView);
        } else {
            String adMarkText;
            // The text falls back from the mark text to the ad tag to a fixed label, so the mark
            // is never blank.
            if (!TextUtils.isEmpty(response.getAdMarkText())) {
                adMarkText = response.getAdMarkText();
            } else if (!TextUtils.isEmpty(response.getAdTag())){
                adMarkText = response.getAdTag();
            } else {
                adMarkText = "广告";
            }
            adMarkTextView.setVisibility(View.VISIBLE);
            adMarkLogoView.setVisibility(View.GONE);
            adMarkTextView.setText(adMarkText);
        }
    }
}
