/*
 * Callback to add or remove a dish at a list position.
 */
package com.alvolio.waiterhd.interfaces;

public interface SelectDiscountDishListener {

    void onAdd(int position);

    void onDel(int position);
}
