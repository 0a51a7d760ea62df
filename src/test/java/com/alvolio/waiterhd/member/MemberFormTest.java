/*
 * Fills the add-member form as a waiter would and checks what the save stores and shows. The first
 * test types every field, saves, and finds the member by phone in the seeded data. It then
 * switches the current store through the store popup and reopens member management to check that
 * the same member is found there. Last, it checks that the detail names the member's other store
 * on the line below its label. The second test opens the form's store picker and checks that it
 * lists only the other store, Harbour Express, and not Harbour Bistro.
 */
package com.alvolio.waiterhd.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The member form: the member's e-mail is typed, the form's store row, and its stores kept. */
public class MemberFormTest extends PaneTest {

    @Test
    public void memberIsSavedWithTheEmailTyped() {
        View add = openAddForm();
        type(((ItemSelectedAndEditView) add.findViewById(R.id.item_tel_phone)).getEt_value(), "0177777777");
        type(((ItemSelectedAndEditView) add.findViewById(R.id.item_staff_name)).getEt_value(), "Mei Ling");
        touch(add.findViewById(R.id.item_level));
        // Picks the second entry of the level list, which the form needs before it will save.
        pick(1);
        type(((ItemSelectedAndEditView) add.findViewById(R.id.item_email)).getEt_value(), "mei@mail.example");
        picture(add, "member-add-typed");
        // The save button lies below the e-mail row, so it is scrolled into view first.
        scrollTo(add.findViewById(R.id.item_save));
        touch(add.findViewById(R.id.item_save));
        // The save is asynchronous, so the test waits until the phone appears among the seeded
        // members.
        await(() -> member("0177777777") != null);
        JSONObject m = member("0177777777");
        // A failed save reports the last toast.
        assertNotNull("not saved: " + toast(), m);
        assertEquals("mei@mail.example", m.getString("email"));

        // Harbour Express stands ticked on the form beside the store it joins at: it is found at both stores
        assertTrue(search("0177777777").contains("Mei Ling"));
        // Switches the current store through the popup under the store name. The wait on dep_name
        // ensures the switch has taken effect before member management is reopened.
        touch(main.findViewById(R.id.ll_dep_list));
        touch(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Harbour Express"));
        await(() -> "Harbour Express".contentEquals(((TextView) main.findViewById(R.id.dep_name)).getText()));
        touch(main.findViewById(R.id.item_tab_more));
        touch(main.findViewById(R.id.item_member_manage));
        assertTrue(search("0177777777").contains("Mei Ling"));
        touch(pane("/list/member/fragment").findViewById(R.id.ll_manage));
        View detail = pane("/detail/member/fragment");
        // The detail fills its content after loading, so the test waits for that content to become
        // visible before reading the stores row.
        await(() -> detail.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        TextView stores = detail.findViewById(R.id.item_other_dep);
        scrollTo(stores);
        picture(detail, "member-detail-stores");
        assertEquals("Harbour Express", stores.getText().toString());
        View row = (View) stores.getParent();
        // The row's text must start with the label followed by a line break, so the store name
        // sits on its own line below the label.
        assertTrue(texts(row), texts(row).startsWith(main.getString(R.string.member_select_dep) + "\n"));
        whole(row);
    }

    @Test
    public void storeRowListsTheOtherStore() {
        View add = openAddForm();
        picture(add, "member-add");
        touch(add.findViewById(R.id.item_dep));
        View stores = pane("/select/dep/member/fragment");
        await(() -> texts(stores).contains("Harbour Express"));
        picture(stores, "member-stores");
        String shown = texts(stores.findViewById(R.id.recyclerView));
        // The picker must offer Harbour Express but leave out Harbour Bistro, the current store.
        assertTrue(shown, shown.contains("Harbour Express") && !shown.contains("Harbour Bistro"));
    }

    /**
     * Opens member management, then touches the list's right button, and returns the add form
     * pane.
     */
    private View openAddForm() {
        openMembers();
        touch(pane("/list/member/fragment").findViewById(R.id.right_btn));
        return pane("/add/member/fragment");
    }
}
