/*
 * Each test logs in as waiter01 and reaches the face attendance pane through openFace. One test
 * clicks a clock button and checks the outcome: with a camera and permissions on the Robolectric
 * shadows, the clock-in button starts the detect activity, which the test builds from the captured
 * intent and runs for three seconds of looper time; without a camera, the clock-out button only
 * shows a toast. The records tests wait for the stub server's rows to load, then check names and
 * how each row's cells line up under the header cells.
 */
package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.face.FaceDetectActivity;
import com.baidu.aip.FaceSDKManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The face attendance pane starts the detect screen, which runs up to the face SDK; without a
 * licence file the SDK detects no face, so nothing is clocked. The records pane lists the attendance rows.
 */
public class FaceAttendanceTest extends PaneTest {

    /**
     * Shared entry for every test here; returns the face attendance pane's view once it is on
     * screen.
     */
    private View openFace() {
        open("waiter01", "123456", R.id.item_tab_more);
        click(pane("/more/select/fragment"), R.id.item_face_attendance);
        return pane("/face/attendance/fragment");
    }

    @Test
    public void clockInOpensTheDetectScreenWhichDetectsNothingWithoutLicence() {
        // The camera feature and permissions are set before the click so the pane takes the detect
        // path; the no-camera test leaves them unset and gets the refusal toast instead.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View face = openFace();
        click(face, R.id.item_face_in);
        // The shadow application records started intents; this takes the next one, or null if the
        // click started nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the detect screen was not started", next);
        assertEquals(FaceDetectActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default tells a missing extra apart from the expected 0.
        assertEquals(0, next.getIntExtra("K_FACE_TYPE", -1));

        FaceDetectActivity detect = Robolectric.buildActivity(FaceDetectActivity.class, next).setup().get();
        // Advances the main looper clock so the detect screen's delayed messages run before its
        // views are checked.
        later(3000);
        assertFalse(FaceSDKManager.getInstance().isAuthorized());
        assertEquals(View.VISIBLE, detect.findViewById(R.id.rl_face_root).getVisibility());
        assertEquals(View.GONE, detect.findViewById(R.id.ll_face_success).getVisibility());
        assertEquals(View.INVISIBLE, detect.findViewById(R.id.camera_layout).getVisibility());
        // The seed still holds its two attendance rows, so no clock record was sent.
        assertEquals(2, StubServer.store().seed().getJSONArray("attendance").size());
    }

    @Test
    public void withoutCameraTheDeviceIsRefused() {
        View face = openFace();
        click(face, R.id.item_face_out);
        assertEquals(string(R.string.device_no_camera), toast());
    }

    @Test
    public void recordsListTheAttendanceRows() {
        openFace();
        View records = pane("/record/attendance/fragment");
        await(() -> withText(records, "Chen Mei") != null);
        assertNotNull(withText(records, "Ben Lee"));
        assertNotNull(withText(records, "Cashier"));
    }

    @Test
    public void recordRowsLineUpUnderTheHeadersNamingThem() {
        openFace();
        View records = pane("/record/attendance/fragment");
        await(() -> withText(records, "Chen Mei") != null);
        // The row is the name cell's parent, and the header is the parent of the position title,
        // so the child index in the header matches the cell order in the arrays.
        View row = (View) withText(records, "Chen Mei").getParent();
        ViewGroup header = (ViewGroup) withText(records, string(R.string.attendance_position)).getParent();
        int[] cells = {R.id.item_name_nick, R.id.item_staff_level, R.id.item_face_in_time, R.id.item_face_out_time};
        int[] names = {R.string.name, R.string.attendance_position, R.string.face_clock_in, R.string.face_clock_out};
        // getLocationOnScreen fills these as {x, y}; they are reused on every pass of the loop.
        int[] line = new int[2];
        int[] cell = new int[2];
        int[] head = new int[2];
        row.getLocationOnScreen(line);
        for (int i = 0; i < cells.length; i++) {
            assertEquals(string(names[i]), ((TextView) header.getChildAt(i)).getText().toString());
            View v = row.findViewById(cells[i]);
            v.getLocationOnScreen(cell);
            header.getChildAt(i).getLocationOnScreen(head);
            // one line: every cell is centred on the row's middle, under its header's left edge
            assertTrue(Math.abs(cell[1] + v.getHeight() / 2 - line[1] - row.getHeight() / 2) < 3);
            assertTrue(Math.abs(cell[0] - head[0]) < 10);
        }
    }
}
