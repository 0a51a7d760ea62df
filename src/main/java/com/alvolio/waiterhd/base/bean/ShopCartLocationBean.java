/*
 * Mutable holder of a width and an x/y position, used as a screen target. Values come either from
 * the three-argument constructor or from the setters after the empty constructor, which leaves all
 * three at 0. The class does not check or convert units.
 */
package com.alvolio.waiterhd.base.bean;

/**
 * Where the cart view sits on screen: the target of the fly-to-cart animation.
 */
public class ShopCartLocationBean {
    private int width;
    private int positionX;
    private int positionY;

    public ShopCartLocationBean() {
    }

    /**
     * Arguments go in the order width, then x, then y, which differs from the field names' usual
     * x, y, width reading.
     */
    public ShopCartLocationBean(int width, int positionX, int positionY) {
        this.width = width;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }
}
