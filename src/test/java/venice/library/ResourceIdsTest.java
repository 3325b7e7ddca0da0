/*
 * Checks under Robolectric that the generated R.xml ids resolve to the entry names backup_rules
 * and file_paths, so each id points at the resource built under that name.
 */
package venice.library;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsOfTheFirstCommitNameTheBuiltResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("backup_rules", context.getResources().getResourceEntryName(R.xml.backup_rules));
        assertEquals("file_paths", context.getResources().getResourceEntryName(R.xml.file_paths));
    }
}
