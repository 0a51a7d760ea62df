/*
 * Exercises credit management end to end against StubServer: the person and company lists, the
 * filter drawer, adding, editing and deleting accounts, the company detail, and cash and scan
 * repayments. Every test starts from openCredit and reaches later panes by tapping. Replies arrive
 * asynchronously, so each step waits with await until a pane's texts change. Results are checked
 * on screen, in the seeded server data read back by mobile number through credit, and in
 * StubServer's print jobs. turn is shared with CreditFilterTest for moving date wheels.
 */
package com.alvolio.waiterhd.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.ScanCodeActivity;
import com.alvolio.waiterhd.member.PaneTest;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;

import stubserver.StubServer;

/** Credit accounts from the More tab's credit management. */
public class CreditTest extends PaneTest {

    private static final String LIST = "/credit/fragment";

    @Test
    public void listShowsPersonsOrCompaniesWithTheTotals() {
        openCredit();
        String shown = texts(pane(LIST));
        // The list opens on personal accounts, so the company account is absent. The expected
        // balance line is built from the app's own format string, filled with the seeded 120.00.
        assertTrue(shown, shown.contains("Gopal Raj") && !shown.contains("Seaview Travel"));
        assertTrue(shown, shown.contains(String.format(main.getString(R.string.credit_balance), "120.00")));

        // The right tab swaps the personal accounts for the company ones.
        click(pane(LIST), R.id.item_right);
        await(() -> texts(pane(LIST)).contains("Seaview Travel"));
        shown = texts(pane(LIST));
        assertTrue(shown, shown.contains("Lim Kok") && !shown.contains("Gopal Raj"));
    }

    @Test
    public void filterNarrowsTheListAndChecksTheDates() {
        openCredit();
        click(pane(LIST), R.id.brush_select);
        View brush = right();
        ((EditText) brush.findViewById(R.id.end_limit)).setText("400");
        click(brush, R.id.ok);
        await(() -> !texts(pane(LIST)).contains("Gopal Raj"));
        assertTrue(texts(pane(LIST)).contains(main.getString(R.string.empty_data)));

        click(pane(LIST), R.id.brush_select);
        ((EditText) right().findViewById(R.id.end_limit)).setText("600");
        click(right(), R.id.ok);
        await(() -> texts(pane(LIST)).contains("Gopal Raj"));
        assertTrue(texts(pane(LIST)).contains("Gopal Raj"));

        // an end before the start picked is refused
        click(pane(LIST), R.id.brush_select);
        // A start date is picked first, so the end date below has a start to be compared with.
        click(right(), R.id.start_time);
        pick(-1);
        click(right(), R.id.stop_time);
        // The end dialog's wheel goes back one step before confirming, which puts the end before
        // the start just picked; the screen refuses this with a toast.
        turn(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class), -1);
        pick(-1);
        assertEquals(main.getString(R.string.start_time_limit_end_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateFilterKeepsTheAccountsOpenedThen() {
        // Gopal Raj's account is two years old; Kumar Das opened his today
        credit("0111222333").put("create_time", LocalDate.now().minusYears(2) + " 10:00:00");
        // The HashMap copy keeps the new account's id, name, mobile and date off the backdated
        // one.
        seed("credits").add(new JSONObject(new java.util.HashMap<>(credit("0111222333"))).fluentPut("id", "9").fluentPut("cust_name", "Kumar Das")
                .fluentPut("cust_mobile", "0145556666").fluentPut("create_time", LocalDate.now() + " 09:00:00"));
        openCredit();
        click(pane(LIST), R.id.brush_select);
        click(right(), R.id.start_time);
        // The start date moves back one step from where the dialog opens. The two-year-old account
        // was opened before it and today's account after it, so only today's account remains.
        turn(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class), -1);
        pick(-1);
        click(right(), R.id.ok);
        await(() -> !texts(pane(LIST)).contains("Gopal Raj"));
        assertTrue(texts(pane(LIST)).contains("Kumar Das"));
        assertFalse(texts(pane(LIST)).contains("Gopal Raj"));
    }

    @Test
    public void addPersonalAccount() {
        openCredit();
        click(pane(LIST), R.id.item_add_flow);
        View add = pane("/credit/add/fragment");
        // Save is tried with one more field filled each time, so each toast names the next
        // required field in turn: name, then mobile, then credit amount.
        click(add, R.id.item_save);
        assertEquals(main.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        value(add, R.id.item_text1, "Kumar Das");
        click(add, R.id.item_save);
        assertEquals(main.getString(R.string.enter_the_mobile), ShadowToast.getTextOfLatestToast());
        value(add, R.id.item_text4, "0145556666");
        click(add, R.id.item_save);
        assertEquals(main.getString(R.string.enter_credit_amount), ShadowToast.getTextOfLatestToast());
        value(add, R.id.item_text5, "300");
        click(add, R.id.item_save);
        await(() -> texts(pane(LIST)).contains("Kumar Das"));
        // Read back from the server data: the typed 300 is stored with two decimals, and with no
        // type tag tapped the account is stored as type 0.
        JSONObject c = credit("0145556666");
        assertNotNull(c);
        assertEquals("300.00", c.getString("limit_amount"));
        assertEquals("0", c.getString("cust_type"));
        assertEquals(main.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyAccountNeedsContactAndPosition() {
        openCredit();
        click(pane(LIST), R.id.item_add_flow);
        View add = pane("/credit/add/fragment");
        TagFlowLayout types = add.findViewById(R.id.credit_type);
        // The second tag selects the company type, which makes the contact's name and position
        // required before saving.
        types.getChildAt(1).performClick();
        // Lets the tag change take effect before the fields are filled.
        idle();
        value(add, R.id.item_text1, "Blue Lagoon Sdn Bhd");
        click(add, R.id.item_save);
        assertEquals(main.getString(R.string.enter_contact_name), ShadowToast.getTextOfLatestToast());
        value(add, R.id.item_text2, "Tan Mei");
        click(add, R.id.item_save);
        assertEquals(main.getString(R.string.enter_contact_position), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailEditsAndDeletesAnAccount() {
        openCredit();
        openDetailOf("Gopal Raj");
        View detail = pane("/credit/detail/fragment");
        String shown = texts(detail);
        assertTrue(shown, shown.contains("500.00") && shown.contains("0111222333"));

        click(detail, R.id.item_edit);
        View edit = pane("/credit/add/fragment");
        value(edit, R.id.item_text5, "800");
        click(edit, R.id.item_save);
        // Waits first for the server data and then for the detail pane, which shows the new limit
        // only after reloading it.
        await(() -> "800.00".equals(credit("0111222333").getString("limit_amount")));
        assertEquals(main.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        await(() -> texts(pane("/credit/detail/fragment")).contains("800.00"));
        assertTrue(texts(pane("/credit/detail/fragment")).contains("800.00"));

        click(pane("/credit/detail/fragment"), R.id.item_delete);
        // Confirms the deletion in the dialog.
        clickDialog(R.id.item_sure);
        // The account disappears from the server data once the deletion completes.
        await(() -> credit("0111222333") == null);
        assertNull(credit("0111222333"));
        assertEquals(main.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountInUseCannotBeDeleted() {
        openCredit();
        click(pane(LIST), R.id.item_right);
        openDetailOf("Seaview Travel");
        click(pane("/credit/detail/fragment"), R.id.item_delete);
        clickDialog(R.id.item_sure);
        // The company account still owes 120.00. The server's refusal is shown in a dialog rather
        // than a toast, and the account stays in the data.
        await(() -> main.getString(R.string.del_fail).equals(dialogText()));
        assertEquals(main.getString(R.string.del_fail), dialogText());
        assertNotNull(credit("0322223333"));
    }

    @Test
    public void companyDetailNamesItsAmountOwedContactPositionAndMobileRows() {
        openCredit();
        touch(pane(LIST).findViewById(R.id.item_right));
        openDetailOf("Seaview Travel");
        View owed = pane("/credit/detail/fragment").findViewById(R.id.credit_amount);
        TextView name = withText(pane("/credit/detail/fragment"), main.getString(R.string.credit_owed_amount));
        picture(owed, "credit-detail");
        // The owed amount sits after its own label on the same row and shows the seeded 120.00.
        assertTrue(owed.getParent() == name.getParent() && owed.getLeft() >= name.getRight() && "120.00".equals(text(pane("/credit/detail/fragment"), R.id.credit_amount)));
        String shown = texts(pane("/credit/detail/fragment"));
        // The contact, position and mobile labels must be shown, and no shown text may contain
        // "Text" followed by a digit.
        assertTrue(shown, shown.contains(main.getString(R.string.contact)) && shown.contains(main.getString(R.string.credit_position))
                && shown.contains(main.getString(R.string.credit_mobile)) && !shown.matches("(?s).*Text\\d.*"));
    }

    @Test
    public void cashRepaymentLowersWhatIsOwedAndShowsInTheTransactions() {
        openCredit();
        click(pane(LIST), R.id.item_right);
        await(() -> texts(pane(LIST)).contains("Seaview Travel"));
        click(pane(LIST), R.id.credit_pay);
        View pay = pane("/credit/pay/fragment");
        ItemSelectedAndInputDecimalView amount = pay.findViewById(R.id.item_amount);
        // The amount field starts at the full 120.00 owed.
        assertEquals("120.00", amount.getValue());
        // 0 is refused as too small, and 130.00 as more than the 120.00 owed.
        amount.getEt_value().setText("0");
        click(pay, R.id.item_pay_type);
        assertEquals(main.getString(R.string.min_amount_tip), ShadowToast.getTextOfLatestToast());
        amount.getEt_value().setText("130.00");
        click(pay, R.id.item_pay_type);
        assertEquals(main.getString(R.string.out_amount_tip), ShadowToast.getTextOfLatestToast());

        // both amounts are fields the waiter types in
        assertTrue(amount.getEt_value().isShown());
        ((ItemSelectedAndInputDecimalView) pay.findViewById(R.id.free_amout)).getEt_value().setText("20.00");
        // Typing a 20.00 reduction lowers the amount to pay from 120.00 to 100.00. Together they
        // settle the whole 120.00, which is why used_amount becomes 0.00.
        assertEquals("100.00", amount.getValue());
        click(pay, R.id.item_pay_type);
        click(right(), R.id.item_100);
        click(right(), R.id.btn_sure);
        await(() -> right() != null && right().findViewById(R.id.item_next) != null);
        String confirm = texts(right());
        // The confirmation lists the reduction and the repayment type before the repayment is
        // sent.
        assertTrue(confirm, confirm.contains(main.getString(R.string.credit_pay_duce)) && confirm.contains(main.getString(R.string.credit_repay_type)));
        click(right(), R.id.item_next);
        await(() -> "0.00".equals(credit("0322223333").getString("used_amount")));
        assertEquals("0.00", credit("0322223333").getString("used_amount"));
        await(() -> !StubServer.printJobs().isEmpty());
        JSONObject job = StubServer.printJobs().get(0);
        assertEquals("printOnCreditRepayment", job.getString("api"));
        // The print job carries the 120.00 that was owed before the repayment.
        assertEquals("120.00", job.getJSONObject("body").getString("used_amount"));

        View receipt = right();
        click(receipt, R.id.item_left);
        await(() -> texts(pane("/credit/record/fragment")).contains("100.00"));
        RecyclerView rows = pane("/credit/record/fragment").findViewById(R.id.recyclerView);
        // Row 0 is the header, so row 1 is the new repayment, with its paid amount, reduction and
        // operator.
        String row = texts(rows.getChildAt(1));
        assertTrue(row, row.contains("100.00") && row.contains("20.00") && row.contains("Alice Tan"));

        later();
        rows.getChildAt(1).performClick();
        idle();
        // Tapping the record opens a new receipt pane rather than the one left earlier, and it
        // shows the same two amounts.
        assertNotSame(receipt, right());
        String again = texts(right());
        assertTrue(again, again.contains("100.00") && again.contains("20.00"));
    }

    @Test
    public void scanRepaymentSendsTheCodeTheCameraRead() {
        // A camera and both permissions are granted first, so the scan step goes straight to
        // ScanCodeActivity.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        openCredit();
        click(pane(LIST), R.id.item_right);
        await(() -> texts(pane(LIST)).contains("Seaview Travel"));
        click(pane(LIST), R.id.credit_pay);
        View pay = pane("/credit/pay/fragment");
        RecyclerView types = pay.findViewById(R.id.recyclerView);
        later();
        // The second payment type in the list leads to the step whose receive tips are checked
        // below.
        types.getChildAt(1).findViewById(R.id.item_pay_type).performClick();
        idle();
        click(right(), R.id.item_pay_type);
        await(() -> right().findViewById(R.id.item_next) != null);
        assertEquals(View.VISIBLE, right().findViewById(R.id.ll_receive_tips).getVisibility());
        click(right(), R.id.item_next);
        // The scan activity is started for a result. receiveResult hands a code back under the
        // "content" extra, as the scanner would.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("content", "281234567890"));
        await(() -> "0.00".equals(credit("0322223333").getString("used_amount")));
        assertEquals("0.00", credit("0322223333").getString("used_amount"));
        // Index 0 is the repayment just made, and it keeps the scanned code as its barcode number.
        JSONObject repay = seed("creditRecords").getJSONObject(0);
        assertEquals("46", repay.getString("pay_type"));
        assertEquals("281234567890", repay.getString("barcode_no"));
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private void openCredit() {
        openMore(R.id.item_credit_manage);
        await(() -> texts(pane(LIST)).contains("Gopal Raj"));
    }

    private void openDetailOf(String name) {
        await(() -> texts(pane(LIST)).contains(name));
        touch(rowOf(text(pane(LIST), name)));
        await(() -> texts(pane("/credit/detail/fragment")).contains(name));
    }

    /** Turns a wheel as a finger does, so that its listener hears of it. */
    static void turn(NumberPicker wheel, int by) {
        int old = wheel.getValue();
        // setValue does not call the change listener, so the listener is read from NumberPicker's
        // private field and called with the old and new values. A wheel without a listener would
        // make this throw a NullPointerException.
        wheel.setValue(old + by);
        try {
            Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            ((NumberPicker.OnValueChangeListener) f.get(wheel)).onValueChange(wheel, old, old + by);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills one labelled input row through its own setter.
     */
    private static void value(View root, int id, String text) {
        ((ItemSelectedAndEditView) root.findViewById(id)).setValue(text);
    }

    /**
     * Searches the seeded accounts in order by mobile. It returns the live object, so later server
     * changes show on the next call, or null when nothing matches, as after a deletion.
     */
    private static JSONObject credit(String mobile) {
        for (Object o : seed("credits")) {
            if (mobile.equals(((JSONObject) o).getString("cust_mobile"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void aChosenFilterTagClearsOnASecondTap() {
        openCredit();
        click(pane(LIST), R.id.brush_select);
        // For each filter group, the second tag's checkbox, the tag view's first child, is checked
        // by one tap and cleared by a second tap on the same tag.
        for (int id : new int[] {R.id.credit_cycle, R.id.credit_status}) {
            TagFlowLayout tags = right().findViewById(id);
            tags.getChildAt(1).performClick();
            assertTrue(((CheckBox) ((ViewGroup) tags.getChildAt(1)).getChildAt(0)).isChecked());
            tags.getChildAt(1).performClick();
            assertFalse(((CheckBox) ((ViewGroup) tags.getChildAt(1)).getChildAt(0)).isChecked());
        }
    }
}
