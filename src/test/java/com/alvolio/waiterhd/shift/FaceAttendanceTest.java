package com.alvolio.waiterhd.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.face.FaceDetectActivity;
import com.baidu.aip.FaceSDKManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Jobs Q1 and Q2: the face attendance pane starts the detect screen, which runs up to the face SDK; without a
 * licence file the SDK detects no face, so nothing is clocked. The records pane lists the attendance rows.
 */
public class FaceAttendanceTest extends PaneTest {

    private View openFace() {
        open("waiter01", "123456", R.id.item_tab_more);
        click(pane("/more/select/fragment"), R.id.item_face_attendance);
        return pane("/face/attendance/fragment");
    }

    @Test
    public void clockInOpensTheDetectScreenWhichDetectsNothingWithoutLicence() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View face = openFace();
        click(face, R.id.item_face_in);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the detect screen was not started", next);
        assertEquals(FaceDetectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("K_FACE_TYPE", -1));

        FaceDetectActivity detect = Robolectric.buildActivity(FaceDetectActivity.class, next).setup().get();
        later(3000);
        assertFalse(FaceSDKManager.getInstance().isAuthorized());
        assertEquals(View.VISIBLE, detect.findViewById(R.id.rl_face_root).getVisibility());
        assertEquals(View.GONE, detect.findViewById(R.id.ll_face_success).getVisibility());
        assertEquals(View.INVISIBLE, detect.findViewById(R.id.camera_layout).getVisibility());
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
}
