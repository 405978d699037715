package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void comingSoonShows() {
        assertNotNull(Robolectric.buildActivity(CominSoon_Activity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(valrodex.lifecash.moneycredit.bankapproval.AddAppData.AboutUsActivity.class).setup().get());
    }
}
