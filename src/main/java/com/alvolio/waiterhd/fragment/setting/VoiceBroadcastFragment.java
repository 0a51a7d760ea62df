/*
 * Shows a page whose title and header are set in initTitle and whose single switch mirrors a
 * stored boolean in SPUtil. The value is read when the view is built and written back on every
 * toggle.
 */
package com.alvolio.waiterhd.fragment.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.IosSwitch;

/**
 * describe: 语音播报 - one switch for the spoken announcements (order placed, payment received),
 * kept in SPUtil's voice-broadcast flag that BaseVcActivity.speak checks.
 */
@Route(path = "/voice/broadcast/fragment")
public class VoiceBroadcastFragment extends BaseVcFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_voice_broadcast;
    }

    @Override
    protected void initTitle() {
        QMUITopBarLayout topBar = getView().findViewById(R.id.topbar);
        topBar.setTitle(getString(R.string.voice_broadcast));
        QMUILinearLayout qmHeader = getView().findViewById(R.id.qm_header);
        // Zero radius with the shared shadow elevation and a shadow alpha of 0.3 gives the header
        // a shadow without rounded corners.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected void initView() {
        IosSwitch itemSwitch = getView().findViewById(R.id.item_switch);
        // The stored value is applied before the listener is attached, so setting it here cannot
        // trigger a write back to SPUtil.
        itemSwitch.setChecked(SPUtil.getVoiceBroadcast());
        itemSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isChecked) {
                // Saved at once on each toggle, since the page has no confirm step.
                SPUtil.setVoiceBroadcast(isChecked);
            }
        });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
