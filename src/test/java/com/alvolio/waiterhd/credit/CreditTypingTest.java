/*
 * Drives the credit-account screens the way a waiter would, through the helpers inherited from
 * PaneTest: each pane is looked up by its route string, then touched and typed into, and the
 * outcome is checked against the JSON lists that seed returns. Every test starts with openCredit,
 * which opens the screen from the More tab and waits until a seeded account is listed. The add
 * test fills each field of the company form and finds the saved account by its mobile. The
 * repayment test types into decimal fields that read typed digits as cents. The last test measures
 * the Repay button against its own label.
 */
package com.alvolio.waiterhd.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.member.PaneTest;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

/** The credit account form and the repayment take what a waiter types. */
public class CreditTypingTest extends PaneTest {

    /**
     * Route of the credit list pane, which every test reads again after each step instead of
     * holding one view.
     */
    private static final String LIST = "/credit/fragment";

    @Test
    public void companyAccountIsAddedWithEachFieldTyped() {
        // openCredit waits for the list, so a later pane(LIST) lookup finds rows already bound.
        openCredit();
        touch(pane(LIST).findViewById(R.id.item_add_flow));
        View add = pane("/credit/add/fragment");
        // The second tag of the credit type selector, which the save is expected to store as
        // cust_type "1".
        touch(((TagFlowLayout) add.findViewById(R.id.credit_type)).getChildAt(1));
        type(field(add, R.id.item_text1), "Blue Lagoon Sdn Bhd");
        type(field(add, R.id.item_text2), "Tan Mei");
        type(field(add, R.id.item_text3), "Manager");
        type(field(add, R.id.item_text4), "0145556666");
        // A plain edit field takes the limit in whole units, so "300" is saved as "300.00". The
        // decimal fields in the repayment test behave differently.
        type(field(add, R.id.item_text5), "300");
        picture(add, "credit-add");
        // The save button sits below the fold of the form, so it is scrolled into view before it
        // is touched.
        scrollTo(add.findViewById(R.id.item_save));
        touch(add.findViewById(R.id.item_save));
        // Polls the seeded credits until an account with this mobile appears, because the save
        // answers asynchronously.
        await(() -> credit("0145556666") != null);
        JSONObject c = credit("0145556666");
        // The message carries the last toast, so a rejected save shows why it failed.
        assertNotNull(main.getString(R.string.add_success) + " expected, toast: " + toast(), c);
        assertEquals("1", c.getString("cust_type"));
        assertEquals("Blue Lagoon Sdn Bhd", c.getString("cust_company_name"));
        assertEquals("Tan Mei", c.getString("contact"));
        assertEquals("Manager", c.getString("position"));
        assertEquals("300.00", c.getString("limit_amount"));
    }

    @Test
    public void repaymentOfFifteenWithTwoThirtyWaivedIsTyped() {
        openCredit();
        touch(pane(LIST).findViewById(R.id.item_right));
        await(() -> texts(pane(LIST)).contains("Seaview Travel"));
        touch(pane(LIST).findViewById(R.id.credit_pay));
        View pay = pane("/credit/pay/fragment");
        // Both decimal fields are reached through getEt_value, because key events and text
        // assertions need the inner EditText.
        EditText waived = ((ItemSelectedAndInputDecimalView) pay.findViewById(R.id.free_amout)).getEt_value();
        EditText amount = ((ItemSelectedAndInputDecimalView) pay.findViewById(R.id.item_amount)).getEt_value();
        // The field reads typed digits as cents, so 230 shows as 2.30. The amount drops from the
        // 120.00 owed to 117.70.
        type(waived, "230");
        assertEquals("2.30", waived.getText().toString());
        assertEquals("117.70", amount.getText().toString());
        // the amount owed less the waived is there; the waiter deletes it and types the part repaid
        type(amount, "");
        // Six DEL presses, one more than the five digits of 117.70, are expected to leave the
        // field at 0.00 rather than empty.
        for (int i = 0; i < 6; i++) {
            main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        assertEquals("0.00", amount.getText().toString());
        type(amount, "1500");
        assertEquals("15.00", amount.getText().toString());

        touch(pay.findViewById(R.id.item_pay_type));
        // On the payment pane that opens on the right, the 100 key is touched and then the choice
        // is confirmed.
        touch(right().findViewById(R.id.item_100));
        touch(right().findViewById(R.id.btn_sure));
        await(() -> right() != null && right().findViewById(R.id.item_next) != null);
        touch(right().findViewById(R.id.item_next));
        // The account's used amount falls from 120.00 by 15.00 repaid and 2.30 waived, to 102.70.
        await(() -> "102.70".equals(credit("0322223333").getString("used_amount")));
        assertEquals("102.70", credit("0322223333").getString("used_amount"));
        // The first credit record is taken to be this repayment, with the paid and waived parts
        // stored separately.
        JSONObject repay = seed("creditRecords").getJSONObject(0);
        assertEquals("15.00", repay.getString("transaction_amount"));
        assertEquals("2.30", repay.getString("discount_amount"));
    }

    /** A row's Repay button takes its label's room; a touch mid-row opens the detail, the button the repayment. */
    @Test
    public void repayButtonTakesItsLabelsRoom() {
        openCredit();
        TextView pay = pane(LIST).findViewById(R.id.credit_pay);
        picture(pay, "credit-rows");
        // The label's width is its measured text width, rounded up, plus the total left and right
        // padding. For example, a text of 40.2 px with 8 px padding on each side gives 57.
        int label = (int) Math.ceil(pay.getPaint().measureText(pay.getText().toString())) + pay.getTotalPaddingLeft() + pay.getTotalPaddingRight();
        // The button may be no wider than its label, or its minimum width if that is larger. One
        // extra pixel is allowed for rounding.
        assertTrue(pay.getWidth() + " px for a " + label + " px label", pay.getWidth() <= Math.max(label, pay.getMinWidth()) + 1);
        // Touching the row itself, not the button, must open the detail pane.
        touch((View) pay.getParent());
        pane("/credit/detail/fragment");
        // The mid-row touch must not have opened the repayment pane as well.
        assertNull(find(main.getSupportFragmentManager(), "/credit/pay/fragment"));
        touch(pane(LIST).findViewById(R.id.credit_pay));
        pane("/credit/pay/fragment");
    }

    /**
     * Opens credit management from the More tab and waits for a seeded account name, so the list's
     * rows exist before any test touches them.
     */
    private void openCredit() {
        openMore(R.id.item_credit_manage);
        await(() -> texts(pane(LIST)).contains("Gopal Raj"));
    }

    /**
     * Form rows wrap their input. This returns the inner EditText so that type can put text into
     * it.
     */
    private static EditText field(View root, int id) {
        return ((ItemSelectedAndEditView) root.findViewById(id)).getEt_value();
    }

    /**
     * Linear scan of the seeded credits for the first account whose cust_mobile matches. It
     * returns null when none matches, which lets await poll on it until a save lands.
     */
    private static JSONObject credit(String mobile) {
        for (Object o : seed("credits")) {
            if (mobile.equals(((JSONObject) o).getString("cust_mobile"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
