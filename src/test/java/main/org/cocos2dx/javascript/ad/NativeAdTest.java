/*
 * Drives AppActivity.showNativeAd and hideNativeAd against positions filled in StandInAdServer and
 * inspects the views that appear in the activity's content. Each helper call fills a position,
 * shows a style, takes the placement that was added last, and only then idles the main looper so
 * that VivoNativeAd's posted answer runs and builds the card. Cards are told apart by layout
 * resource, by child views such as the video view, and by log lines under the LJJ and evalString
 * tags.
 */
package main.org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajian.huochairen.vivo.R;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.StandInAdServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.common.ScriptStrings;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    /**
     * show() maps "inset" to INSET and any other style to DIALOG.
     */
    private static final String INSET = "YOUR_POSITION_ID_A";
    private static final String DIALOG = "YOUR_POSITION_ID_B";

    /**
     * JUnit builds one test instance per test method, so each test gets a fresh activity.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    @After
    public void clearAds() {
        // Resetting extraScript keeps a fallback script set by one test from being evaluated in
        // another.
        StandInAdServer.clear();
        ScriptStrings.extraScript = "";
    }

    /**
     * The title carries materialMode, so "title 4" shows that mode 4 rendered the card. Three null
     * image urls give the multi-image card its three slots, and 1280 by 720 sets the large image's
     * aspect.
     */
    private static NativeResponse ad(int materialMode, int adType, int appStatus) {
        NativeResponse ad = new NativeResponse();
        ad.materialMode = materialMode;
        ad.adType = adType;
        ad.appStatus = appStatus;
        ad.title = "title " + materialMode;
        ad.desc = "desc";
        ad.imgUrls = Arrays.asList(null, null, null);
        ad.imgDimensions = new int[] {1280, 720};
        return ad;
    }

    /** Fills the position with the ad, shows the style and returns the placement's ll_content. */
    private ViewGroup show(String style, NativeResponse ad) {
        // Filled before showing, because the load finds its answer only when the looper idles.
        StandInAdServer.fill(style.equals("inset") ? INSET : DIALOG, ad);
        AppActivity.showNativeAd(style);
        // The placement is taken before idling; its card is filled only after the posted answer
        // runs.
        ViewGroup placement = lastPlacement();
        shadowOf(Looper.getMainLooper()).idle();
        return placement;
    }

    /** The ll_content of the placement added last to the activity content. */
    private ViewGroup lastPlacement() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Earlier placements stay in content, so only the last child belongs to the latest show.
        return content.getChildAt(content.getChildCount() - 1).findViewById(R.id.ll_content);
    }

    private static View card(ViewGroup placement) {
        // A shown card leaves its placement visible with exactly one child, the card.
        assertEquals(View.VISIBLE, placement.getVisibility());
        assertEquals(1, placement.getChildCount());
        return placement.getChildAt(0);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every log of the test, so a message from an earlier show in the same
        // test still counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void eachMaterialModeRendersItsCard() {
        // Mode 4 builds the video card, and the onVideoStart log shows that the video began.
        View video = card(show("inset", ad(4, 1, 0)));
        assertNotNull(video.findViewById(R.id.nvv_video));
        assertEquals("title 4", text(video, R.id.tv_title));
        assertTrue(logs("LJJ").contains("onVideoStart"));

        View banner = card(show("inset", ad(2, 1, 0)));
        assertEquals(R.layout.layout_stream_large_image, banner.getSourceLayoutResId());
        ImageView image = banner.findViewById(R.id.iv_image);
        // The image's height is expected to be its measured width scaled by 720/1280: a 1080 px
        // width gives 607.5, rounded to 608.
        assertTrue(image.getMeasuredWidth() > 0);
        assertEquals(Math.round(image.getMeasuredWidth() / 1280f * 720), image.getLayoutParams().height);
        // In the dialog style the same mode uses a different large-image layout.
        View dialogCard = card(show("dialog", ad(2, 1, 0)));
        assertEquals(R.layout.layout_stream_large_image1, dialogCard.getSourceLayoutResId());

        View multi = card(show("dialog", ad(1, 1, 0)));
        ViewGroup images = multi.findViewById(R.id.ll_multi_image);
        // Mode 1 splits the row into three equal images after taking 2 dp off its width: a 302 px
        // row at 1 px per dp gives 300 / 3 = 100 px each.
        int itemWidth = (images.getMeasuredWidth() - NativeAdManager.dpToPx(activity, 2)) / 3;
        assertTrue(itemWidth > 0);
        for (int id : new int[] {R.id.iv_image, R.id.iv_image1, R.id.iv_image2}) {
            assertEquals(itemWidth, multi.findViewById(id).getLayoutParams().width);
        }

        // In the dialog style a mode that matches none of the others, -1 here, still shows a text
        // card.
        View textOnly = card(show("dialog", ad(-1, 1, 0)));
        assertEquals("title -1", text(textOnly, R.id.tv_title));
        assertEquals("desc", text(textOnly, R.id.tv_desc));

        View tiny = card(show("dialog", ad(3, 1, 0)));
        assertEquals(R.layout.layout_stream_tiny_image, tiny.getSourceLayoutResId());
        assertEquals("title 3", text(tiny, R.id.tv_title));
    }

    @Test
    public void textOnlyBannerHidesThePlacementAndLoadsNothingMore() {
        // The interstitial position is filled, so a fallback would have an ad to show; the
        // assertions below prove that none started.
        StandInAdServer.fill("YOUR_INTERSTITIAL_POSITION_ID");
        ViewGroup placement = show("inset", ad(-1, 1, 0));
        // In the inset style a text-only ad is not shown: the placement is hidden and emptied, and
        // no interstitial show or script follows.
        assertEquals(View.GONE, placement.getVisibility());
        assertEquals(0, placement.getChildCount());
        assertFalse(logs("LJJ").contains("onAdShow"));
        assertTrue(logs("evalString").isEmpty());
    }

    @Test
    public void adTypeAndAppStatusSetTheAppRowAndInstallButton() {
        // adType 1 hides the app info row and keeps the plain title.
        View feed = card(show("dialog", ad(2, 1, 0)));
        assertEquals(View.GONE, feed.findViewById(R.id.ll_app_info).getVisibility());
        assertEquals("title 2", text(feed, R.id.tv_title));

        // adType 8 hides both the install button and the plain title, and puts the title in the
        // app row.
        View noButton = card(show("dialog", ad(2, 8, 0)));
        assertEquals(View.GONE, noButton.findViewById(R.id.btn_install).getVisibility());
        assertEquals(View.GONE, noButton.findViewById(R.id.tv_title).getVisibility());
        assertEquals("title 2", text(noButton, R.id.tv_app_title));

        // For adType 2 the button background follows appStatus: 0, 1 and 2 give the install, open
        // and detail backgrounds, matching the array index.
        int[] backgrounds = {R.drawable.bg_install_btn, R.drawable.bg_open_btn, R.drawable.bg_detail_btn};
        for (int status = 0; status < 3; status++) {
            View app = card(show("dialog", ad(1, 2, status)));
            assertEquals("title 1", text(app, R.id.tv_app_title));
            // getDrawable returns a new object on each call, so the backgrounds are compared by
            // constant state.
            assertSame(activity.getDrawable(backgrounds[status]).getConstantState(),
                    app.findViewById(R.id.btn_install).getBackground().getConstantState());
        }
    }

    @Test
    public void adMarkFallsFromLogoToUrlToTextToTagToDefault() {
        NativeResponse ad = ad(3, 1, 0);
        // With every mark source set, the logo bitmap wins and the text mark is hidden.
        ad.adLogo = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        ad.adMarkUrl = "https://example.com/mark.png";
        ad.adMarkText = "mark";
        ad.adTag = "tag";
        View card = card(show("dialog", ad));
        ImageView logo = card.findViewById(R.id.iv_ad_mark_logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_ad_mark_text).getVisibility());
        assertSame(ad.adLogo, ((BitmapDrawable) logo.getDrawable()).getBitmap());

        // Without a logo, a non-empty mark url still shows the image view.
        ad.adLogo = null;
        card = card(show("dialog", ad));
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_ad_mark_text).getVisibility());

        String[] marks = {"mark", "tag", "广告"};
        // Each pass removes the source the previous mark came from. An empty url with mark text
        // gives "mark". Null text with tag "tag" gives "tag". An empty tag falls to the default
        // text.
        for (String mark : marks) {
            ad.adMarkUrl = mark.equals("mark") ? "" : null;
            card = card(show("dialog", ad));
            assertEquals(View.GONE, card.findViewById(R.id.iv_ad_mark_logo).getVisibility());
            assertEquals(mark, text(card, R.id.tv_ad_mark_text));
            ad.adMarkText = null;
            ad.adTag = mark.equals("mark") ? "tag" : "";
        }
    }

    @Test
    public void closeClickAndHideNativeAdEachHideThePlacement() {
        ViewGroup placement = show("dialog", ad(2, 2, 0));
        View background = activity.findViewById(R.id.Ad_bG);
        // A click on the dimmed background is taken but leaves the dialog open; only the card's
        // close button hides it, together with the background.
        assertTrue(background.performClick());
        assertEquals(View.VISIBLE, placement.getVisibility());
        card(placement).findViewById(R.id.Rel_close).performClick();
        assertEquals(View.GONE, placement.getVisibility());
        assertEquals(View.GONE, background.getVisibility());

        placement = show("inset", ad(2, 2, 0));
        // In the inset style a click on the card hides the placement.
        card(placement).performClick();
        assertEquals(View.GONE, placement.getVisibility());

        placement = show("inset", ad(4, 2, 0));
        // hideNativeAd also hides a video card that is already showing.
        AppActivity.hideNativeAd();
        assertEquals(View.GONE, placement.getVisibility());

        // Here the hide runs before the load answers; after idling, the late answer must neither
        // show the placement nor fill it.
        StandInAdServer.fill(INSET, ad(2, 2, 0));
        AppActivity.showNativeAd("inset");
        placement = lastPlacement();
        AppActivity.hideNativeAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, placement.getVisibility());
        assertEquals(0, placement.getChildCount());
    }

    @Test
    public void noAdHidesThePlacementAndRunsTheInterstitialFallback() {
        // Neither native position is filled, so the dialog falls back to the interstitial, and
        // this script is expected when it closes.
        ScriptStrings.extraScript = "cc.fallback()";
        StandInAdServer.fill("YOUR_INTERSTITIAL_POSITION_ID");
        AppActivity.showNativeAd("dialog");
        View background = activity.findViewById(R.id.Ad_bG);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(View.GONE, background.getVisibility());
        View interstitial = content.getChildAt(content.getChildCount() - 1);
        // The newest content child is expected to be the interstitial's view, a TextView holding
        // the label checked here.
        assertEquals("广告", ((TextView) interstitial).getText().toString());
        interstitial.performClick();
        // The close queues the script through runOnGLThread, so it is logged only after the next
        // idle.
        assertTrue(logs("evalString").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("cc.fallback()"), logs("evalString"));

        StandInAdServer.clear();
        // An empty answer for INSET is handled like no ad. The placement ends hidden, and the
        // fallback script is evaluated a second time even though no interstitial can show.
        StandInAdServer.fill(INSET);
        AppActivity.showNativeAd("inset");
        View placement = lastPlacement();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, placement.getVisibility());
        assertEquals(Arrays.asList("cc.fallback()", "cc.fallback()"), logs("evalString"));
    }
}
