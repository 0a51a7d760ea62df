/*
 * Player contract: set a source and display, play, pause and follow host lifecycle; setSource and
 * play may fail with MPlayerException.
 */
package com.alvolio.waiterhd.player;

public interface IMPlayer {

    void setSource(String source, int resourceType) throws MPlayerException;

    void setDisplay(IMDisplay display);

    void play() throws MPlayerException;

    void pause();

    void onResume();

    void onPause();

    void onDestroy();
}
