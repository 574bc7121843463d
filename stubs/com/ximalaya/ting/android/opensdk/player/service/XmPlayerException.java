// Stand-in for the radio content SDK (not served by any registry): a player error (this player never fails).
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
}
