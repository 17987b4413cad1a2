/*
 * Launches MainActivity under Robolectric and checks the loaded configs and the WeChat helper.
 */
package com.telvolio.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLoadsConfigsAndWechat() {
        // setup() runs onCreate, which fills the public fields; both counts of 2 come from the
        // bundled config resources.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, activity.layoutConfig.getBottomConfig().getItems().size());
        assertEquals(2, activity.partConfig.getConfig().size());
        assertNotNull(activity.wechat);
    }
}
