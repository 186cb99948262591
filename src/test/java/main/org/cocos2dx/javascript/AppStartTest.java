/*
 * Starts AppActivity under Robolectric and checks what the launch leaves behind: the context that
 * App keeps, the floating icon placed in the activity's content view at a fixed spot and detached
 * on destroy, and the single status that FloatIconAd reports when its load fails. The After step
 * clears StandInAdServer so that a position filled by one test does not answer in the next.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.StandInAdServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import main.org.cocos2dx.javascript.ad.FloatIconAd;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void clearAds() {
        StandInAdServer.clear();
    }

    @Test
    public void startShowsTheFloatingIconAtItsPlaceUntilDestroyed() {
        // With position A filled the icon is expected to appear; the second test fills nothing and
        // expects a failure and no view instead.
        StandInAdServer.fill("YOUR_POSITION_ID_A");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // setup() has already run App.onCreate, so the kept context must be this very application
        // object.
        assertSame(RuntimeEnvironment.getApplication(), App.getAppContext());

        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Content is expected to hold the icon alone, so any other view added at launch breaks
        // this count.
        assertEquals(1, content.getChildCount());
        View icon = content.getChildAt(0);
        assertEquals(100f, icon.getX(), 0f);
        assertEquals(400f, icon.getY(), 0f);

        controller.destroy();
        assertNull(icon.getParent());
    }

    @Test
    public void floatingIconReportsTheLoadFailureWhenNoAdComes() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        final List<String> statuses = new ArrayList<>();
        // onStatus is overridden to capture the messages; nothing is filled here, so the load
        // fails.
        new FloatIconAd() {
            @Override
            protected void onStatus(String text) {
                statuses.add(text);
            }
        }.init(activity, activity);

        assertEquals(1, statuses.size());
        assertTrue(statuses.get(0), statuses.get(0).startsWith("广告加载失败:"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity's own icon failed the same way, so content stays empty.
        assertEquals(0, content.getChildCount());
    }
}
