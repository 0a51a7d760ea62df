package com.alvolio.waiterhd.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

import org.junit.Test;

/** Issue 42 item 1 (the member's e-mail is typed) and issue 43 item 5 (the member form's store row). */
public class MemberFormTest extends PaneTest {

    @Test
    public void memberIsSavedWithTheEmailTyped() {
        View add = openAddForm();
        type(((ItemSelectedAndEditView) add.findViewById(R.id.item_tel_phone)).getEt_value(), "0177777777");
        type(((ItemSelectedAndEditView) add.findViewById(R.id.item_staff_name)).getEt_value(), "Mei Ling");
        touch(add.findViewById(R.id.item_level));
        pick(1);
        type(((ItemSelectedAndEditView) add.findViewById(R.id.item_email)).getEt_value(), "mei@mail.example");
        picture(add, "member-add-typed");
        scrollTo(add.findViewById(R.id.item_save));
        touch(add.findViewById(R.id.item_save));
        await(() -> member("0177777777") != null);
        JSONObject m = member("0177777777");
        assertNotNull("not saved: " + toast(), m);
        assertEquals("mei@mail.example", m.getString("email"));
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
        assertTrue(shown, shown.contains("Harbour Express") && !shown.contains("Harbour Bistro"));
    }

    private View openAddForm() {
        openMembers();
        touch(pane("/list/member/fragment").findViewById(R.id.right_btn));
        return pane("/add/member/fragment");
    }
}
