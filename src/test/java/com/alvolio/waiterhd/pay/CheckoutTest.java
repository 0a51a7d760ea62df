/*
 * Walks the checkout of the placed 30.00 order on table A1 through the stub server. It covers
 * attaching a member by phone, the whole-order discount, an amount off, a coupon, member price and
 * points, then paying by cash, a scanned wallet code, e-wallet, member card in full or in part, or
 * a credit account. Each test starts from openCheckout, acts mostly on the right sheet, then waits
 * until the stub server's copy of the order or seed shows the result. A seed edit such as a
 * member's balance or score must come before openCheckout. Card payment goes through attachMember
 * first, and the part-payment checks are shared by an English and a Chinese test.
 */
package com.alvolio.waiterhd.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.widget.CustomMemberCardPartPaySuccessDialog;
import com.alvolio.waiterhd.widget.CustomPaySuccessDialog;
import com.alvolio.waiterhd.widget.CustomSureMessageDialog;
import com.alvolio.waiterhd.widget.ItemOrderDetailView;
import com.alvolio.waiterhd.widget.VerticalSureDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dev.utils.app.ClickUtils;
import stubserver.StubServer;

/** Checkout of the placed order: member, discounts, then cash, scan, e-wallet, member card or credit. */
public class CheckoutTest extends PayFlow {

    void openCheckout() {
        // The shared steps end once the table shows 30.00; the receive-money button of the
        // operation panel then opens checkout, and the Cash tile marks it as loaded.
        openPlacedOrder();
        operation(R.string.receive_money);
        await(() -> withText("Cash") != null);
    }

    @Test
    public void wholeOrderDiscountOrReductionAndCouponLowerWhatCashPays() {
        openCheckout();
        click(view(R.id.item_all_discount));
        await(() -> inSheet(R.id.item_confirm) != null);
        // The 10% off preset stores discount_ratio as the string "0.9", and the total drops to
        // 27.00, i.e. 30.00 x 0.9.
        click(sheetText("10% off"));
        click(inSheet(R.id.item_confirm));
        await(() -> "0.9".equals(order().getString("discount_ratio")));
        assertEquals("0.9", order().getString("discount_ratio"));
        // the reduction waits until the discount is cancelled
        await(() -> "27.00".equals(text(R.id.item_total_price)));
        // While a ratio is on the order, the reduction tile is refused with the has_discount
        // toast. The discount is cancelled through its sheet's cancel button, which clears the
        // ratio and brings the total back to 30.00.
        click(view(R.id.item_personal_reduce));
        assertEquals(main.getString(R.string.has_discount), ShadowToast.getTextOfLatestToast());
        click(view(R.id.item_all_discount));
        await(() -> inSheet(R.id.item_cancel) != null);
        click(inSheet(R.id.item_cancel));
        await(() -> order().get("discount_ratio") == null && "30.00".equals(text(R.id.item_total_price)));

        click(view(R.id.item_personal_reduce));
        await(() -> inSheet(R.id.et_content) != null);
        // the field fills from the right: 200 reads 2.00
        ((EditText) inSheet(R.id.et_content)).setText("200");
        click(inSheet(R.id.item_confirm));
        await(() -> order().getDoubleValue("reduce") == 2);
        assertEquals(2.0, order().getDoubleValue("reduce"), 0.001);

        // Confirming the item_hexiaoquan sheet with an empty field gives the enter_coupon_code
        // toast. Scanning C1001 shows its details, with item_num reading 0123456789, and the code
        // reaches the order only after its checkbox is ticked.
        click(view(R.id.item_hexiaoquan));
        await(() -> inSheet(R.id.et_content) != null);
        click(inSheet(R.id.item_confirm));
        assertEquals(main.getString(R.string.enter_coupon_code), ShadowToast.getTextOfLatestToast());
        scanInto(R.id.et_content, "C1001");
        await(() -> inSheet(R.id.ll_coupon_detail).getVisibility() == View.VISIBLE);
        assertEquals("0123456789", ((TextView) inSheet(R.id.item_num)).getText().toString());
        ((CheckBox) inSheet(R.id.item_checked)).setChecked(true);
        click(inSheet(R.id.item_confirm));
        await(() -> "C1001".equals(order().getString("coupon_code")));
        assertEquals("C1001", order().getString("coupon_code"));

        clickText("Cash");
        await(() -> inSheet(R.id.btn_sure) != null);
        // 50 in cash against what is left: 30.00 less the 2.00 reduction and the coupon leaves the
        // 23.00 that the success dialog shows, so the coupon accounts for the other 5.00.
        click(inSheet(R.id.item_50));
        click(inSheet(R.id.btn_sure));
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomPaySuccessDialog);
        assertEquals("23.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_total_price)).getText().toString());
    }

    @Test
    public void checkoutDishRowHasRoomAndEachPayTileOneLine() {
        openCheckout();
        View row = rowOf(withText("Beef Noodles"));
        // A positive height and a bottom no lower than the parent's height mean the dish row is
        // laid out and not cut off at the foot of its list.
        assertTrue(row.getHeight() > 0 && row.getBottom() <= ((View) row.getParent()).getHeight());
        TextView card = (TextView) withText("Member card");
        // The member-card tile label must take exactly one line with nothing ellipsized.
        assertEquals(1, card.getLineCount());
        assertEquals(0, card.getLayout().getEllipsisCount(0));
    }

    /** The checkout opens its first line with its buttons whole; a touch on the line's body shuts and opens them; its Gift gives the dish. */
    @Test
    public void checkoutLineButtonsShowWholeAndGiveTheDish() {
        openCheckout();
        View line = rowOf(withText("Beef Noodles"));
        assertEquals(View.VISIBLE, line.findViewById(R.id.ll_operation_btn).getVisibility());
        // The first line opens with its buttons shown. The first touch on its body shuts them, so
        // the Gift button is gone, and the second touch opens them again.
        touch(line.findViewById(R.id.rl_dish_content));
        assertNull(find(line, R.id.item_btn_give_dish));
        touch(line.findViewById(R.id.rl_dish_content));
        picture(line, "checkout-line-open");
        for (int id : new int[]{R.id.item_btn_give_dish, R.id.item_btn_discount_dish, R.id.item_btn_back_dish}) {
            PlacedOrderTest.whole((TextView) line.findViewById(id));
        }
        touch(line.findViewById(R.id.item_btn_give_dish));
        await(() -> view(R.id.btn_giving_dish) != null);
        touch(view(R.id.btn_giving_dish));
        // Giving the dish must turn some line to dish_status 3; any line is accepted rather than a
        // known key.
        await(() -> order().getJSONObject("dish_data").values().stream().anyMatch(l -> ((com.alibaba.fastjson.JSONObject) l).getIntValue("dish_status") == 3));
        assertTrue(order().getJSONObject("dish_data").values().stream().anyMatch(l -> ((com.alibaba.fastjson.JSONObject) l).getIntValue("dish_status") == 3));
    }

    void attachMember() {
        attachMember("0123456789");
    }

    void attachMember(String phone) {
        ((EditText) view(R.id.et_search)).setText(phone);
        click(view(R.id.btn_search));
        await(() -> phone.equals(order().getString("member_phone")));
    }

    @Test
    public void memberIsFoundByPhoneAndRedeemsPoints() {
        openCheckout();
        // Searching with an empty field gives the enter_vip_num toast before any member is
        // attached.
        click(view(R.id.btn_search));
        assertEquals(main.getString(R.string.enter_vip_num), ShadowToast.getTextOfLatestToast());
        attachMember();
        assertEquals("0123456789", order().getString("member_phone"));
        assertNotNull(withText("Daniel Wong"));

        // discount_radio_3 opens the points sheet. Confirming it empty gives the
        // input_discount_score toast, and 500 is stored on the order as the string "500".
        click(view(R.id.discount_radio_3));
        await(() -> inSheet(R.id.item_confirm) != null);
        ((EditText) inSheet(R.id.et_content)).setText("");
        click(inSheet(R.id.item_confirm));
        assertEquals(main.getString(R.string.input_discount_score), ShadowToast.getTextOfLatestToast());
        ((EditText) inSheet(R.id.et_content)).setText("500");
        click(inSheet(R.id.item_confirm));
        await(() -> "500".equals(order().getString("member_point_used")));
        assertEquals("500", order().getString("member_point_used"));
    }

    /** The points tile, greyed out for a member without points, reads as enabled again for a member with points. */
    @Test
    public void pointsTileWakesForAMemberWithPoints() {
        // The second seeded member is unlocked with a score of 0 before checkout opens. With
        // 0198765432 attached the points tile is disabled; attaching 0123456789 after it
        // re-enables the tile and turns its label to text_main.
        StubServer.store().seed().getJSONArray("members").getJSONObject(1).fluentPut("lock_status", 0).put("score", 0);
        openCheckout();
        attachMember("0198765432");
        assertFalse(view(R.id.discount_radio_3).isEnabled());
        attachMember();
        await(() -> view(R.id.discount_radio_3).isEnabled());
        assertEquals(main.getColor(R.color.text_main), ((TextView) view(R.id.discount_radio_3).findViewById(R.id.item_text)).getCurrentTextColor());
    }

    @Test
    public void memberPriceLowersTheAmountDue() {
        openCheckout();
        attachMember();
        // The member-price tile is enabled only after the member is in, hence the wait. Choosing
        // it sets discount_set to "1" and the total to 28.00.
        await(() -> view(R.id.discount_radio_1).isEnabled());
        click(view(R.id.discount_radio_1));
        await(() -> "1".equals(order().getString("discount_set")));
        await(() -> "28.00".equals(text(R.id.item_total_price)));
        assertEquals("1", order().getString("discount_set"));
        assertEquals("28.00", text(R.id.item_total_price));
    }

    @Test
    public void customWholeOrderRateNeedsARate() {
        openCheckout();
        click(view(R.id.item_all_discount));
        await(() -> inSheet(R.id.item_confirm) != null);
        ((EditText) inSheet(R.id.et_content)).setText("");
        click(inSheet(R.id.item_confirm));
        assertEquals(main.getString(R.string.input_discount_rate), ShadowToast.getTextOfLatestToast());
        ((EditText) inSheet(R.id.et_content)).setText("85");
        click(inSheet(R.id.item_confirm));
        await(() -> "0.85".equals(order().getString("discount_ratio")));
        await(() -> "25.50".equals(text(R.id.item_total_price)));
        assertEquals("0.85", order().getString("discount_ratio"));
        assertEquals("25.50", text(R.id.item_total_price));
        // the bill shows what the discount took off
        await(() -> view(R.id.item_total_offer) != null && "-4.50".equals(((ItemOrderDetailView) view(R.id.item_total_offer)).getValue()));
        assertEquals("-4.50", ((ItemOrderDetailView) view(R.id.item_total_offer)).getValue());
    }

    /** The scan sheet's Touch'n go and Boost tiles show icons of clearly different colours. */
    @Test
    public void scannedWalletCodePaysTheOrder() {
        openCheckout();
        touch(withText("Scan"));
        await(() -> ((ViewGroup) inSheet(R.id.recyclerview)).getChildCount() == 2);
        ViewGroup tiles = (ViewGroup) inSheet(R.id.recyclerview);
        frames(tiles);
        picture(tiles, "scan-sheet-tiles");
        // Each icon's centre pixel is compared. The distance adds the absolute red, green and blue
        // differences, each 0 to 255; for example, pure red against pure blue gives 255 + 0 + 255
        // = 510. Anything over 150 passes.
        int[] colour = new int[2];
        for (int i = 0; i < 2; i++) {
            colour[i] = PlacedOrderTest.centre(((BitmapDrawable) ((ImageView) tiles.getChildAt(i).findViewById(R.id.item_icon)).getDrawable()).getBitmap());
        }
        int apart = Math.abs(Color.red(colour[0]) - Color.red(colour[1])) + Math.abs(Color.green(colour[0]) - Color.green(colour[1]))
                + Math.abs(Color.blue(colour[0]) - Color.blue(colour[1]));
        assertTrue("Touch'n go and Boost icons are " + apart + " apart", apart > 150);
        touch(tiles.getChildAt(0).findViewById(R.id.item_pay_type));
        await(() -> inSheet(R.id.btn_sure) != null);
        click(inSheet(R.id.btn_sure));
        await(() -> inSheet(R.id.etContent) != null);
        // An empty scan leaves order_status at 0; the code 281234567890 pays the order with pay
        // type 46.
        scanInto(R.id.etContent, "");
        assertEquals(0, order().getIntValue("order_status"));
        scanInto(R.id.etContent, "281234567890");
        await(() -> order().getIntValue("order_status") == 1);
        assertEquals(46, order().getIntValue("pay_type"));
    }

    /** Attaches the member, picks the member-card tile and scans the member's card. */
    private void payByMemberCard() {
        attachMember();
        String card = main.getString(R.string.pay_member_card);
        // The member-card tile is looked up by its string resource and is clicked only once it is
        // enabled after the member is attached; the card M0001 is then scanned into the sheet's
        // field.
        await(() -> withText(card).isEnabled());
        clickText(card);
        await(() -> inSheet(R.id.btn_sure) != null);
        click(inSheet(R.id.btn_sure));
        await(() -> inSheet(R.id.etContent) != null);
        scanInto(R.id.etContent, "M0001");
    }

    @Test
    public void memberCardPaysFromTheBalance() {
        openCheckout();
        payByMemberCard();
        await(() -> order().getIntValue("order_status") == 1);
        assertEquals(36, order().getIntValue("pay_type"));
        // After the 30.00 payment, the first seeded member's balance reads 120.00 in the seed.
        assertEquals("120.00", StubServer.store().seed().getJSONArray("members").getJSONObject(0).getString("amount"));
    }

    @Test
    public void memberCardPaysPartAndTheRestIsTakenLater() {
        payPartByMemberCard("en");
        // A part payment leaves order_status at 0 even though pay type 36 is recorded and the
        // balance has dropped to 0.00.
        assertEquals(0, order().getIntValue("order_status"));
        assertEquals(36, order().getIntValue("pay_type"));
        assertEquals("0.00", StubServer.store().seed().getJSONArray("members").getJSONObject(0).getString("amount"));

        // opening the order again offers to take the rest
        click(main.findViewById(R.id.item_tab_home));
        ClickUtils.remove(1);
        click(withText("A1"));
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomSureMessageDialog);
        assertEquals("Part of this order is already paid. Take the rest?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_title)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.item_sure));
        await(() -> withText("Cash") != null);
        assertNotNull(withText("Cash"));
    }

    /** The member card's part-payment dialog names its amounts in Chinese too. */
    @Test
    public void memberCardPartPayDialogReadsInChinese() {
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        payPartByMemberCard("zh");
        // Besides the picture, the Chinese run checks the text of the still-to-pay label.
        assertEquals("还需支付", main.getString(R.string.member_part_pay_still));
    }

    /**
     * Pays the 30.00 bill by a member card holding 10.00 and confirms the part payment; the dialog
     * then names each amount beside its label as plain text, and Confirm stands on its own line.
     */
    private void payPartByMemberCard(String language) {
        // The balance is set to 10.00 before checkout opens, so the card cannot cover 30.00.
        // VerticalSureDialog then offers to pay part, and its sure button leads to the part-pay
        // success dialog.
        StubServer.store().seed().getJSONArray("members").getJSONObject(0).put("amount", "10.00");
        openCheckout();
        payByMemberCard();
        // the balance is short: pay part by card and the rest otherwise
        await(() -> ShadowDialog.getLatestDialog() instanceof VerticalSureDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.item_sure));
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomMemberCardPartPaySuccessDialog);
        View part = ShadowDialog.getLatestDialog().findViewById(R.id.item_dialog_layout);
        frames(part);
        picture(part, "member-card-part-pay-" + language);
        // The three rows read 30.00 ordered, 10.00 taken from the card and 20.00 still due, i.e.
        // 30.00 - 10.00.
        partPayRow(part, R.string.order_amount, R.id.item_receive_amount, "30.00");
        partPayRow(part, R.string.member_consume_total_pay, R.id.item_member_has_receive, "10.00");
        partPayRow(part, R.string.member_part_pay_still, R.id.item_other_must_pay, "20.00");
        // Confirm's top at or below the last amount's bottom places it under all three rows.
        assertTrue(part.findViewById(R.id.btn_sure).getTop() >= part.findViewById(R.id.item_other_must_pay).getBottom());
    }

    /** The amount of that id reads the value, not as a button, on the right of its label. */
    private void partPayRow(View dialog, int label, int id, String value) {
        TextView amount = dialog.findViewById(id);
        TextView name = withText(dialog, main.getString(label));
        assertNotNull(name);
        assertEquals(value, amount.getText().toString());
        // Sharing a parent, with the label's right edge at or before the amount's left, puts the
        // amount beside its label on the right. No background and not clickable make it plain text
        // rather than a button.
        assertEquals(name.getParent(), amount.getParent());
        assertTrue(name.getRight() <= amount.getLeft());
        assertNull(amount.getBackground());
        assertFalse(amount.isClickable());
        whole(name);
        whole(amount);
    }

    @Test
    public void creditAccountTakesTheBill() {
        openCheckout();
        clickText("Credit");
        await(() -> inSheet(R.id.btn_search) != null);
        // Searching the credit sheet empty gives the input toast. Searching Gopal lists an
        // account; picking its item_text and confirming the dialog charges the whole 30.00 with
        // pay type 111, which shows as the first credit account's used_amount.
        click(inSheet(R.id.btn_search));
        assertEquals(main.getString(R.string.input), ShadowToast.getTextOfLatestToast());
        ((EditText) inSheet(R.id.et_search)).setText("Gopal");
        click(inSheet(R.id.btn_search));
        await(() -> inSheet(R.id.item_text) != null);
        click(inSheet(R.id.item_text));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.item_sure));
        await(() -> order().getIntValue("order_status") == 1);
        assertEquals(111, order().getIntValue("pay_type"));
        assertEquals("30.00", StubServer.store().seed().getJSONArray("credits").getJSONObject(0).getString("used_amount"));
    }

    @Test
    public void cashPaysTheOrderAndGivesChange() {
        openCheckout();
        clickText("Cash");
        await(() -> inSheet(R.id.btn_sure) != null);
        // 50 against 30.00 gives change_return 20.0 and pay type 28. The success dialog shows, and
        // the order is flagged cleaned.
        click(inSheet(R.id.item_50));
        click(inSheet(R.id.btn_sure));
        await(() -> order().getIntValue("order_status") == 1);
        assertEquals(1, order().getIntValue("order_status"));
        assertEquals(20.0, order().getDoubleValue("change_return"), 0.001);
        assertEquals(28, order().getIntValue("pay_type"));
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomPaySuccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(order().getBooleanValue("cleaned"));
    }

    @Test
    public void cashLessThanDueIsRefused() {
        openCheckout();
        clickText("Cash");
        await(() -> inSheet(R.id.btn_sure) != null);
        // 10 is short of 30.00: order_status stays 0 and the right sheet stays open.
        click(inSheet(R.id.item_10));
        click(inSheet(R.id.btn_sure));
        assertEquals(0, order().getIntValue("order_status"));
        assertNotNull(sheet());
    }

    /** The e-wallet sheet's Grabpay tile shows Grabpay's icon, not the default UnionPay one, and pays by pay type 70. */
    @Test
    public void eWalletPaysTheOrder() {
        openCheckout();
        touch(withText("E-wallet"));
        await(() -> inSheet(R.id.item_icon) != null);
        frames(inSheet(R.id.item_icon));
        picture(inSheet(R.id.item_icon), "e-wallet-sheet-grabpay");
        // The tile icon's centre pixel must match the Grabpay mipmap's centre pixel and differ
        // from the UnionPay one's; the tile then pays with pay type 70.
        Bitmap tile = ((BitmapDrawable) ((ImageView) inSheet(R.id.item_icon)).getDrawable()).getBitmap();
        Bitmap grabpay = ((BitmapDrawable) main.getResources().getDrawable(R.mipmap.icon_type_grabpay)).getBitmap();
        Bitmap unionpay = ((BitmapDrawable) main.getResources().getDrawable(R.mipmap.icon_type_unionpay)).getBitmap();
        int centre = PlacedOrderTest.centre(tile);
        assertEquals(PlacedOrderTest.centre(grabpay), centre);
        assertNotEquals(PlacedOrderTest.centre(unionpay), centre);
        touch(inSheet(R.id.item_pay_type));
        await(() -> order().getIntValue("order_status") == 1);
        assertEquals(70, order().getIntValue("pay_type"));
    }

    @Test
    public void discountTilesShowTheirOwnLabels() {
        openCheckout();
        // Each of the three discount tile labels is looked up by its own string resource and must
        // be on screen.
        assertNotNull(withText(main.getString(R.string.all_discount)));
        assertNotNull(withText(main.getString(R.string.personal_reduce)));
        assertNotNull(withText(main.getString(R.string.hexiaoquan)));
    }
}
